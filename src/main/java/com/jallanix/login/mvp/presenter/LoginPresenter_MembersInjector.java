/*
 * Assigns the field-injected dependencies of an existing LoginPresenter: an RxErrorHandler, the
 * Application, an ImageLoader, an AppManager and an HttpModel. An instance holds one provider per
 * dependency, and injectMembers pulls a value from each and hands it to the matching static
 * setter. The static setters are also called directly by LoginPresenter_Factory after it
 * constructs a presenter, so both paths assign fields through the same code. The setters write
 * straight to presenter fields that are visible from this package, so they work only while this
 * class stays in the same package as LoginPresenter.
 */
package com.jallanix.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jallanix.login.mvp.model.HttpModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<HttpModel> httpModelProvider;

  public LoginPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<HttpModel> httpModelProvider) {
    // Providers are stored, not called, so no dependency is created until injectMembers runs.
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.httpModelProvider = httpModelProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<HttpModel> httpModelProvider) {
    return new LoginPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, httpModelProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Fields are assigned one by one in this order; if a provider throws, the fields after it stay
    // unassigned on the instance.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectHttpModel(instance, httpModelProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null value simply replaces whatever the field held;
   * the other setters below behave the same way.
   */
  public static void injectMErrorHandler(LoginPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(LoginPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(LoginPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(LoginPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectHttpModel(LoginPresenter instance, HttpModel httpModel) {
    // Last field set by both injectMembers and the factory's provideInstance.
    instance.httpModel = httpModel;
  }
}
