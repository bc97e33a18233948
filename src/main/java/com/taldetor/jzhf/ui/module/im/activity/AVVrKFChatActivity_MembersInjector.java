/*
 * Fills the dependency fields of an AVVrKFChatActivity from seven providers. The constructor and
 * the static create factory only store the providers. Nothing is fetched until injectMembers runs,
 * which calls get() on each provider once for every instance it injects. The five base-activity
 * members are set first through FrameActivity_MembersInjector's static setters. The activity's own
 * SessionHelper and CommonRepository fields are then set through the two static setters at the
 * end, which can also be called on their own to set a single field.
 */
package com.taldetor.jzhf.ui.module.im.activity;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.taldetor.jzhf.data.manager.PrefManager;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.frame.FrameActivity_MembersInjector;
import com.taldetor.jzhf.ui.module.im.session.SessionHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AVVrKFChatActivity_MembersInjector implements MembersInjector<AVVrKFChatActivity> {
  /**
   * Providers for the base-activity members; each get() result is handed to the matching
   * FrameActivity_MembersInjector setter.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<SessionHelper> mSessionHelperProvider;

  /**
   * A second CommonRepository provider, kept apart from mCommonRepositoryProvider; its value goes
   * through this class's injectMCommonRepository, not the base setter.
   */
  private final Provider<CommonRepository> mCommonRepositoryProvider2;

  public AVVrKFChatActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<SessionHelper> mSessionHelperProvider,
      Provider<CommonRepository> mCommonRepositoryProvider2) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mSessionHelperProvider = mSessionHelperProvider;
    this.mCommonRepositoryProvider2 = mCommonRepositoryProvider2;
  }

  /**
   * Same as calling the constructor. The argument order must match it exactly, because two
   * parameters share the CommonRepository type and swapping them would still compile.
   */
  public static MembersInjector<AVVrKFChatActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<SessionHelper> mSessionHelperProvider,
      Provider<CommonRepository> mCommonRepositoryProvider2) {
    return new AVVrKFChatActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mCommonRepositoryProvider,
        mPrefManagerProvider,
        mGsonProvider,
        mSessionHelperProvider,
        mCommonRepositoryProvider2);
  }

  /**
   * Base-class members are injected before this class's own fields, so if a later setter writes a
   * field an earlier one also wrote, the later value is the one that stays.
   */
  @Override
  public void injectMembers(AVVrKFChatActivity instance) {
    FrameActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    FrameActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    FrameActivity_MembersInjector.injectMCommonRepository(
        instance, mCommonRepositoryProvider.get());
    FrameActivity_MembersInjector.injectMPrefManager(
        instance, mPrefManagerProvider.get());
    FrameActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    injectMSessionHelper(instance, mSessionHelperProvider.get());
    // The unqualified call resolves to this class's injectMCommonRepository; the base version is
    // reached only through the FrameActivity_MembersInjector qualifier, as a few lines above.
    injectMCommonRepository(instance, mCommonRepositoryProvider2.get());
  }

  public static void injectMSessionHelper(
      AVVrKFChatActivity instance, SessionHelper mSessionHelper) {
    // A direct assignment with no null check; it needs mSessionHelper to be visible from this
    // package.
    instance.mSessionHelper = mSessionHelper;
  }

  public static void injectMCommonRepository(
      AVVrKFChatActivity instance, CommonRepository mCommonRepository) {
    instance.mCommonRepository = mCommonRepository;
  }
}
