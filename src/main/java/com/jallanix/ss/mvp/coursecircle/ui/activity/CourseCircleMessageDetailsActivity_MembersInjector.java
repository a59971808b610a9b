/*
 * Dagger member injection for CourseCircleMessageDetailsActivity, built the same way as the home
 * screen's: each injectMembers call takes a HomePresenter from the stored provider and passes it
 * to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCircleMessageDetailsActivity_MembersInjector implements MembersInjector<CourseCircleMessageDetailsActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public CourseCircleMessageDetailsActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory identical to the constructor; the injector keeps no state besides the provider,
   * so one instance can serve many activities.
   */
  public static MembersInjector<CourseCircleMessageDetailsActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new CourseCircleMessageDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseCircleMessageDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
