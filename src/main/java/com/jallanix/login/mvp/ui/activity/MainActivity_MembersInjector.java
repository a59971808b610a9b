/*
 * Dagger members injector for MainActivity. Each injectMembers call takes a LoginPresenter from
 * the provider and sets it as the activity's presenter through BaseActivity_MembersInjector;
 * create and the constructor only store the provider.
 */
package com.jallanix.login.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jallanix.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<LoginPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
