/*
 * Gives ShowBigImageFragment its CoursePresenter. create stores a provider, and injectMembers gets
 * a presenter from it and writes it through the BaseFragment presenter setter.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowBigImageFragment_MembersInjector implements MembersInjector<ShowBigImageFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public ShowBigImageFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowBigImageFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new ShowBigImageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowBigImageFragment instance) {
    // Each injection calls get again. Whether that returns a new presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
