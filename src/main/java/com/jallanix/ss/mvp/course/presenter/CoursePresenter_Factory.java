/*
 * Creates CoursePresenter objects for the dependency graph from six providers. get() forwards to
 * the static provideInstance, which builds the presenter from the model and view and then fills
 * the other four fields through CoursePresenter_MembersInjector's static setters. create wraps the
 * providers in a factory, and newCoursePresenter builds a bare presenter for callers that set
 * those fields themselves.
 */
package com.jallanix.ss.mvp.course.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jallanix.ss.mvp.course.contract.CourseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for CoursePresenter: constructor takes the model and view, the other four
 * dependencies are set as fields afterwards.
 */
public final class CoursePresenter_Factory implements Factory<CoursePresenter> {
  /**
   * Providers are only stored; none is asked for a value until get() runs.
   */
  private final Provider<CourseContract.Model> modelProvider;

  private final Provider<CourseContract.View> rootViewProvider;

  /**
   * The four field providers from here on are resolved after construction, in the order they are
   * listed.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * No null checks: a null provider passes here and fails with NullPointerException only when
   * get() reaches it.
   */
  public CoursePresenter_Factory(Provider<CourseContract.Model> modelProvider,
      Provider<CourseContract.View> rootViewProvider,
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
  public CoursePresenter get() {
    // Nothing is cached, so two get() calls give two presenters; whether their model objects are
    // shared depends on the binding behind modelProvider.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Each provider is asked once per call, so unscoped bindings give this presenter fresh objects,
   * never ones shared with another get().
   */
  public static CoursePresenter provideInstance(Provider<CourseContract.Model> modelProvider,
      Provider<CourseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Field injection follows construction, so the constructor must not read mErrorHandler,
    // mApplication, mImageLoader or mAppManager; they are still null there.
    CoursePresenter instance = new CoursePresenter(modelProvider.get(), rootViewProvider.get());
    // These four calls mirror CoursePresenter_MembersInjector.injectMembers in the same order; a
    // new injected field must be added in both places.
    CoursePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CoursePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CoursePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CoursePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // By now the constructor arguments and all four fields are set, so the presenter is ready for
    // use.
    return instance;
  }

  /**
   * Only forwards to the constructor; the two routes give the same factory.
   */
  public static CoursePresenter_Factory create(Provider<CourseContract.Model> modelProvider,
      Provider<CourseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CoursePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter with only constructor arguments; all injected fields stay null until set by
   * other means.
   */
  public static CoursePresenter newCoursePresenter(CourseContract.Model model, CourseContract.View rootView) {
    return new CoursePresenter(model, rootView);
  }
}
