/*
 * Sets BasePresenter's four shared fields on a MainPresenter that already exists. It has two entry
 * points. injectMembers pulls one value from each stored provider, while the static inject methods
 * accept a ready value, and MainPresenter_Factory calls those straight after construction. Every
 * method writes the field directly, with no checks and no other effect.
 */
package com.jallanix.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes fields directly, so they must be at least package-visible to this package.
 */
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  /**
   * The four providers are kept rather than resolved at once, so each injectMembers call fetches
   * new values.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public MainPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<MainPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MainPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Calling it again on the same presenter overwrites all four fields with newly fetched values.
   */
  @Override
  public void injectMembers(MainPresenter instance) {
    // The order of these calls matches provideInstance in MainPresenter_Factory; each value is
    // fetched fresh from its provider.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * 将 {RxErrorHandler} 注入到 {BasePresenter} 的 {mErrorHandler} 字段中
   */
  public static void injectMErrorHandler(MainPresenter instance, RxErrorHandler mErrorHandler) {
    // Plain assignment with no null check; a null argument is stored as is.
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * 将 {Application} 注入到 {BasePresenter} 的 {mApplication} 字段中
   */
  public static void injectMApplication(MainPresenter instance, Application mApplication) {
    // Replaces any earlier value without a check, so calling it twice keeps the last value.
    instance.mApplication = mApplication;
  }

  /**
   * 将 {ImageLoader} 注入到 {BasePresenter} 的 {mImageLoader} 字段中
   */
  public static void injectMImageLoader(MainPresenter instance, ImageLoader mImageLoader) {
    // Stores the argument as given; a null here leaves mImageLoader null for the presenter's later
    // use.
    instance.mImageLoader = mImageLoader;
  }

  /**
   * 将 {AppManager} 注入到 {BasePresenter} 的 {mAppManager} 字段中
   */
  public static void injectMAppManager(MainPresenter instance, AppManager mAppManager) {
    // A direct field write, so the presenter sees the new value at once, with no callback.
    instance.mAppManager = mAppManager;
  }
}
