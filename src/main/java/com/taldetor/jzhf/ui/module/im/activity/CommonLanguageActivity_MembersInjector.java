/*
 * Fills the dependency fields of a CommonLanguageActivity from seven providers. The constructor
 * and create only store the providers, and injectMembers calls get() on each one once for every
 * instance it injects. The five base-activity members are set first through
 * FrameActivity_MembersInjector. The activity's own adapter and presenter fields follow through
 * the two static setters below, which can also be called alone to set one field.
 */
package com.taldetor.jzhf.ui.module.im.activity;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.taldetor.jzhf.data.manager.PrefManager;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.frame.FrameActivity_MembersInjector;
import com.taldetor.jzhf.ui.module.im.adapter.IMHelloWordEditAdapter;
import com.taldetor.jzhf.ui.module.im.presenter.CommonLanguagePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CommonLanguageActivity_MembersInjector
    implements MembersInjector<CommonLanguageActivity> {
  /**
   * Providers for the base-activity members; each get() result is passed to the matching
   * FrameActivity_MembersInjector setter.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Providers for the two fields declared on CommonLanguageActivity itself; adapter is set before
   * presenter in injectMembers.
   */
  private final Provider<IMHelloWordEditAdapter> adapterProvider;

  private final Provider<CommonLanguagePresenter> presenterProvider;

  public CommonLanguageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<IMHelloWordEditAdapter> adapterProvider,
      Provider<CommonLanguagePresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as calling the constructor; the argument order must match the constructor's parameter
   * order.
   */
  public static MembersInjector<CommonLanguageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<IMHelloWordEditAdapter> adapterProvider,
      Provider<CommonLanguagePresenter> presenterProvider) {
    return new CommonLanguageActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mCommonRepositoryProvider,
        mPrefManagerProvider,
        mGsonProvider,
        adapterProvider,
        presenterProvider);
  }

  /**
   * Base-class members come first, then adapter, then presenter, so both activity fields are set
   * once this returns.
   */
  @Override
  public void injectMembers(CommonLanguageActivity instance) {
    FrameActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    FrameActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    FrameActivity_MembersInjector.injectMCommonRepository(
        instance, mCommonRepositoryProvider.get());
    FrameActivity_MembersInjector.injectMPrefManager(
        instance, mPrefManagerProvider.get());
    FrameActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAdapter(
      CommonLanguageActivity instance, IMHelloWordEditAdapter adapter) {
    // Plain assignments to package-private fields with no null check, which is why this class sits
    // in the activity's package.
    instance.adapter = adapter;
  }

  public static void injectPresenter(
      CommonLanguageActivity instance, CommonLanguagePresenter presenter) {
    instance.presenter = presenter;
  }
}
