/*
 * Supplies CourseCircleMessageHistoryActivity's presenter during Dagger injection. The provider
 * passed to create or to the constructor is kept. Each injectMembers call takes a value from it
 * and hands that value to BaseActivity_MembersInjector, which sets the activity's presenter field.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 消息历史
 */
public final class CourseCircleMessageHistoryActivity_MembersInjector implements MembersInjector<CourseCircleMessageHistoryActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public CourseCircleMessageHistoryActivity_MembersInjector(
      Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseCircleMessageHistoryActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new CourseCircleMessageHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseCircleMessageHistoryActivity instance) {
    // Whether get returns a new or a shared HomePresenter depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
