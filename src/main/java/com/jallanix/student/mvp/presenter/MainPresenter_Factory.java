/*
 * Builds a MainPresenter in two phases. It first calls the constructor with the model and view,
 * then passes the new instance to MainPresenter_MembersInjector's static methods to set the error
 * handler, application, image loader and app manager. The six providers are fixed when the factory
 * is made, through create or the constructor, and each get() reads every one of them again.
 * newMainPresenter skips the second phase.
 */
package com.jallanix.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jallanix.student.mvp.contract.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MainPresenter by constructor injection of the model and view, then fills the four
 * BasePresenter fields through MainPresenter_MembersInjector.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Kept, not resolved at construction, so each get() fetches the model again; whether it is the
   * same object depends on the provider.
   */
  private final Provider<MainContract.Model> modelProvider;

  private final Provider<MainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers. No provider is called until get() runs.
   */
  public MainPresenter_Factory(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // A new presenter is built on every call; this factory does no caching, so any scoping has to
    // be applied by whatever wraps it.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static, so code that already holds the six providers can build a presenter without creating a
   * factory; get() passes its own fields here.
   */
  public static MainPresenter provideInstance(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any field injection, so mErrorHandler, mApplication,
    // mImageLoader and mAppManager are still unset while the constructor body executes.
    MainPresenter instance = new MainPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider's get() is called once per instance, in this order; a provider that throws
    // stops construction part way through.
    MainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    // The injection order only matters if one provider's get() depends on another having run
    // already.
    MainPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MainPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    // The last field set, so returning the instance here guarantees that all four fields have been
    // assigned.
    MainPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor directly; it only stores the providers.
   */
  public static MainPresenter_Factory create(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MainPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Skips member injection entirely, so the four injected fields stay unset unless the caller
   * injects them afterwards.
   */
  public static MainPresenter newMainPresenter(MainContract.Model model, MainContract.View rootView) {
    return new MainPresenter(model, rootView);
  }
}
