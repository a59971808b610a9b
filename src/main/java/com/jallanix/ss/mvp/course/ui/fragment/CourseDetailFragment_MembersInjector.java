/*
 * Supplies CourseDetailFragment with its presenter. create wraps a Provider of CoursePresenter,
 * and injectMembers asks that provider for an instance on each call and passes it with the
 * fragment to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailFragment_MembersInjector implements MembersInjector<CourseDetailFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseDetailFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseDetailFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailFragment instance) {
    // Provider.get() is called on every injection, so whether fragments share a presenter depends
    // on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
