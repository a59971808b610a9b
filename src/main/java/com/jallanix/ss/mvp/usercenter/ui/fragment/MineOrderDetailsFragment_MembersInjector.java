/*
 * Hands the fragment its presenter. The constructor or create stores a Provider, and each
 * injectMembers call takes one UserCenterPresenter from it and sets it on the fragment through
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineOrderDetailsFragment_MembersInjector implements MembersInjector<MineOrderDetailsFragment> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public MineOrderDetailsFragment_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineOrderDetailsFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new MineOrderDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineOrderDetailsFragment instance) {
    // Whether get() returns a shared presenter or a new one depends on how the provider was built.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
