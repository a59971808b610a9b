/*
 * Gives EvaluateDetailsFragment its presenter. injectMembers takes a UserCenterPresenter from the
 * provider passed at construction and hands it to BaseFragment_MembersInjector.injectMPresenter.
 * create is a static factory that does the same as the constructor, and the provider is asked
 * again on every injectMembers call.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.usercenter.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvaluateDetailsFragment_MembersInjector implements MembersInjector<EvaluateDetailsFragment> {
  private final Provider<UserCenterPresenter> mPresenterProvider;

  public EvaluateDetailsFragment_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluateDetailsFragment> create(
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new EvaluateDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluateDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
