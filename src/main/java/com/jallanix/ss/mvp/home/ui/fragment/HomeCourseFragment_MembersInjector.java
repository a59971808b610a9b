/*
 * Supplies HomeCourseFragment's presenter. Each injectMembers call takes a value from the
 * HomePresenter provider and hands it to the base fragment's presenter setter. The constructor and
 * create only store the provider, so nothing is resolved until injection.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCourseFragment_MembersInjector implements MembersInjector<HomeCourseFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeCourseFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeCourseFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeCourseFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
