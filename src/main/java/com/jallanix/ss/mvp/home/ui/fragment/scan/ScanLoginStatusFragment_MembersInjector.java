/*
 * Gives a ScanLoginStatusFragment its presenter. injectMembers asks the provider for a
 * HomePresenter and stores it into mPresenter through BaseFragment's injector. The constructor and
 * create only hold the provider, so no presenter is requested until injection runs.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scan;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ScanLoginStatusFragment_MembersInjector implements MembersInjector<ScanLoginStatusFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ScanLoginStatusFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanLoginStatusFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ScanLoginStatusFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanLoginStatusFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
