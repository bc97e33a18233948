/*
 * Dagger members injector that assigns PrefManager's package-private mGson field; being in the
 * same package lets it write that field directly. injectMembers fetches a Gson from the provider
 * on each call, and PrefManager_Factory also calls the static injectMGson.
 */
package com.taldetor.jzhf.data.manager;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrefManager_MembersInjector implements MembersInjector<PrefManager> {
    private final Provider<Gson> mGsonProvider;

    public PrefManager_MembersInjector(Provider<Gson> mGsonProvider) {
        this.mGsonProvider = mGsonProvider;
    }

    public static MembersInjector<PrefManager> create(Provider<Gson> mGsonProvider) {
        return new PrefManager_MembersInjector(mGsonProvider);
    }

    @Override
    public void injectMembers(PrefManager instance) {
        injectMGson(instance, mGsonProvider.get());
    }

    public static void injectMGson(PrefManager instance, Gson mGson) {
        instance.mGson = mGson;
    }
}
