/*
 * Dagger MembersInjector that fills the five @Inject fields of FrameActivity. It keeps one
 * Provider per field, and injectMembers calls get() on each provider and passes the value to a
 * static method that assigns the field directly. Direct assignment works because this class shares
 * FrameActivity's package and the fields are package-private. The static methods also let a single
 * field be set on its own.
 */
package com.taldetor.jzhf.frame;

import android.support.v4.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.taldetor.jzhf.data.manager.PrefManager;
import com.taldetor.jzhf.data.repository.CommonRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FrameActivity_MembersInjector<VB extends ViewBinding> implements MembersInjector<FrameActivity<VB>> {
  // Providers are stored as given and only asked for values inside injectMembers, so each
  // injection gets whatever a provider yields at that moment.
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<PrefManager> mPrefManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public FrameActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider, Provider<PrefManager> mPrefManagerProvider,
      Provider<Gson> mGsonProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.mPrefManagerProvider = mPrefManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  // Only fixes the VB type parameter; the five providers are forwarded to the constructor in the
  // same order.
  public static <VB extends ViewBinding> MembersInjector<FrameActivity<VB>> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<PrefManager> mPrefManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new FrameActivity_MembersInjector<VB>(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mCommonRepositoryProvider, mPrefManagerProvider, mGsonProvider);
  }

  @Override
  public void injectMembers(FrameActivity<VB> instance) {
    // Fields are filled in this fixed order; if a provider throws, the fields after it stay unset.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectMCommonRepository(instance, mCommonRepositoryProvider.get());
    injectMPrefManager(instance, mPrefManagerProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static <VB extends ViewBinding> void injectSupportFragmentInjector(
      FrameActivity<VB> instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // Overwrites the field directly, replacing any earlier value.
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static <VB extends ViewBinding> void injectFrameworkFragmentInjector(
      FrameActivity<VB> instance,
      DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
    instance.frameworkFragmentInjector = frameworkFragmentInjector;
  }

  public static <VB extends ViewBinding> void injectMCommonRepository(FrameActivity<VB> instance,
      CommonRepository mCommonRepository) {
    instance.mCommonRepository = mCommonRepository;
  }

  public static <VB extends ViewBinding> void injectMPrefManager(FrameActivity<VB> instance,
      PrefManager mPrefManager) {
    instance.mPrefManager = mPrefManager;
  }

  public static <VB extends ViewBinding> void injectMGson(FrameActivity<VB> instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
