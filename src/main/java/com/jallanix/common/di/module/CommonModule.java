/*
 * Dagger module that supplies CommonHttpModel wherever CommonContract.Model is injected.
 */
package com.jallanix.common.di.module;

import com.jallanix.common.contract.CommonContract;
import com.jallanix.common.model.CommonHttpModel;

import dagger.Binds;

@dagger.Module
public abstract class CommonModule {

    @Binds
    abstract CommonContract.Model bindCourseModel(CommonHttpModel model);

}
