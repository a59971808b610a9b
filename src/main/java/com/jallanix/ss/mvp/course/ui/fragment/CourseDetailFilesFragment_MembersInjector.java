/*
 * Gives CourseDetailFilesFragment its presenter. Each injectMembers call takes a CoursePresenter
 * from the provider and stores it through the base fragment's injector. Whether each call gets a
 * new presenter depends on the provider's scope.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailFilesFragment_MembersInjector
    implements MembersInjector<CourseDetailFilesFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseDetailFilesFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailFilesFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseDetailFilesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailFilesFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
