/*
 * Dagger members injector for AmendPswFragment. Each injectMembers call gets a LoginPresenter from
 * the stored provider and assigns it to the fragment's presenter through
 * BaseFragment_MembersInjector.
 */
package com.jallanix.login.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmendPswFragment_MembersInjector implements MembersInjector<AmendPswFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public AmendPswFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AmendPswFragment> create(Provider<LoginPresenter> mPresenterProvider) {
    return new AmendPswFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AmendPswFragment instance) {
    // The provider is asked on every injection, so whether fragments share a presenter depends on
    // its scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
