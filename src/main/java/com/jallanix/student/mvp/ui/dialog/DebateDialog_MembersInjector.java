/*
 * Sets DebateDialog's mPresenter. injectMembers fetches one MainPresenter from the stored Provider
 * and assigns it through the static injectMPresenter, which writes the protected field directly
 * because both classes share a package. create is a factory for the same injector.
 */
package com.jallanix.student.mvp.ui.dialog;

import com.jallanix.student.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebateDialog_MembersInjector implements MembersInjector<DebateDialog> {
  private final Provider<MainPresenter> mPresenterProvider;

  public DebateDialog_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DebateDialog> create(Provider<MainPresenter> mPresenterProvider) {
    return new DebateDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DebateDialog instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DebateDialog instance, MainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
