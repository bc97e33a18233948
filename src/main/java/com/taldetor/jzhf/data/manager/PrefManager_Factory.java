/*
 * Dagger factory that builds PrefManager in two steps: get constructs it with a SharedPreferences
 * from the provider, then sets mGson through PrefManager_MembersInjector. The order matters
 * because mGson is a field, not a constructor argument, so it stays null until the second step.
 * newInstance alone skips that step and returns a PrefManager whose mGson is unset.
 */
package com.taldetor.jzhf.data.manager;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefManager_Factory implements Factory<PrefManager> {
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<Gson> mGsonProvider;

    public PrefManager_Factory(Provider<SharedPreferences> preferencesProvider,
                               Provider<Gson> mGsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.mGsonProvider = mGsonProvider;
    }

    @Override
    public PrefManager get() {
        PrefManager instance = newInstance(preferencesProvider.get());
        PrefManager_MembersInjector.injectMGson(instance, mGsonProvider.get());
        return instance;
    }

    public static PrefManager_Factory create(Provider<SharedPreferences> preferencesProvider,
                                             Provider<Gson> mGsonProvider) {
        return new PrefManager_Factory(preferencesProvider, mGsonProvider);
    }

    public static PrefManager newInstance(SharedPreferences preferences) {
        return new PrefManager(preferences);
    }
}
