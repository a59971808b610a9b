/*
 * Dagger module that makes LoginModel the object supplied wherever LoginContract.Model is
 * injected. It declares no provider body of its own.
 */
package com.jallanix.login.di.module;

import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    /**
     * 使用 {@link Binds} 将 {@link LoginModel} 绑定为 {@link LoginContract.Model}
     * {@link Binds} 只用于抽象方法, 所以此 {@code Module} 声明为抽象类
     *
     * @param model {@link LoginModel} 实例
     * @return {@link LoginContract.Model}
     */
    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);


}
