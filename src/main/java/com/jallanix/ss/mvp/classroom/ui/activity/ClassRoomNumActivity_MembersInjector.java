/*
 * Gives a ClassRoomNumActivity its HomePresenter in the same way as the admin videos injector:
 * create wraps the provider, and injectMembers sets one presenter from it through the base
 * activity's presenter injector.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassRoomNumActivity_MembersInjector implements MembersInjector<ClassRoomNumActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ClassRoomNumActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassRoomNumActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ClassRoomNumActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassRoomNumActivity instance) {
    // A new get() call is made for each injection, so how instances are shared follows the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
