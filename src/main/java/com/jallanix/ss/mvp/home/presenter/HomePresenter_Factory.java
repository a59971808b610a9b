/*
 * Builds HomePresenter instances for Dagger from six providers. On each request it constructs a
 * presenter from the model and view providers, then fills its error handler, application, image
 * loader and app manager fields through the static setters of HomePresenter_MembersInjector.
 * Construction must come first, since those setters need an existing instance to write to.
 * newHomePresenter stops after the constructor, so the four fields keep whatever the constructor
 * left in them.
 */
package com.jallanix.ss.mvp.home.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jallanix.ss.mvp.home.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
    private final Provider<HomeContract.Model> modelProvider;//注入Model
    private final Provider<HomeContract.View> rootViewProvider;//注入View

    /**
     * These four providers feed fields on the presenter rather than constructor arguments.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public HomePresenter_Factory(Provider<HomeContract.Model> modelProvider, Provider<HomeContract.View> rootViewProvider,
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
    public HomePresenter get() {
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    public static HomePresenter provideInstance(Provider<HomeContract.Model> modelProvider, Provider<HomeContract.View> rootViewProvider,
                                                   Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
                                                   Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        // Each provider's get() runs once per presenter; whether it hands back a shared or a fresh
        // object is decided by that provider.
        HomePresenter instance = new HomePresenter(modelProvider.get(), rootViewProvider.get());
        // Field injection starts only after the constructor has returned; the four setter calls
        // can run in any order because each writes a separate field.
        HomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        HomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        HomePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        HomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());

        return instance;
    }


    /**
     * 只是创建对象,并没有进行对象的依赖注入
     */
    public static HomePresenter_Factory create(Provider<HomeContract.Model> modelProvider, Provider<HomeContract.View> rootViewProvider,
                                                  Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
                                                  Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new HomePresenter_Factory(
                modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Skips field injection; HomePresenter_MembersInjector.injectMembers can fill the four fields
     * on the returned presenter afterwards.
     */
    public static HomePresenter newHomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        return new HomePresenter(model, rootView);
    }
}
