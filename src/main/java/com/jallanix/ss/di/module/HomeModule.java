/*
 * Tells Dagger to supply HomeModel wherever HomeContract.Model is requested, with no provider
 * body.
 */
package com.jallanix.ss.di.module;

import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.model.HomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeModule {
    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}
