/*
 * Puts the CoursePresenter into LivingRoomActivity. injectMembers takes one presenter from the
 * provider on each call and passes it to BaseActivity_MembersInjector.injectMPresenter. That
 * method sets the field the base activity declares, instead of a field on LivingRoomActivity
 * itself.
 */
package com.jallanix.ss.mvp.course.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivingRoomActivity_MembersInjector implements MembersInjector<LivingRoomActivity> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public LivingRoomActivity_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LivingRoomActivity> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new LivingRoomActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LivingRoomActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
