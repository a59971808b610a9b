/*
 * Dagger members injector for CourseCircleUserInfoActivity: it keeps a HomePresenter provider, and
 * injectMembers takes an instance from that provider and stores it as the activity's presenter
 * through the base activity injector.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCircleUserInfoActivity_MembersInjector implements MembersInjector<CourseCircleUserInfoActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public CourseCircleUserInfoActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseCircleUserInfoActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new CourseCircleUserInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseCircleUserInfoActivity instance) {
    // Calls get() on each injection; whether instances are shared depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
