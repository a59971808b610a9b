/*
 * Gives PlatSeetingFragment its presenter: injectMembers takes a LoginPresenter from the provider
 * and hands it to the base fragment's presenter injection.
 */
package com.jallanix.login.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlatSeetingFragment_MembersInjector implements MembersInjector<PlatSeetingFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public PlatSeetingFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlatSeetingFragment> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new PlatSeetingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlatSeetingFragment instance) {
    // get() is called on every injection; sharing one presenter across instances depends on the
    // provider behind it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
