/*
 * Stateless Dagger factory for ParamsInterceptor. create hands out one factory from a lazy holder
 * class, and get or newInstance builds a fresh interceptor on each call.
 */
package com.taldetor.jzhf.data.interceptor;

import dagger.internal.Factory;

public final class ParamsInterceptor_Factory implements Factory<ParamsInterceptor> {
  @Override
  public ParamsInterceptor get() {
    return newInstance();
  }

  public static ParamsInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParamsInterceptor newInstance() {
    return new ParamsInterceptor();
  }

  private static final class InstanceHolder {
    private static final ParamsInterceptor_Factory INSTANCE = new ParamsInterceptor_Factory();
  }
}
