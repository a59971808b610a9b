/*
 * Injects a PlatformSettingsFragment by taking a LoginPresenter from the provider and assigning it
 * through BaseFragment_MembersInjector. Each injectMembers call calls get() once, so whether
 * fragments share a presenter depends on the provider's scope.
 */
package com.jallanix.login.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.login.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlatformSettingsFragment_MembersInjector implements MembersInjector<PlatformSettingsFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public PlatformSettingsFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory doing the same as the constructor, for callers that hold only the provider.
   */
  public static MembersInjector<PlatformSettingsFragment> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new PlatformSettingsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlatformSettingsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
