/*
 * Dagger members injector for CourseDetailPageFragment. It keeps a CoursePresenter provider, and
 * injectMembers passes one presenter from it to the base fragment's presenter setter. The
 * fragment's setupFragmentComponent triggers this injection through DaggerCourseComponent.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CourseDetailPageFragment_MembersInjector implements MembersInjector<CourseDetailPageFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseDetailPageFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailPageFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseDetailPageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailPageFragment instance) {
    // The presenter is fetched from the provider at injection time, not when the injector is
    // created.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
