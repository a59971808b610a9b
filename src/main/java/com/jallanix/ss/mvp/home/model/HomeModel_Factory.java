/*
 * Builds HomeModel instances for the dependency graph in two steps: the constructor receives the
 * repository manager, then HomeModel_MembersInjector writes the Gson and Application fields, so a
 * model from get() or provideInstance is fully populated. Each get() pulls fresh values from all
 * three providers and creates a new model, and this class caches nothing.
 */
package com.jallanix.ss.mvp.home.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HomeModel_Factory implements Factory<HomeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public HomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                             Provider<Gson> mGsonProvider,
                             Provider<Application> mApplicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.mGsonProvider = mGsonProvider;
      this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public HomeModel get() {
      return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static HomeModel provideInstance(
        Provider<IRepositoryManager> repositoryManagerProvider,
        Provider<Gson> mGsonProvider,
        Provider<Application> mApplicationProvider) {
      // The instance must exist before the field injectors run, since they write into it.
      HomeModel instance = new HomeModel(repositoryManagerProvider.get());
      HomeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
      HomeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
      return instance;
    }

    public static HomeModel_Factory create(
        Provider<IRepositoryManager> repositoryManagerProvider,
        Provider<Gson> mGsonProvider,
        Provider<Application> mApplicationProvider) {
      return new HomeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Runs only the constructor, so unlike provideInstance the returned model keeps mGson and
     * mApplication null until they are injected separately.
     */
    public static HomeModel newHomeModel(IRepositoryManager repositoryManager) {
      return new HomeModel(repositoryManager);
    }
}
