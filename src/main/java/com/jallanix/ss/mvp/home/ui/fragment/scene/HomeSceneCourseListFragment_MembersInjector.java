/*
 * Hands the fragment its presenter: the injector is built around a presenter provider and, on each
 * injectMembers call, takes a presenter from it and stores it through the base fragment's
 * injector.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scene;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeSceneCourseListFragment_MembersInjector implements MembersInjector<HomeSceneCourseListFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeSceneCourseListFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeSceneCourseListFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new HomeSceneCourseListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeSceneCourseListFragment instance) {
    // Calls provider.get() on each injection; whether instances are shared depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
