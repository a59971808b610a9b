/*
 * Dagger module whose @Binds method makes MainModel the object injected wherever
 * MainContract.Model is requested, with no hand-written factory code.
 */
package com.jallanix.teacher.di.module;

import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainModule {

    /**
     * 将 {@link MainModel} 和 {@link MainContract.Model} 绑定到一起
     */
    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
