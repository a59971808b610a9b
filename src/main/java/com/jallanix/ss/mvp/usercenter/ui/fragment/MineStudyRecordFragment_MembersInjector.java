/*
 * Dagger members injector for MineStudyRecordFragment. create stores the presenter provider.
 * injectMembers gets a UserCenterPresenter from it on each call and passes it to
 * BaseFragment_MembersInjector to set mPresenter. accountService is left to the separate ARouter
 * injector called in setupFragmentComponent.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MineStudyRecordFragment_MembersInjector implements MembersInjector<MineStudyRecordFragment> {
    private final Provider<UserCenterPresenter> mPresenterProvider;

    public MineStudyRecordFragment_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MineStudyRecordFragment> create(
            Provider<UserCenterPresenter> mPresenterProvider) {
        return new MineStudyRecordFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MineStudyRecordFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
