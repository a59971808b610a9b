/*
 * Dagger member injector for AllCourseFragment. create wraps a CoursePresenter provider, and
 * injectMembers takes a presenter from it on each call and stores it as the fragment's mPresenter
 * through the base fragment's injector.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllCourseFragment_MembersInjector implements MembersInjector<AllCourseFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public AllCourseFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllCourseFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new AllCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllCourseFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
