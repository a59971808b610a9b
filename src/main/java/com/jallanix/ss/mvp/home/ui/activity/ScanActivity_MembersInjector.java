/*
 * Injects a HomePresenter into a ScanActivity: create wraps the provider, and each injectMembers
 * call takes one presenter from it and hands it to the base activity's presenter injector.
 */
package com.jallanix.ss.mvp.home.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ScanActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ScanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    // Whether each call gets a fresh presenter or a shared one depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
