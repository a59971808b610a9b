/*
 * Activity-scoped classroom model. The repository manager comes in through the constructor, and
 * Gson and Application through field injection. It declares no data methods.
 */
package com.jallanix.ss.mvp.classroom.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jallanix.ss.mvp.classroom.contract.ClassRoomContract;

import javax.inject.Inject;

@ActivityScope
public class ClassRoomModel extends BaseModel implements ClassRoomContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ClassRoomModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears both injected fields once the base teardown has run.
        this.mGson = null;
        this.mApplication = null;
    }
}
