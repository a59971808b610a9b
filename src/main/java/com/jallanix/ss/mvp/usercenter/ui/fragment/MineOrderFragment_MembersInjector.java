/*
 * Hands MineOrderFragment its presenter. The constructor or create stores a Provider, and each
 * injectMembers call gets one UserCenterPresenter from it and sets it on the fragment through
 * BaseFragment_MembersInjector.injectMPresenter. This must happen before fetchData uses
 * mPresenter.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineOrderFragment_MembersInjector implements MembersInjector<MineOrderFragment> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public MineOrderFragment_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineOrderFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new MineOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineOrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
