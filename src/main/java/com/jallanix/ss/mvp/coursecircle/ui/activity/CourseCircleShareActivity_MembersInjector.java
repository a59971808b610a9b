/*
 * Dagger members injector for CourseCircleShareActivity: it holds a HomePresenter provider, and
 * injectMembers takes an instance from it and stores it as the activity's presenter through the
 * base activity injector.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCircleShareActivity_MembersInjector implements MembersInjector<CourseCircleShareActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public CourseCircleShareActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseCircleShareActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new CourseCircleShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseCircleShareActivity instance) {
    // Calls get() on each injection; whether instances are shared depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
