/*
 * Injects the fragment's presenter. The constructor and create only keep the provider. Each
 * injectMembers call asks the provider for a HomePresenter and stores it through the base
 * fragment's injector.
 */
package com.jallanix.ss.mvp.classroom.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllCourseCRFragment_MembersInjector implements MembersInjector<AllCourseCRFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public AllCourseCRFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllCourseCRFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new AllCourseCRFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllCourseCRFragment instance) {
    // Whether this yields a new or shared presenter depends on the provider it was given.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
