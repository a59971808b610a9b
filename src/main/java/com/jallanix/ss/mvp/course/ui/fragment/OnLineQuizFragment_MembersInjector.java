/*
 * Supplies OnLineQuizFragment with its CoursePresenter: when injectMembers runs, it takes a
 * presenter from the provider and passes it to the base fragment's injector, which stores it.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnLineQuizFragment_MembersInjector implements MembersInjector<OnLineQuizFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public OnLineQuizFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnLineQuizFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new OnLineQuizFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnLineQuizFragment instance) {
    // Storing the presenter is delegated to BaseFragment_MembersInjector, so the field this sets
    // belongs to the base class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
