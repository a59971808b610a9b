/*
 * Builds UserCenterModel instances for Dagger. provideInstance constructs the model with the
 * repository manager, then sets the Gson and Application fields through
 * UserCenterModel_MembersInjector. get calls provideInstance on every call, so each call yields a
 * new model and pulls fresh values from all three providers; any scoping is applied outside this
 * class. newUserCenterModel skips the field step and leaves both fields null.
 */
package com.jallanix.ss.mvp.usercenter.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCenterModel_Factory implements Factory<UserCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UserCenterModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static UserCenterModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first, because the two field injections need an existing instance to
    // write into.
    UserCenterModel instance = new UserCenterModel(repositoryManagerProvider.get());
    UserCenterModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UserCenterModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UserCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UserCenterModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model without field injection, so mGson and mApplication stay null on the returned
   * instance.
   */
  public static UserCenterModel newUserCenterModel(IRepositoryManager repositoryManager) {
    return new UserCenterModel(repositoryManager);
  }
}
