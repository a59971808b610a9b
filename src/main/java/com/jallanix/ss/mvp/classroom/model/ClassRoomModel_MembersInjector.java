/*
 * Fills ClassRoomModel's injected fields. It keeps one Provider per field, and injectMembers asks
 * each provider for a value and writes it through the matching static setter. Those setters can
 * also be called directly with a value the caller already has. The fields are package-private, so
 * this class has to stay in the model's package.
 */
package com.jallanix.ss.mvp.classroom.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassRoomModel_MembersInjector implements MembersInjector<ClassRoomModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public ClassRoomModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<ClassRoomModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new ClassRoomModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(ClassRoomModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(ClassRoomModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(ClassRoomModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
