/*
 * Puts the presenter into HomeWebDiscoveryFragment. create wraps a HomePresenter provider, and
 * each injectMembers call asks that provider for a presenter. It then passes it to the base
 * fragment's presenter injector, which fills mPresenter.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeWebDiscoveryFragment_MembersInjector implements MembersInjector<HomeWebDiscoveryFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeWebDiscoveryFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeWebDiscoveryFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new HomeWebDiscoveryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeWebDiscoveryFragment instance) {
    // Runs during DaggerHomeComponent's inject in setupFragmentComponent, before initData uses
    // mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
