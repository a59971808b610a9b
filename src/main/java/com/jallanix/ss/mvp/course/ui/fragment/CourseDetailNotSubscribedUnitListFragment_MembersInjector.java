/*
 * Dagger members injector for CourseDetailNotSubscribedUnitListFragment. It holds a provider of
 * CoursePresenter, and injectMembers takes one presenter from it and hands it to the base
 * fragment's presenter setter. The static create factory and the public constructor build the same
 * object.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CourseDetailNotSubscribedUnitListFragment_MembersInjector implements MembersInjector<CourseDetailNotSubscribedUnitListFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseDetailNotSubscribedUnitListFragment_MembersInjector(
      Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailNotSubscribedUnitListFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseDetailNotSubscribedUnitListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailNotSubscribedUnitListFragment instance) {
    // get() is called on each injection, so each instance receives whatever the provider returns
    // at that moment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
