/*
 * Gives a CourseWareFullScreenFragment its CoursePresenter. The Provider passed to the constructor
 * or create is kept, and each injectMembers call asks it for a presenter and stores it through
 * BaseFragment's injector.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseWareFullScreenFragment_MembersInjector implements MembersInjector<CourseWareFullScreenFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseWareFullScreenFragment_MembersInjector(
      Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseWareFullScreenFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseWareFullScreenFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseWareFullScreenFragment instance) {
    // Each call asks the provider again, so whether fragments share a presenter depends on that
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
