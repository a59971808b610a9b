/*
 * Injects MineWriteBoardCourseBookFragment by getting a UserCenterPresenter from the provider and
 * passing it to the base-fragment injector, which sets the fragment's presenter field.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineWriteBoardCourseBookFragment_MembersInjector implements MembersInjector<MineWriteBoardCourseBookFragment> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public MineWriteBoardCourseBookFragment_MembersInjector(
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineWriteBoardCourseBookFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new MineWriteBoardCourseBookFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineWriteBoardCourseBookFragment instance) {
    // The provider is asked again on each injection, so how its scope is set decides whether
    // fragments share a presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
