/*
 * Builds UserCenterPresenter objects for the dependency graph. create wraps six providers in a
 * factory, and every get() hands them to the static provideInstance. provideInstance resolves the
 * model and view for the constructor, then pushes the four remaining values through the static
 * setters of UserCenterPresenter_MembersInjector. The factory keeps no state beyond the providers,
 * so one instance can serve any number of get() calls.
 */
package com.jallanix.ss.mvp.usercenter.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for UserCenterPresenter: constructor takes the model and view, the other four
 * dependencies are set as fields afterwards.
 */
public final class UserCenterPresenter_Factory implements Factory<UserCenterPresenter> {
  /**
   * Supplies the first constructor argument; Java evaluates arguments left to right, so the model
   * is resolved before the view on every get().
   */
  private final Provider<UserCenterContract.Model> modelProvider;

  private final Provider<UserCenterContract.View> rootViewProvider;

  /**
   * These four providers feed the field-injected dependencies and are read only after the
   * presenter has been constructed.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so building the factory never
   * creates the model, the view or any other dependency.
   */
  public UserCenterPresenter_Factory(Provider<UserCenterContract.Model> modelProvider,
      Provider<UserCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public UserCenterPresenter get() {
    // Because the stored providers are passed to the static provideInstance, a get() and a direct
    // provideInstance call build the presenter in exactly the same steps.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Each provider is asked once per call, so unscoped bindings give this presenter fresh objects,
   * never ones shared with another get().
   */
  public static UserCenterPresenter provideInstance(Provider<UserCenterContract.Model> modelProvider,
      Provider<UserCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Field injection follows construction, so the constructor must not read mErrorHandler,
    // mApplication, mImageLoader or mAppManager; they are still null there.
    UserCenterPresenter instance = new UserCenterPresenter(modelProvider.get(), rootViewProvider.get());
    // These four calls mirror UserCenterPresenter_MembersInjector.injectMembers in the same order; a
    // new injected field must be added in both places.
    UserCenterPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UserCenterPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    UserCenterPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    UserCenterPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Works like the constructor: no provider is checked for null here, so a null provider fails
   * only at the first get() that calls it.
   */
  public static UserCenterPresenter_Factory create(Provider<UserCenterContract.Model> modelProvider,
      Provider<UserCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new UserCenterPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter with only constructor arguments; all injected fields stay null until set by
   * other means.
   */
  public static UserCenterPresenter newUserCenterPresenter(UserCenterContract.Model model, UserCenterContract.View rootView) {
    return new UserCenterPresenter(model, rootView);
  }
}
