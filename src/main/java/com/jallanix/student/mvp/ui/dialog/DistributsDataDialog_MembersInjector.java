/*
 * Sets DistributsDataDialog's mPresenter field. injectMembers takes one MainPresenter from the
 * Provider given to create or the constructor. It hands that presenter to the static
 * injectMPresenter, which assigns the protected field directly because both classes live in the
 * same package.
 */
package com.jallanix.student.mvp.ui.dialog;

import com.jallanix.student.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistributsDataDialog_MembersInjector implements MembersInjector<DistributsDataDialog> {
  private final Provider<MainPresenter> mPresenterProvider;

  public DistributsDataDialog_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DistributsDataDialog> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new DistributsDataDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DistributsDataDialog instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DistributsDataDialog instance, MainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
