/*
 * Supplies OnLineTextFragment with its CoursePresenter: when injectMembers runs, it takes a
 * presenter from the provider and passes it to the base fragment's injector.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLineTextFragment_MembersInjector implements MembersInjector<OnLineTextFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public OnLineTextFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnLineTextFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new OnLineTextFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnLineTextFragment instance) {
    // The base injector stores the presenter, which the submit handler later reads as mPresenter
    // to call commitWork.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
