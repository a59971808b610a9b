/*
 * Dagger member injection for CourseCircleHomeActivity: a stored HomePresenter provider is asked
 * for a presenter on every injectMembers call, and BaseActivity_MembersInjector.injectMPresenter
 * sets that presenter on the activity.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Whether activities share one HomePresenter depends only on the provider's scope, since get is
 * called on each injection.
 */
public final class CourseCircleHomeActivity_MembersInjector implements MembersInjector<CourseCircleHomeActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public CourseCircleHomeActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseCircleHomeActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new CourseCircleHomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseCircleHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
