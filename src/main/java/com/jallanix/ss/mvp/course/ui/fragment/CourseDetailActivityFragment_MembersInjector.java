/*
 * Gives a CourseDetailActivityFragment its presenter. Each injectMembers call asks the provider
 * passed to create or the constructor for a CoursePresenter, then stores it on the fragment
 * through the base-fragment injector.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailActivityFragment_MembersInjector
    implements MembersInjector<CourseDetailActivityFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseDetailActivityFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailActivityFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseDetailActivityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailActivityFragment instance) {
    // get() runs again for every injection, so whether two fragments share a presenter depends on
    // how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
