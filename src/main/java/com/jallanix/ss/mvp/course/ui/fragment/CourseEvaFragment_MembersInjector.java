/*
 * Supplies the fragment's presenter during Dagger injection: each injectMembers call asks the
 * provider for a CoursePresenter and hands it to BaseFragment's injector, which stores it as the
 * mPresenter that the fragment's requests use.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseEvaFragment_MembersInjector implements MembersInjector<CourseEvaFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseEvaFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseEvaFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseEvaFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseEvaFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
