/*
 * Sets the presenter on a WaitEvaluateFragment for Dagger. The provider given at creation is asked
 * for a UserCenterPresenter on each injectMembers call, and the result is stored through the base
 * fragment's presenter injector.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WaitEvaluateFragment_MembersInjector implements MembersInjector<WaitEvaluateFragment> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public WaitEvaluateFragment_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WaitEvaluateFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new WaitEvaluateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WaitEvaluateFragment instance) {
    // get is called on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());

  }
}
