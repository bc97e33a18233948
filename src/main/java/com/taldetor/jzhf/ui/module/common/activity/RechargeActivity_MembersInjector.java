/*
 * Fills the dependency fields of a RechargeActivity. It keeps six providers. injectMembers writes
 * the five fields inherited from FrameActivity through the static helpers of
 * FrameActivity_MembersInjector, and then sets the activity's own presenter field. Each provider
 * is asked for a value once per call, in the order listed.
 */
package com.taldetor.jzhf.ui.module.common.activity;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.taldetor.jzhf.data.manager.PrefManager;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.frame.FrameActivity_MembersInjector;
import com.taldetor.jzhf.ui.module.common.presenter.RechargePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector
    implements MembersInjector<RechargeActivity> {
  /**
   * Uses the androidx Fragment type, which the shared FrameActivity helper accepts. The next
   * provider serves the framework android.app.Fragment type.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * The only dependency that RechargeActivity declares itself; its recharge method calls aliPay or
   * wxPay on this value.
   */
  private final Provider<RechargePresenter> mRechargePresenterProvider;

  public RechargeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<RechargePresenter> mRechargePresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mRechargePresenterProvider = mRechargePresenterProvider;
  }

  /**
   * Does the same as calling the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<RechargeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<RechargePresenter> mRechargePresenterProvider) {
    return new RechargeActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mCommonRepositoryProvider,
        mPrefManagerProvider,
        mGsonProvider,
        mRechargePresenterProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    // The inherited fields are filled first, using the same helpers that
    // LookBigPictureActivity_MembersInjector uses. This sets base-class and subclass fields in one
    // pass.
    FrameActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    FrameActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    FrameActivity_MembersInjector.injectMCommonRepository(
        instance, mCommonRepositoryProvider.get());
    FrameActivity_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    FrameActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // The presenter is set last. A null from its provider is stored without a check and only shows
    // up when a payment is confirmed.
    injectMRechargePresenter(instance, mRechargePresenterProvider.get());
  }

  /**
   * A direct store into the package-visible field; repeated calls overwrite the presenter set
   * earlier.
   */
  public static void injectMRechargePresenter(
      RechargeActivity instance, RechargePresenter mRechargePresenter) {
    instance.mRechargePresenter = mRechargePresenter;
  }
}
