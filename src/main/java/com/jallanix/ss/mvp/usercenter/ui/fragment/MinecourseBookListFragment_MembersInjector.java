/*
 * Gives a course book list fragment its presenter. create stores the provider, and each
 * injectMembers call takes a presenter from it and passes it to the base fragment's presenter
 * setter, so the fragment's presenter field is set only once this runs.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinecourseBookListFragment_MembersInjector
    implements MembersInjector<MinecourseBookListFragment> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public MinecourseBookListFragment_MembersInjector(
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MinecourseBookListFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new MinecourseBookListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MinecourseBookListFragment instance) {
    // The provider is asked anew on each call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
