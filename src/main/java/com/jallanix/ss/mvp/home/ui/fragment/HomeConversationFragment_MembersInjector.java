/*
 * Sets the presenter on HomeConversationFragment for Dagger. create wraps a HomePresenter
 * provider. injectMembers takes an instance from that provider and passes it to
 * BaseFragment_MembersInjector.injectMPresenter, which stores it in the fragment's mPresenter.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeConversationFragment_MembersInjector implements MembersInjector<HomeConversationFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeConversationFragment_MembersInjector(
      Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeConversationFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new HomeConversationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeConversationFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
