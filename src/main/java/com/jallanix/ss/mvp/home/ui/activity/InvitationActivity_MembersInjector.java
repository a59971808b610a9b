/*
 * Sets InvitationActivity's presenter. injectMembers takes a HomePresenter from the provider given
 * at construction and hands it to BaseActivity_MembersInjector.injectMPresenter, which stores it
 * in mPresenter. create is a static factory for the same injector.
 */
package com.jallanix.ss.mvp.home.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationActivity_MembersInjector implements MembersInjector<InvitationActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public InvitationActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvitationActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new InvitationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvitationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
