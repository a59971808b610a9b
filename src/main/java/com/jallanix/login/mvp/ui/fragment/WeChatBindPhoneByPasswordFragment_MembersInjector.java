/*
 * Supplies a WeChatBindPhoneByPasswordFragment with its LoginPresenter. A Provider is held from
 * construction, and each injectMembers call takes a presenter from it and sets it through the
 * shared BaseFragment injector.
 */
package com.jallanix.login.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeChatBindPhoneByPasswordFragment_MembersInjector implements MembersInjector<WeChatBindPhoneByPasswordFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public WeChatBindPhoneByPasswordFragment_MembersInjector(
      Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WeChatBindPhoneByPasswordFragment> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new WeChatBindPhoneByPasswordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WeChatBindPhoneByPasswordFragment instance) {
    // The presenter is fetched from the provider on every call and not cached, so what each
    // injected fragment receives depends on that provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
