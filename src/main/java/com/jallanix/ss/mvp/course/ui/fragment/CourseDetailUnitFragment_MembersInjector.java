/*
 * Supplies a CourseDetailUnitFragment with its presenter. The injector keeps a CoursePresenter
 * provider, and on each injectMembers call it takes one instance and passes it to the BaseFragment
 * helper that sets the fragment's presenter field.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailUnitFragment_MembersInjector implements MembersInjector<CourseDetailUnitFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseDetailUnitFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailUnitFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseDetailUnitFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailUnitFragment instance) {
    // The provider is asked again on every call, so its own scope decides whether fragments share
    // one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
