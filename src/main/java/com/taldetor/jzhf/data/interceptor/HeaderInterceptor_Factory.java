/*
 * Dagger factory that builds a HeaderInterceptor from a PrefManager. Each get call pulls a
 * PrefManager from the provider and passes it to the static newInstance, so every call constructs
 * a new interceptor. The static create wraps a provider in a new factory.
 */
package com.taldetor.jzhf.data.interceptor;

import com.taldetor.jzhf.data.manager.PrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<PrefManager> prefManagerProvider;

  public HeaderInterceptor_Factory(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return newInstance(prefManagerProvider.get());
  }

  public static HeaderInterceptor_Factory create(Provider<PrefManager> prefManagerProvider) {
    return new HeaderInterceptor_Factory(prefManagerProvider);
  }

  public static HeaderInterceptor newInstance(PrefManager prefManager) {
    return new HeaderInterceptor(prefManager);
  }
}
