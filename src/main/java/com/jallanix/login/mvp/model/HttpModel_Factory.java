/*
 * Builds HttpModel for Dagger in two stages: constructor injection with the repository manager,
 * then field injection of Gson and Application through the static setters of
 * HttpModel_MembersInjector. The three providers are held, not resolved, until get() runs. This
 * class caches nothing, so each get() returns a new HttpModel. create is the static entry point
 * for a factory, and newHttpModel builds a bare instance.
 */
package com.jallanix.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpModel_Factory implements Factory<HttpModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HttpModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HttpModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HttpModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object must exist before its fields can be written, so construction comes first;
    // providers are queried in the order repository manager, Gson, Application.
    HttpModel instance = new HttpModel(repositoryManagerProvider.get());
    HttpModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HttpModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HttpModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HttpModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Fields stay null here: mGson and mApplication are only set if the caller also runs the members
   * injector.
   */
  public static HttpModel newHttpModel(IRepositoryManager repositoryManager) {
    return new HttpModel(repositoryManager);
  }
}
