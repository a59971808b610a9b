/*
 * A Dagger members injector for MineCloudFragment. It keeps the presenter provider given to create
 * or to the constructor. On each injectMembers call it takes a value from that provider and hands
 * it, with the instance, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineCloudFragment_MembersInjector implements MembersInjector<MineCloudFragment> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public MineCloudFragment_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineCloudFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new MineCloudFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineCloudFragment instance) {
    // get is called on every injection, so scoping in the provider decides whether instances share
    // a presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
