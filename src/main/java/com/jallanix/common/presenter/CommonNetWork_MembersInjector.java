/*
 * Sets CommonNetWork's mPresenter field: the injector holds a Provider of CommonPresenter, and
 * each injectMembers call takes a value from it and hands it to the static injectMPresenter, which
 * assigns the field directly because the field is protected and in the same package.
 */
package com.jallanix.common.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CommonNetWork_MembersInjector implements MembersInjector<CommonNetWork> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public CommonNetWork_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommonNetWork> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new CommonNetWork_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommonNetWork instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CommonNetWork instance, CommonPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
