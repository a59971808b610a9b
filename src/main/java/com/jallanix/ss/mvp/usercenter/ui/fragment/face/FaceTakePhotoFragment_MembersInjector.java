/*
 * Dagger members injector for the face photo fragment: it holds a presenter provider and, on each
 * injectMembers call, gets a presenter from it and sets it through the base fragment's injector.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment.face;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceTakePhotoFragment_MembersInjector implements MembersInjector<FaceTakePhotoFragment> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public FaceTakePhotoFragment_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FaceTakePhotoFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new FaceTakePhotoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FaceTakePhotoFragment instance) {
    // The provider is called on every injection, so whether the presenter is shared depends on how
    // the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
