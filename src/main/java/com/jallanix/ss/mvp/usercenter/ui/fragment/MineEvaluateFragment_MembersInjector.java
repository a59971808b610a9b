/*
 * Sets the presenter on a MineEvaluateFragment: the Dagger component calls injectMembers, which
 * takes a presenter from the provider held since construction and assigns it through the base
 * fragment's injector.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineEvaluateFragment_MembersInjector implements MembersInjector<MineEvaluateFragment> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public MineEvaluateFragment_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineEvaluateFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new MineEvaluateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineEvaluateFragment instance) {
    // get() is called on every injection; whether that yields a new presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
