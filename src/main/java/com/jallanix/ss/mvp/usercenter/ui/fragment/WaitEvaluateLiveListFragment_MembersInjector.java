/*
 * Sets the presenter on a WaitEvaluateLiveListFragment for Dagger. The provider given at creation
 * is asked for a UserCenterPresenter on each injectMembers call, and the result is stored through
 * the base fragment's presenter injector, which fetchData relies on.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WaitEvaluateLiveListFragment_MembersInjector implements MembersInjector<WaitEvaluateLiveListFragment> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public WaitEvaluateLiveListFragment_MembersInjector(
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WaitEvaluateLiveListFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new WaitEvaluateLiveListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WaitEvaluateLiveListFragment instance) {
    // get is called on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());

  }
}
