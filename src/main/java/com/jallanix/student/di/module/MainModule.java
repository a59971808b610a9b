/*
 * Tells Dagger to supply MainModel wherever MainContract.Model is requested, with no provider
 * body.
 */
package com.jallanix.student.di.module;

import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);

}
