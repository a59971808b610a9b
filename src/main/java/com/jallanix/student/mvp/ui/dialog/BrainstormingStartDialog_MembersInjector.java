/*
 * Supplies BrainstormingStartDialog's presenter. create wraps a Provider, and injectMembers asks
 * it for one MainPresenter per call. That presenter is stored through the static injectMPresenter,
 * which writes the protected field directly because both classes share a package. Whether each
 * injection gets a new presenter depends on the provider's scope.
 */
package com.jallanix.student.mvp.ui.dialog;

import com.jallanix.student.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrainstormingStartDialog_MembersInjector implements MembersInjector<BrainstormingStartDialog> {
  private final Provider<MainPresenter> mPresenterProvider;

  public BrainstormingStartDialog_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrainstormingStartDialog> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new BrainstormingStartDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrainstormingStartDialog instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BrainstormingStartDialog instance, MainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
