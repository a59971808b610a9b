/*
 * Gives the fragment its CoursePresenter. The Dagger component built in setupFragmentComponent
 * calls injectMembers, which takes a value from the provider and stores it in mPresenter through
 * BaseFragment's injector.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseHomeWorkListFragment_MembersInjector implements MembersInjector<CourseHomeWorkListFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseHomeWorkListFragment_MembersInjector(
      Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory used by the component; it wraps the same provider the constructor keeps.
   */
  public static MembersInjector<CourseHomeWorkListFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseHomeWorkListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseHomeWorkListFragment instance) {
    // Must happen before initData, because fetchData calls mPresenter directly.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
