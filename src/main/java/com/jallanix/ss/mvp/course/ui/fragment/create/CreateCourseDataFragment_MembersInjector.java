/*
 * Gives a CreateCourseDataFragment its presenter. injectMembers takes a CoursePresenter from the
 * provider and passes it to the base fragment's presenter setter. The course component calls this
 * when setupFragmentComponent runs inject.
 */
package com.jallanix.ss.mvp.course.ui.fragment.create;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCourseDataFragment_MembersInjector implements MembersInjector<CreateCourseDataFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CreateCourseDataFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<CreateCourseDataFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CreateCourseDataFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateCourseDataFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
