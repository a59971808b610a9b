/*
 * Supplies a ClassRoomNumDetailsActivity with its HomePresenter. The provider given to create or
 * to the constructor is asked for a presenter each time injectMembers runs. The result is stored
 * through BaseActivity_MembersInjector into the activity's mPresenter.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassRoomNumDetailsActivity_MembersInjector implements MembersInjector<ClassRoomNumDetailsActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ClassRoomNumDetailsActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassRoomNumDetailsActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new ClassRoomNumDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassRoomNumDetailsActivity instance) {
    // get() is called on every injection and the result is not cached here, so the provider alone
    // decides whether two activities share one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
