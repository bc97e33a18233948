/*
 * Fills the dependency fields of a CommonLanguageEditActivity from nine providers captured when
 * the injector is built. Nothing is resolved until injectMembers runs. It then asks each provider
 * for a value once and hands the first five to the FrameActivity base through
 * FrameActivity_MembersInjector's static helpers. The last four are written through this class's
 * own helpers. Two separate CommonRepository providers are kept: the first feeds the base-class
 * helper and the second feeds this class's helper.
 */
package com.taldetor.jzhf.ui.module.im.activity;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.taldetor.jzhf.data.manager.PrefManager;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.ImChatRepository;
import com.taldetor.jzhf.data.repository.MemberRepository;
import com.taldetor.jzhf.frame.FrameActivity_MembersInjector;
import com.taldetor.jzhf.utils.SensitiveWordFilter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CommonLanguageEditActivity_MembersInjector implements MembersInjector<CommonLanguageEditActivity> {
  /**
   * Supplies the support-library fragment injector passed to the FrameActivity base.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Supplies the platform android.app.Fragment injector, which is distinct from the
   * support-library one above.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<ImChatRepository> repositoryProvider;

  private final Provider<SensitiveWordFilter> mSensitiveWordFilterProvider;

  /**
   * Second CommonRepository source, used only for this activity's own mCommonRepository assignment
   * and not for the base class.
   */
  private final Provider<CommonRepository> mCommonRepositoryProvider2;

  private final Provider<MemberRepository> memberRepositoryProvider;

  public CommonLanguageEditActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider, Provider<Gson> mGsonProvider,
      Provider<ImChatRepository> repositoryProvider,
      Provider<SensitiveWordFilter> mSensitiveWordFilterProvider,
      Provider<CommonRepository> mCommonRepositoryProvider2,
      Provider<MemberRepository> memberRepositoryProvider) {
    // Only stores the providers; no dependency is created here.
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.repositoryProvider = repositoryProvider;
    this.mSensitiveWordFilterProvider = mSensitiveWordFilterProvider;
    this.mCommonRepositoryProvider2 = mCommonRepositoryProvider2;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  public static MembersInjector<CommonLanguageEditActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider, Provider<PrefManager> mPrefManagerProvider,
      Provider<Gson> mGsonProvider, Provider<ImChatRepository> repositoryProvider,
      Provider<SensitiveWordFilter> mSensitiveWordFilterProvider,
      Provider<CommonRepository> mCommonRepositoryProvider2,
      Provider<MemberRepository> memberRepositoryProvider) {
    // Arguments are forwarded positionally, and two of them share the Provider<CommonRepository>
    // type. Swapping those two would still compile but would route each repository to the other
    // field.
    return new CommonLanguageEditActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mCommonRepositoryProvider, mPrefManagerProvider, mGsonProvider, repositoryProvider, mSensitiveWordFilterProvider, mCommonRepositoryProvider2, memberRepositoryProvider);
  }

  @Override
  public void injectMembers(CommonLanguageEditActivity instance) {
    // Base-class fields are set first, then this activity's own fields. Each provider's get() is
    // called exactly once per injection, so the activity holds whatever that single call returned.
    FrameActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    FrameActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    FrameActivity_MembersInjector.injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    FrameActivity_MembersInjector.injectMPrefManager(instance, mPrefManagerProvider.get());
    FrameActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // From here on the values go through this class's static helpers, which assign the activity's
    // fields directly.
    injectRepository(instance, repositoryProvider.get());
    injectMSensitiveWordFilter(instance, mSensitiveWordFilterProvider.get());
    injectMCommonRepository(instance, mCommonRepositoryProvider2.get());
    injectMemberRepository(instance, memberRepositoryProvider.get());
  }

  /**
   * Public and static so another injector can set just this field, the same way this class reuses
   * FrameActivity_MembersInjector's helpers above.
   */
  public static void injectRepository(CommonLanguageEditActivity instance,
      ImChatRepository repository) {
    instance.repository = repository;
  }

  public static void injectMSensitiveWordFilter(CommonLanguageEditActivity instance,
      SensitiveWordFilter mSensitiveWordFilter) {
    instance.mSensitiveWordFilter = mSensitiveWordFilter;
  }

  public static void injectMCommonRepository(CommonLanguageEditActivity instance,
      CommonRepository mCommonRepository) {
    instance.mCommonRepository = mCommonRepository;
  }

  public static void injectMemberRepository(CommonLanguageEditActivity instance,
      MemberRepository memberRepository) {
    instance.memberRepository = memberRepository;
  }
}
