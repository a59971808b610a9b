/*
 * A Dagger members injector for MineCodeFragment. It keeps the presenter provider given to create
 * or to the constructor. On each injectMembers call it takes a value from that provider and hands
 * it, with the instance, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineCodeFragment_MembersInjector implements MembersInjector<MineCodeFragment> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public MineCodeFragment_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineCodeFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new MineCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineCodeFragment instance) {
    // get is called on every injection, so scoping in the provider decides whether instances share
    // a presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
