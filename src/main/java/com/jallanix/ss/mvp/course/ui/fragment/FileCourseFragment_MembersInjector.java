/*
 * Sets FileCourseFragment's presenter when the Dagger component injects it: injectMembers takes a
 * CoursePresenter from the provider and stores it through the base fragment's injector.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileCourseFragment_MembersInjector implements MembersInjector<FileCourseFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public FileCourseFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FileCourseFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new FileCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FileCourseFragment instance) {
    // Whether get returns a new or a shared presenter depends on how CoursePresenter is bound in
    // the component.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
