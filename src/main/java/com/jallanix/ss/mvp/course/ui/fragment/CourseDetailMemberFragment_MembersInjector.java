/*
 * Gives a CourseDetailMemberFragment its presenter: injectMembers takes a CoursePresenter from the
 * stored provider and passes it with the fragment to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailMemberFragment_MembersInjector implements MembersInjector<CourseDetailMemberFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;


  public CourseDetailMemberFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider
  ) {
    this.mPresenterProvider = mPresenterProvider;

  }

  /**
   * Factory equivalent of the constructor; the provider is queried only when injectMembers runs,
   * not here.
   */
  public static MembersInjector<CourseDetailMemberFragment> create(Provider<CoursePresenter> mPresenterProvider
  ) {
    return new CourseDetailMemberFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailMemberFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
