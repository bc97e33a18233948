/*
 * Fills every injected field of ActionEffectiveVerifyActivity from six providers. Five of them are
 * base-class fields: two fragment injectors, CommonRepository, PrefManager and Gson. These are
 * written through FrameActivity_MembersInjector's static helpers, and the activity's own presenter
 * field is written last. The injector only keeps the providers, so nothing is built until
 * injectMembers runs. Each injection then calls get() on every provider once. The activity calls
 * create(...).injectMembers(this) itself, so the order of create's parameters must match the order
 * in which it passes its lambdas.
 */
package com.taldetor.jzhf.ui.module.common.activity;

import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.taldetor.jzhf.data.manager.PrefManager;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.frame.FrameActivity_MembersInjector;
import com.taldetor.jzhf.ui.module.common.contract.ActionEffectiveVerifyPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ActionEffectiveVerifyActivity_MembersInjector implements MembersInjector<ActionEffectiveVerifyActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * The framework Fragment is written out in full because the simple name Fragment already refers
   * to the support-library class.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<ActionEffectiveVerifyPresenter> mActionEffectiveVerifyPresenterProvider;

  public ActionEffectiveVerifyActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider, Provider<Gson> mGsonProvider,
      Provider<ActionEffectiveVerifyPresenter> mActionEffectiveVerifyPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mActionEffectiveVerifyPresenterProvider = mActionEffectiveVerifyPresenterProvider;
  }

  public static MembersInjector<ActionEffectiveVerifyActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider, Provider<Gson> mGsonProvider,
      Provider<ActionEffectiveVerifyPresenter> mActionEffectiveVerifyPresenterProvider) {
    return new ActionEffectiveVerifyActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mCommonRepositoryProvider, mPrefManagerProvider, mGsonProvider, mActionEffectiveVerifyPresenterProvider);
  }

  @Override
  public void injectMembers(ActionEffectiveVerifyActivity instance) {
    // Base-class fields are written before the subclass field, so every FrameActivity field is set
    // before the presenter field.
    FrameActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    FrameActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    FrameActivity_MembersInjector.injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    FrameActivity_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    FrameActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // With the activity's provider, this builds a new presenter on each injection, so injecting
    // twice would replace the presenter.
    injectMActionEffectiveVerifyPresenter(instance, mActionEffectiveVerifyPresenterProvider.get());
  }

  /**
   * A static setter that other code can use to set only the presenter without running the full
   * injection.
   */
  public static void injectMActionEffectiveVerifyPresenter(ActionEffectiveVerifyActivity instance,
      ActionEffectiveVerifyPresenter mActionEffectiveVerifyPresenter) {
    instance.mActionEffectiveVerifyPresenter = mActionEffectiveVerifyPresenter;
  }
}
