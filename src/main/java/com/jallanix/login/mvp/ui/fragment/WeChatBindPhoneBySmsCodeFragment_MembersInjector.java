/*
 * Sets the LoginPresenter on a WeChatBindPhoneBySmsCodeFragment. On each injectMembers call it
 * asks the held Provider for a presenter and hands it to the shared BaseFragment injector.
 */
package com.jallanix.login.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeChatBindPhoneBySmsCodeFragment_MembersInjector implements MembersInjector<WeChatBindPhoneBySmsCodeFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public WeChatBindPhoneBySmsCodeFragment_MembersInjector(
      Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<WeChatBindPhoneBySmsCodeFragment> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new WeChatBindPhoneBySmsCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WeChatBindPhoneBySmsCodeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
