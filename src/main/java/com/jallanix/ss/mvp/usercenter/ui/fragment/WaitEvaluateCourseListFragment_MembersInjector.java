/*
 * Gives the wait-evaluate fragment its presenter. create stores the provider, and each
 * injectMembers call takes a presenter from it and passes it to the base fragment's presenter
 * setter, which must happen before fetchData uses mPresenter.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitEvaluateCourseListFragment_MembersInjector
    implements MembersInjector<WaitEvaluateCourseListFragment> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public WaitEvaluateCourseListFragment_MembersInjector(
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WaitEvaluateCourseListFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new WaitEvaluateCourseListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WaitEvaluateCourseListFragment instance) {
    // The provider is asked anew each time.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
