/*
 * Gives a CreateCourseSuccessFragment its presenter. injectMembers takes a CoursePresenter from
 * the provider and passes it to the base fragment's presenter setter. The course component calls
 * this when the fragment's setupFragmentComponent runs inject, before initData uses mPresenter.
 */
package com.jallanix.ss.mvp.course.ui.fragment.create;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCourseSuccessFragment_MembersInjector implements MembersInjector<CreateCourseSuccessFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CreateCourseSuccessFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<CreateCourseSuccessFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CreateCourseSuccessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateCourseSuccessFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
