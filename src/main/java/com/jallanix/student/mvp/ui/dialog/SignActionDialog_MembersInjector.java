/*
 * Puts a MainPresenter into a SignActionDialog. Each injectMembers call takes one presenter from
 * the provider and writes it straight into the dialog's mPresenter field. This works because that
 * field is protected and this class is in the same package.
 */
package com.jallanix.student.mvp.ui.dialog;

import com.jallanix.student.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignActionDialog_MembersInjector implements MembersInjector<SignActionDialog> {
  private final Provider<MainPresenter> mPresenterProvider;

  public SignActionDialog_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignActionDialog> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new SignActionDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignActionDialog instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so it can set the field without an injector instance.
   */
  public static void injectMPresenter(SignActionDialog instance, MainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
