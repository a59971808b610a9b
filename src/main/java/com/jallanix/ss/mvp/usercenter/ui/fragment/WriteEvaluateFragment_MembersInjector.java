/*
 * Gives WriteEvaluateFragment its presenter when the component injects the fragment. The component
 * calls injectMembers with the fragment, and the provider is resolved once per call.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that gives WriteEvaluateFragment its presenter.
 */
public final class WriteEvaluateFragment_MembersInjector implements MembersInjector<WriteEvaluateFragment> {
  /**
   * Resolved on every injectMembers call, so with an unscoped binding each injected fragment gets
   * its own presenter.
   */
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public WriteEvaluateFragment_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WriteEvaluateFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new WriteEvaluateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WriteEvaluateFragment instance) {
    // The presenter is set through the base fragment's injector helper.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
