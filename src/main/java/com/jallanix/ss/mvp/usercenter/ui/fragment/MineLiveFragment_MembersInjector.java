/*
 * Sets the presenter on a MineLiveFragment: injectMembers takes a presenter from the provider
 * given at construction and assigns it through the base fragment's injector; create is a static
 * factory for the same object.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineLiveFragment_MembersInjector implements MembersInjector<MineLiveFragment> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public MineLiveFragment_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineLiveFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new MineLiveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineLiveFragment instance) {
    // get() is called on every injection.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
