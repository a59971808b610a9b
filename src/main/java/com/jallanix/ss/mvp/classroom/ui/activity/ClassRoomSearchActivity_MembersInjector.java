/*
 * Puts a HomePresenter into ClassRoomSearchActivity. injectMembers asks the provider given to
 * create or to the constructor for an instance. It then passes that instance to
 * BaseActivity_MembersInjector, which stores it as the activity's mPresenter.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassRoomSearchActivity_MembersInjector implements MembersInjector<ClassRoomSearchActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ClassRoomSearchActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassRoomSearchActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new ClassRoomSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassRoomSearchActivity instance) {
    // The provider is asked again on each injection; nothing is cached here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
