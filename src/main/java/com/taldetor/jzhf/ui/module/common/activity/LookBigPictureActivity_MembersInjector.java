/*
 * Fills the dependency fields of a LookBigPictureActivity. The constructor or create stores seven
 * providers. injectMembers first sets the five fields the activity inherits from FrameActivity,
 * using the static helpers of FrameActivity_MembersInjector. It then sets the presenter and the
 * adapter that LookBigPictureActivity declares itself. Every provider is asked for a value once
 * per injectMembers call. The fields are assigned directly, so they must be visible from this
 * package.
 */
package com.taldetor.jzhf.ui.module.common.activity;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.taldetor.jzhf.data.manager.PrefManager;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.frame.FrameActivity_MembersInjector;
import com.taldetor.jzhf.ui.module.common.adapter.LookBigPictureAdapter;
import com.taldetor.jzhf.ui.module.common.presenter.LookBigPicturePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LookBigPictureActivity_MembersInjector implements MembersInjector<LookBigPictureActivity> {
  /**
   * Uses the androidx Fragment type, which is the type the FrameActivity_MembersInjector helper
   * accepts.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Supplies the presenter that the activity's onCreate and view callbacks call into.
   */
  private final Provider<LookBigPicturePresenter> lookBigPicturePresenterProvider;

  private final Provider<LookBigPictureAdapter> lookBigPictureAdapterProvider;

  public LookBigPictureActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<LookBigPicturePresenter> lookBigPicturePresenterProvider,
      Provider<LookBigPictureAdapter> lookBigPictureAdapterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.lookBigPicturePresenterProvider = lookBigPicturePresenterProvider;
    this.lookBigPictureAdapterProvider = lookBigPictureAdapterProvider;
  }

  public static MembersInjector<LookBigPictureActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<LookBigPicturePresenter> lookBigPicturePresenterProvider,
      Provider<LookBigPictureAdapter> lookBigPictureAdapterProvider) {
    return new LookBigPictureActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mCommonRepositoryProvider,
        mPrefManagerProvider,
        mGsonProvider,
        lookBigPicturePresenterProvider,
        lookBigPictureAdapterProvider);
  }

  /**
   * The base-class helpers run first. The activity reads lookBigPicturePresenter and
   * lookBigPictureAdapter in onCreate, so both must be set before that method reaches them.
   */
  @Override
  public void injectMembers(LookBigPictureActivity instance) {
    FrameActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    FrameActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    FrameActivity_MembersInjector.injectMCommonRepository(
        instance, mCommonRepositoryProvider.get());
    FrameActivity_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    FrameActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // A null from either provider is stored without a check. It would only fail later, in
    // onCreate, when the adapter is bound to the pager or its subjects are subscribed.
    injectLookBigPicturePresenter(instance, lookBigPicturePresenterProvider.get());
    injectLookBigPictureAdapter(instance, lookBigPictureAdapterProvider.get());
  }

  /**
   * A bare field store; calling it again replaces the presenter that the activity talks to.
   */
  public static void injectLookBigPicturePresenter(
      LookBigPictureActivity instance, LookBigPicturePresenter lookBigPicturePresenter) {
    instance.lookBigPicturePresenter = lookBigPicturePresenter;
  }

  /**
   * Follows the same pattern as the presenter helper, writing the package-visible adapter field.
   */
  public static void injectLookBigPictureAdapter(
      LookBigPictureActivity instance, LookBigPictureAdapter lookBigPictureAdapter) {
    instance.lookBigPictureAdapter = lookBigPictureAdapter;
  }
}
