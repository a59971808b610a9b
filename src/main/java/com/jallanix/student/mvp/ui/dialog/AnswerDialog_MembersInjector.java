/*
 * A Dagger members injector that fills AnswerDialog's mPresenter. Each injectMembers call takes a
 * presenter from the Provider and assigns it straight to the field. That direct assignment needs
 * the field to be non-private and the injector to share the dialog's package.
 */
package com.jallanix.student.mvp.ui.dialog;

import com.jallanix.student.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerDialog_MembersInjector implements MembersInjector<AnswerDialog> {
  private final Provider<MainPresenter> mPresenterProvider;

  public AnswerDialog_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnswerDialog> create(Provider<MainPresenter> mPresenterProvider) {
    return new AnswerDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnswerDialog instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AnswerDialog instance, MainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
