/*
 * Injects MineWriteBoardAnyTimeBooksFragment by taking a UserCenterPresenter from the provider and
 * handing it to the base-fragment injector, which sets it as the fragment's presenter.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineWriteBoardAnyTimeBooksFragment_MembersInjector implements MembersInjector<MineWriteBoardAnyTimeBooksFragment> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public MineWriteBoardAnyTimeBooksFragment_MembersInjector(
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineWriteBoardAnyTimeBooksFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new MineWriteBoardAnyTimeBooksFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineWriteBoardAnyTimeBooksFragment instance) {
    // get() runs on every injection, so whether each fragment receives its own presenter depends
    // on how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
