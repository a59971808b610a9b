/*
 * Supplies CourseCirclePublishActivity's presenter during Dagger injection. The provider given to
 * create or to the constructor is kept, and each injectMembers call passes a value from it to
 * BaseActivity_MembersInjector, which sets the presenter field.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 *发布
 */
public final class CourseCirclePublishActivity_MembersInjector implements MembersInjector<CourseCirclePublishActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public CourseCirclePublishActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseCirclePublishActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new CourseCirclePublishActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseCirclePublishActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
