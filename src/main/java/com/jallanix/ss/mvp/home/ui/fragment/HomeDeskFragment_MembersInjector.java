/*
 * Dagger members injector for HomeDeskFragment. It keeps a provider of HomePresenter, and on every
 * injectMembers call it takes one presenter from that provider and stores it in the base
 * fragment's presenter field through BaseFragment_MembersInjector.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeDeskFragment_MembersInjector implements MembersInjector<HomeDeskFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeDeskFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeDeskFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeDeskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeDeskFragment instance) {
    // get() runs once per injection and nothing is cached in this class, so each fragment instance
    // receives whatever the provider yields at that moment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
