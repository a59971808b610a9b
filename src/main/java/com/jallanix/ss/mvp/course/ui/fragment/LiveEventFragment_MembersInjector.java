/*
 * Supplies LiveEventFragment's presenter: each injectMembers call takes a CoursePresenter from the
 * provider and stores it as the fragment's mPresenter through the base fragment's injector.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveEventFragment_MembersInjector implements MembersInjector<LiveEventFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public LiveEventFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider, the same as calling the constructor.
   */
  public static MembersInjector<LiveEventFragment> create(Provider<CoursePresenter> mPresenterProvider) {
    return new LiveEventFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveEventFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
