/*
 * Gives SelectCourseMainClassRoomFragment its presenter for Dagger. It holds a CoursePresenter
 * provider from its constructor or create(). injectMembers takes one instance from the provider
 * and sets it on the fragment through the BaseFragment member injector.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCourseMainClassRoomFragment_MembersInjector implements MembersInjector<SelectCourseMainClassRoomFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public SelectCourseMainClassRoomFragment_MembersInjector(
      Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCourseMainClassRoomFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new SelectCourseMainClassRoomFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCourseMainClassRoomFragment instance) {
    // Asks the provider afresh on each injection, so the fragment gets whatever instance the
    // provider's scope yields at that time.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
