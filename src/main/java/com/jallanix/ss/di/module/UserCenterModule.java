/*
 * Binds the UserCenterContract.Model interface to UserCenterModel, so Dagger injects that class
 * wherever the interface is requested.
 */
package com.jallanix.ss.di.module;

import com.jallanix.ss.mvp.usercenter.contract.UserCenterContract;
import com.jallanix.ss.mvp.usercenter.model.UserCenterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UserCenterModule {
    @Binds
    abstract UserCenterContract.Model bindUserCenterModel(UserCenterModel model);

}
