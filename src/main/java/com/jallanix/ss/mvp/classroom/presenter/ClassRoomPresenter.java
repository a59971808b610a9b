/*
 * Activity-scoped presenter that joins ClassRoomContract.Model and View through BasePresenter. It
 * also takes an error handler, app manager, image loader and Application by field injection. Field
 * injection runs after the constructor, so these four fields are still null inside it.
 */
package com.jallanix.ss.mvp.classroom.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jallanix.ss.mvp.classroom.contract.ClassRoomContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ClassRoomPresenter extends BasePresenter<ClassRoomContract.Model, ClassRoomContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ClassRoomPresenter(ClassRoomContract.Model model, ClassRoomContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then all four injected references are cleared so the
        // presenter no longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
