/*
 * Builds CommonPresenter instances for Dagger. get() pulls the model and view from their providers
 * for the constructor, then fills four fields through the static setters of
 * CommonPresenter_MembersInjector. Construction and field injection happen in one call, so callers
 * of get() receive a fully populated presenter. create() only wraps providers into a factory,
 * while newCommonPresenter skips field injection entirely.
 */
package com.jallanix.common.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jallanix.common.contract.CommonContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommonPresenter_Factory implements Factory<CommonPresenter> {
  private final Provider<CommonContract.Model> modelProvider;

  private final Provider<CommonContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CommonPresenter_Factory(
      Provider<CommonContract.Model> modelProvider,
      Provider<CommonContract.View> rootViewProvider,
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
  public CommonPresenter get() {
    // Every call asks all six providers again, so whether two presenters share a model or an error
    // handler depends only on how those providers are scoped.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static CommonPresenter provideInstance(
      Provider<CommonContract.Model> modelProvider,
      Provider<CommonContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments are resolved first. The four fields are assigned only after the object
    // exists, in the order error handler, application, image loader, app manager, and each
    // provider's get() runs just before its setter.
    CommonPresenter instance =
        new CommonPresenter(modelProvider.get(), rootViewProvider.get());
    CommonPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    CommonPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    CommonPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    CommonPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers and resolves none of them, so no dependency is created until get()
   * is called.
   */
  public static CommonPresenter_Factory create(
      Provider<CommonContract.Model> modelProvider,
      Provider<CommonContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CommonPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The error handler, application, image loader and app manager fields are not assigned here. The
   * caller must inject them, for example through CommonPresenter_MembersInjector, before anything
   * reads them.
   */
  public static CommonPresenter newCommonPresenter(
      CommonContract.Model model, CommonContract.View rootView) {
    return new CommonPresenter(model, rootView);
  }
}
