/*
 * Dagger members injector for CourseDetailSubscribedFragment. It keeps a CoursePresenter provider,
 * and injectMembers passes one presenter from it to the base fragment's presenter setter. This
 * happens even though the fragment's own setupFragmentComponent does nothing.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CourseDetailSubscribedFragment_MembersInjector implements MembersInjector<CourseDetailSubscribedFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseDetailSubscribedFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailSubscribedFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseDetailSubscribedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailSubscribedFragment instance) {
    // The presenter is fetched from the provider on each call and handed to the shared
    // base-fragment setter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
