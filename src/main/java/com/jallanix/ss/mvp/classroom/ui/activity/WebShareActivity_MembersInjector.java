/*
 * Supplies the HomePresenter that WebShareActivity's base class holds. create wraps a Provider,
 * and injectMembers asks that provider for a presenter and hands it to BaseActivity's presenter
 * injector. DaggerHomeComponent's inject uses this injector during setupActivityComponent.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebShareActivity_MembersInjector implements MembersInjector<WebShareActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public WebShareActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebShareActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new WebShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebShareActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
