/*
 * Gives a notebook fragment its presenter. create stores the provider, and each injectMembers call
 * takes a presenter from that provider and passes it to the base fragment's presenter setter.
 * Whether calls share one presenter depends on the provider's scope.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineWriteBoardNoteBookFragment_MembersInjector
    implements MembersInjector<MineWriteBoardNoteBookFragment> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public MineWriteBoardNoteBookFragment_MembersInjector(
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineWriteBoardNoteBookFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new MineWriteBoardNoteBookFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineWriteBoardNoteBookFragment instance) {
    // The provider is asked again on every call, never when the injector is created.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
