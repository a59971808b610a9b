/*
 * Lets Dagger set the fragment's presenter: the injector holds a HomePresenter provider and, in
 * injectMembers, takes one presenter from it and stores it through BaseFragment's mPresenter
 * injection.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scene;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeSceneNewBuildCourseListFragment_MembersInjector
    implements MembersInjector<HomeSceneNewBuildCourseListFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeSceneNewBuildCourseListFragment_MembersInjector(
      Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeSceneNewBuildCourseListFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new HomeSceneNewBuildCourseListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeSceneNewBuildCourseListFragment instance) {
    // The provider is asked on each call, so its scope decides whether the presenter is shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
