/*
 * Dagger members injector for the template page. create wraps a presenter provider, and
 * injectMembers gets a presenter from it and stores it through the base fragment's injector.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateBigFrament_MembersInjector implements MembersInjector<TemplateBigFrament> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TemplateBigFrament_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TemplateBigFrament> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TemplateBigFrament_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TemplateBigFrament instance) {
    // Each call asks the provider again, so its scoping decides whether instances share one
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
