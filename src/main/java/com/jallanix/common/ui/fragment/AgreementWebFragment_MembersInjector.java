/*
 * Sets the presenter on an AgreementWebFragment as a Dagger MembersInjector: the constructor or
 * create keeps the presenter Provider, and each injectMembers call takes one presenter from it and
 * hands it to BaseFragment_MembersInjector to store.
 */
package com.jallanix.common.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.common.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementWebFragment_MembersInjector implements MembersInjector<AgreementWebFragment> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public AgreementWebFragment_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AgreementWebFragment> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new AgreementWebFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AgreementWebFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
