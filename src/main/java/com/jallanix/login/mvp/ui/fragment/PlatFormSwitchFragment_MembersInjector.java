/*
 * Gives PlatFormSwitchFragment its presenter: injectMembers takes a LoginPresenter from the
 * provider and hands it to the base fragment's presenter injection.
 */
package com.jallanix.login.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlatFormSwitchFragment_MembersInjector implements MembersInjector<PlatFormSwitchFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public PlatFormSwitchFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlatFormSwitchFragment> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new PlatFormSwitchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlatFormSwitchFragment instance) {
    // get() is called once per injection; whether repeated injections share one presenter depends
    // on the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
