/*
 * Gives the login fragment its LoginPresenter. injectMembers takes one instance from the provider
 * and stores it through BaseFragment_MembersInjector when the Dagger component injects the
 * fragment in setupFragmentComponent.
 */
package com.jallanix.login.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsCodeLoginFragment_MembersInjector implements MembersInjector<SmsCodeLoginFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public SmsCodeLoginFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SmsCodeLoginFragment> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new SmsCodeLoginFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SmsCodeLoginFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
