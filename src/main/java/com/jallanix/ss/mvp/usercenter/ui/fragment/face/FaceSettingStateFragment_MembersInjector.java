/*
 * Gives FaceSettingStateFragment its presenter during injection. The component passes the fragment
 * to injectMembers, which resolves the provider once per call.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment.face;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that gives FaceSettingStateFragment its presenter.
 */
public final class FaceSettingStateFragment_MembersInjector implements MembersInjector<FaceSettingStateFragment> {
  /**
   * Resolved on every injectMembers call, so with an unscoped binding each injected fragment gets
   * its own presenter.
   */
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public FaceSettingStateFragment_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FaceSettingStateFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new FaceSettingStateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FaceSettingStateFragment instance) {
    // The presenter is set through the base fragment's injector helper.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
