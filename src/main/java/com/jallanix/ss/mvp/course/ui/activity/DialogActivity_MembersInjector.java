/*
 * Puts the CoursePresenter into DialogActivity. The injector keeps a provider, and injectMembers
 * takes one presenter from it on each call and writes it to the activity's mPresenter field
 * through the static injectMPresenter. That method can also be called directly with any presenter.
 */
package com.jallanix.ss.mvp.course.ui.activity;

import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogActivity_MembersInjector implements MembersInjector<DialogActivity> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public DialogActivity_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DialogActivity> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new DialogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DialogActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DialogActivity instance, CoursePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
