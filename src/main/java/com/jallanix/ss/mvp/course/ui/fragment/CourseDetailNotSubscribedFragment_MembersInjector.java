/*
 * Dagger members injector that supplies the fragment's presenter. create wraps a
 * Provider<CoursePresenter>. injectMembers pulls an instance from the provider on each call and
 * passes it to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailNotSubscribedFragment_MembersInjector
    implements MembersInjector<CourseDetailNotSubscribedFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseDetailNotSubscribedFragment_MembersInjector(
      Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailNotSubscribedFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseDetailNotSubscribedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailNotSubscribedFragment instance) {
    // get() runs once per injection. Whether it yields a new or a shared presenter depends on how
    // the component scopes the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
