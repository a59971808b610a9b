/*
 * Sets the presenter on a CourseIntroduceFragment as a Dagger MembersInjector: the constructor or
 * create keeps the presenter Provider, and each injectMembers call takes a presenter from it and
 * passes it to BaseFragment_MembersInjector, which stores it on the fragment.
 */
package com.jallanix.common.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.common.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseIntroduceFragment_MembersInjector implements MembersInjector<CourseIntroduceFragment> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public CourseIntroduceFragment_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseIntroduceFragment> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new CourseIntroduceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseIntroduceFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
