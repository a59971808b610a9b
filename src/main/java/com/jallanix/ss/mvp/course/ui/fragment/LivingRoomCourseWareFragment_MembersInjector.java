/*
 * Supplies LivingRoomCourseWareFragment's presenter: each injectMembers call takes a value from
 * the provider and stores it as mPresenter through the base fragment's injector. initData relies
 * on that presenter when it requests files.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivingRoomCourseWareFragment_MembersInjector implements MembersInjector<LivingRoomCourseWareFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public LivingRoomCourseWareFragment_MembersInjector(
      Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the provider, the same as calling the constructor.
   */
  public static MembersInjector<LivingRoomCourseWareFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new LivingRoomCourseWareFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LivingRoomCourseWareFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
