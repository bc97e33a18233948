/*
 * Fills the dependency fields of a FrameFlutterActivity. Each of the six providers passed to the
 * constructor or to create is kept in a final field. injectMembers asks every provider for a value
 * and writes it into the matching activity field, using one static helper per field. Because the
 * helpers assign instance fields directly from this package, those activity fields cannot be
 * private. Provider.get runs on each injectMembers call, so the provider decides whether an
 * activity gets a shared object or a new one.
 */
package com.taldetor.jzhf.ui.module.common.activity;

import android.support.v4.app.Fragment;

import com.taldetor.jzhf.data.manager.PrefManager;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.MemberRepository;
import com.taldetor.jzhf.ui.module.im.utils.SysNoticeSyncUtil;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FrameFlutterActivity_MembersInjector implements MembersInjector<FrameFlutterActivity> {
  /**
   * This provider uses the android.support.v4.app.Fragment type, while the next field holds the
   * framework android.app.Fragment variant. They need separate providers because they are distinct
   * generic types.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<MemberRepository> mMemberRepositoryProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<SysNoticeSyncUtil> mSysNoticeSyncUtilProvider;

  public FrameFlutterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<MemberRepository> mMemberRepositoryProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<SysNoticeSyncUtil> mSysNoticeSyncUtilProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mMemberRepositoryProvider = mMemberRepositoryProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.mSysNoticeSyncUtilProvider = mSysNoticeSyncUtilProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as the MembersInjector
   * interface, so callers depend only on that interface.
   */
  public static MembersInjector<FrameFlutterActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<MemberRepository> mMemberRepositoryProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<SysNoticeSyncUtil> mSysNoticeSyncUtilProvider) {
    return new FrameFlutterActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mPrefManagerProvider,
        mMemberRepositoryProvider,
        mCommonRepositoryProvider,
        mSysNoticeSyncUtilProvider);
  }

  @Override
  public void injectMembers(FrameFlutterActivity instance) {
    // Fields are set in declaration order, with one provider call each. A null from a provider is
    // stored as it is, because no helper checks its argument.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
    injectMMemberRepository(instance, mMemberRepositoryProvider.get());
    injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    injectMSysNoticeSyncUtil(instance, mSysNoticeSyncUtilProvider.get());
  }

  /**
   * A plain field store with no checks. Calling it again overwrites the injector set earlier, and
   * the same holds for every helper below.
   */
  public static void injectSupportFragmentInjector(
      FrameFlutterActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFrameworkFragmentInjector(
      FrameFlutterActivity instance,
      DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
    instance.frameworkFragmentInjector = frameworkFragmentInjector;
  }

  public static void injectMPrefManager(FrameFlutterActivity instance, PrefManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }

  public static void injectMMemberRepository(
      FrameFlutterActivity instance, MemberRepository mMemberRepository) {
    instance.mMemberRepository = mMemberRepository;
  }

  public static void injectMCommonRepository(
      FrameFlutterActivity instance, CommonRepository mCommonRepository) {
    instance.mCommonRepository = mCommonRepository;
  }

  public static void injectMSysNoticeSyncUtil(
      FrameFlutterActivity instance, SysNoticeSyncUtil mSysNoticeSyncUtil) {
    instance.mSysNoticeSyncUtil = mSysNoticeSyncUtil;
  }
}
