/*
 * Supplies the real-name fragment's presenter. It keeps a LoginPresenter provider and, on each
 * injectMembers call, takes a presenter from it and stores it in mPresenter through the base
 * fragment's injector. This must happen before the fragment's clicks call mPresenter.
 */
package com.jallanix.login.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetRealNameFragment_MembersInjector implements MembersInjector<SetRealNameFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public SetRealNameFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetRealNameFragment> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new SetRealNameFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetRealNameFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
