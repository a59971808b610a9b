/*
 * A Dagger members injector that fills BrainstormingInfoDialog's mPresenter. Each injectMembers
 * call takes a presenter from the Provider and assigns it straight to the field. That direct
 * assignment needs the field to be non-private and the injector to share the dialog's package.
 */
package com.jallanix.student.mvp.ui.dialog;

import com.jallanix.student.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrainstormingInfoDialog_MembersInjector implements MembersInjector<BrainstormingInfoDialog> {
  private final Provider<MainPresenter> mPresenterProvider;

  public BrainstormingInfoDialog_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrainstormingInfoDialog> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new BrainstormingInfoDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrainstormingInfoDialog instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BrainstormingInfoDialog instance, MainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
