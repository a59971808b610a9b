/*
 * Gives a ShowBigImageFragment its MainPresenter. Each injectMembers call asks the stored provider
 * for an instance and passes it to the base-fragment setter, so the provider alone decides whether
 * repeated injections share a presenter.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowBigImageFragment_MembersInjector implements MembersInjector<ShowBigImageFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public ShowBigImageFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowBigImageFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new ShowBigImageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowBigImageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
