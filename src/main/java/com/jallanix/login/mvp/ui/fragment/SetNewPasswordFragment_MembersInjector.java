/*
 * Supplies the new-password fragment's presenter. The constructor or create() keeps a
 * LoginPresenter provider. Each injectMembers call asks the provider for a presenter and stores it
 * in the fragment's mPresenter through the base fragment's injector. injectMembers has to run
 * before the fragment uses mPresenter.
 */
package com.jallanix.login.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetNewPasswordFragment_MembersInjector implements MembersInjector<SetNewPasswordFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public SetNewPasswordFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetNewPasswordFragment> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new SetNewPasswordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetNewPasswordFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
