/*
 * Fills the package-visible @Inject fields of an HttpModel that already exists. Each static inject
 * method writes one field, and HttpModel_Factory reuses them. injectMembers takes a fresh value
 * from each provider and applies both in turn.
 */
package com.jallanix.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HttpModel_MembersInjector implements MembersInjector<HttpModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HttpModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HttpModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HttpModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HttpModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HttpModel instance, Gson mGson) {
    // The field is written directly, which works only because this class shares HttpModel's
    // package and the field is not private.
    instance.mGson = mGson;
  }

  public static void injectMApplication(HttpModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
