/*
 * Sets the presenter on a LocalFileActivity for Dagger. It holds a Provider of
 * UserCenterPresenter, and injectMembers passes whatever that provider returns to
 * BaseActivity_MembersInjector.injectMPresenter. create is a static factory that wraps the given
 * provider.
 */
package com.jallanix.ss.mvp.usercenter.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalFileActivity_MembersInjector implements MembersInjector<LocalFileActivity> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public LocalFileActivity_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LocalFileActivity> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new LocalFileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocalFileActivity instance) {
    // The provider is queried on each injection, so its own scope decides whether activities share
    // a presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
