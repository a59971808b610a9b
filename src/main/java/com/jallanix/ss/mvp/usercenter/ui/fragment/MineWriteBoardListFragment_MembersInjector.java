/*
 * Injects MineWriteBoardListFragment by fetching a UserCenterPresenter from the provider and
 * setting it as the fragment's presenter through the base-fragment injector.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineWriteBoardListFragment_MembersInjector implements MembersInjector<MineWriteBoardListFragment> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public MineWriteBoardListFragment_MembersInjector(
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineWriteBoardListFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new MineWriteBoardListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineWriteBoardListFragment instance) {
    // A presenter is requested on each call, and the provider's scope decides whether it is new or
    // shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
