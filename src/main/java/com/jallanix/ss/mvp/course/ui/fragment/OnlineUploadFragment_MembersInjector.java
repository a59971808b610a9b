/*
 * Hands a CoursePresenter to an OnlineUploadFragment during Dagger member injection. The provider
 * is stored when the injector is built, through the constructor or create. Each injectMembers call
 * takes one get() from it and passes the result to BaseFragment's presenter injector, so the
 * fragment gets its presenter under whatever scope the provider uses.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineUploadFragment_MembersInjector
    implements MembersInjector<OnlineUploadFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public OnlineUploadFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnlineUploadFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new OnlineUploadFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnlineUploadFragment instance) {
    // The presenter is set through the base fragment's injector because the field it fills is
    // declared there.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
