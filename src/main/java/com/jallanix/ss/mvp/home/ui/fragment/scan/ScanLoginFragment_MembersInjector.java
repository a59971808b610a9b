/*
 * Gives a ScanLoginFragment its presenter. injectMembers takes a HomePresenter from the provider
 * and stores it through BaseFragment's injector into mPresenter. create and the constructor only
 * keep the provider, so no presenter is requested until injection.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scan;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ScanLoginFragment_MembersInjector implements MembersInjector<ScanLoginFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ScanLoginFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanLoginFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ScanLoginFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanLoginFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
