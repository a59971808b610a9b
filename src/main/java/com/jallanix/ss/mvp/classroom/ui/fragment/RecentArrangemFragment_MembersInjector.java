/*
 * Supplies RecentArrangemFragment's presenter for Dagger. The injector holds a CoursePresenter
 * provider, and injectMembers takes a presenter from it and passes it to the base fragment's
 * presenter-injection helper.
 */
package com.jallanix.ss.mvp.classroom.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class RecentArrangemFragment_MembersInjector implements MembersInjector<RecentArrangemFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public RecentArrangemFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecentArrangemFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new RecentArrangemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecentArrangemFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
