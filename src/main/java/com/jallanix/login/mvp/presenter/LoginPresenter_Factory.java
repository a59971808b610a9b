/*
 * Builds fully wired LoginPresenter instances for Dagger from seven providers held for the
 * factory's lifetime. get() passes those providers to the static provideInstance, which first
 * calls the presenter constructor with the model and view, then fills the five remaining
 * dependencies through the static setters on LoginPresenter_MembersInjector. Each get() calls
 * every provider's get() again, so whether presenters share an error handler, application or HTTP
 * model depends on how those providers are scoped. create is a static way to obtain the factory,
 * and newLoginPresenter builds a presenter from model and view only, leaving the injected fields
 * unset.
 */
package com.jallanix.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.model.HttpModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Supplies the model passed to the presenter constructor; the next provider supplies the view,
   * and the remaining five feed field injection.
   */
  private final Provider<LoginContract.Model> modelProvider;

  private final Provider<LoginContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<HttpModel> httpModelProvider;

  public LoginPresenter_Factory(Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<HttpModel> httpModelProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.httpModelProvider = httpModelProvider;
  }

  @Override
  public LoginPresenter get() {
    // Delegates to the static path so creation logic lives in one place that other code can call
    // without a factory instance.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, httpModelProvider);
  }

  public static LoginPresenter provideInstance(Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<HttpModel> httpModelProvider) {
    // Constructor injection must run first because the field setters below need an existing
    // object; the setters then run in a fixed order, fetching each dependency only when it is
    // assigned.
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), rootViewProvider.get());
    LoginPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LoginPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LoginPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LoginPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    LoginPresenter_MembersInjector.injectHttpModel(instance, httpModelProvider.get());
    // Returned with all five injected fields set, unlike the presenter built by newLoginPresenter.
    return instance;
  }

  public static LoginPresenter_Factory create(Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<HttpModel> httpModelProvider) {
    // Only stores the providers; no provider is called until get() is invoked.
    return new LoginPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, httpModelProvider);
  }

  public static LoginPresenter newLoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
    // Fields such as the error handler and HTTP model remain unassigned here, so a caller using
    // this path must inject them separately, for example through
    // LoginPresenter_MembersInjector.injectMembers.
    return new LoginPresenter(model, rootView);
  }
}
