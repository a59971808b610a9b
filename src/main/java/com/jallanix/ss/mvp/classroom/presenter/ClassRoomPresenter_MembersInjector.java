/*
 * Writes ClassRoomPresenter's four injected fields. The constructor stores one Provider per field.
 * injectMembers asks each provider for a value and assigns it through a static setter, in the
 * order error handler, application, image loader, app manager. The static setters let a caller
 * assign a single field with a value it already has, without going through any provider.
 */
package com.jallanix.ss.mvp.classroom.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClassRoomPresenter_MembersInjector implements MembersInjector<ClassRoomPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    /**
     * The parameter order here is not the order the presenter declares its fields in. All four
     * types differ, so passing providers in another order to this constructor or to create fails
     * to compile instead of mixing up fields.
     */
    public ClassRoomPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<ClassRoomPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new ClassRoomPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    @Override
    public void injectMembers(ClassRoomPresenter instance) {
        // get() is called each time injectMembers runs and the result is not cached here, so
        // whether the presenter receives a shared or a new instance depends on the provider's own
        // scope.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    public static void injectMErrorHandler(ClassRoomPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(ClassRoomPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(ClassRoomPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(ClassRoomPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
