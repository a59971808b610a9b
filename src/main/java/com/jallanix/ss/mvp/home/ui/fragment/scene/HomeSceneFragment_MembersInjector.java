/*
 * Supplies HomeSceneFragment with its presenter: it keeps the presenter provider given at
 * construction and, on each injectMembers call, passes one presenter from it to the base
 * fragment's injector.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scene;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeSceneFragment_MembersInjector implements MembersInjector<HomeSceneFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeSceneFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeSceneFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new HomeSceneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeSceneFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
