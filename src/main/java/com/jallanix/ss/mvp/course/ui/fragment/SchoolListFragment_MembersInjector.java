/*
 * Supplies the fragment's presenter for Dagger. It keeps a provider for CoursePresenter and, on
 * injectMembers, takes one instance and stores it in the fragment through the BaseFragment
 * injector.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolListFragment_MembersInjector implements MembersInjector<SchoolListFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public SchoolListFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchoolListFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new SchoolListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolListFragment instance) {
    // Calls mPresenterProvider.get() once per injection, so the fragment receives whatever
    // instance the provider returns at that moment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
