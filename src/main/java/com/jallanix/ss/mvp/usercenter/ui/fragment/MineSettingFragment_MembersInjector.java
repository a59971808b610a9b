/*
 * Dagger members injector for MineSettingFragment. create wraps the presenter provider. Each
 * injectMembers call takes a UserCenterPresenter from the provider and gives it to
 * BaseFragment_MembersInjector, which assigns the fragment's mPresenter. The ARouter-injected
 * accountService is not touched here.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MineSettingFragment_MembersInjector implements MembersInjector<MineSettingFragment> {
    private final Provider<UserCenterPresenter> mPresenterProvider;

    public MineSettingFragment_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MineSettingFragment> create(
            Provider<UserCenterPresenter> mPresenterProvider) {
        return new MineSettingFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MineSettingFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
