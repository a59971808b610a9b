/*
 * Dagger members injector for HomeMineFragment. It holds a provider of HomePresenter, and
 * injectMembers takes one presenter from it and passes it to the base fragment's presenter
 * injector. create is a static factory that does the same as the constructor.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMineFragment_MembersInjector implements MembersInjector<HomeMineFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeMineFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMineFragment> create(Provider<HomePresenter> mPresenterProvider) {
      return new HomeMineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMineFragment instance) {
    // The provider is asked again on each call, so whether instances are shared depends on how
    // that provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
