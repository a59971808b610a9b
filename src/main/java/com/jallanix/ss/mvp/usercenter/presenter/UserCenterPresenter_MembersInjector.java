/*
 * Fills the four field dependencies of an already constructed UserCenterPresenter. An injector
 * instance does this in injectMembers by resolving each provider and calling the matching static
 * setter. UserCenterPresenter_Factory.provideInstance calls the same static setters directly with
 * values it has already resolved. No state is kept beyond the providers, and the presenter must be
 * built before any of these calls.
 */
package com.jallanix.ss.mvp.usercenter.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets UserCenterPresenter's injected fields by direct assignment, so those fields must stay
 * non-private and visible within this package.
 */
public final class UserCenterPresenter_MembersInjector implements MembersInjector<UserCenterPresenter> {
  /**
   * Each provider is asked once per injectMembers call, so an unscoped binding gives every
   * injected presenter a new object.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public UserCenterPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Works like the constructor; the providers are kept, not resolved, so nothing is created until
   * injectMembers runs.
   */
  public static MembersInjector<UserCenterPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new UserCenterPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Assumes a constructed instance; a null instance throws NullPointerException on the first
   * assignment. Provider order here matches UserCenterPresenter_Factory.provideInstance.
   */
  @Override
  public void injectMembers(UserCenterPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Static setters let the factory inject values it already resolved without building a
   * MembersInjector; each only assigns and accepts null.
   */
  public static void injectMErrorHandler(UserCenterPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Overwrites any earlier value, so calling a setter again on an injected presenter replaces the
   * reference it holds.
   */
  public static void injectMApplication(UserCenterPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(UserCenterPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(UserCenterPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
