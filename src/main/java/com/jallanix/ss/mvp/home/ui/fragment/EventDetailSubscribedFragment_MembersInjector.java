/*
 * Sets the presenter on EventDetailSubscribedFragment for Dagger. create wraps a CoursePresenter
 * provider. injectMembers takes an instance from that provider and passes it to
 * BaseFragment_MembersInjector.injectMPresenter, which is how mPresenter becomes available to the
 * fragment's initData and dialog actions.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailSubscribedFragment_MembersInjector implements MembersInjector<com.jallanix.ss.mvp.home.ui.fragment.EventDetailSubscribedFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public EventDetailSubscribedFragment_MembersInjector(
      Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<com.jallanix.ss.mvp.home.ui.fragment.EventDetailSubscribedFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new EventDetailSubscribedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EventDetailSubscribedFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
