/*
 * Gives the random grouping fragment its presenter under Dagger's MembersInjector contract: a
 * Provider of MainPresenter is held, and injectMembers passes one instance from it to the base
 * fragment's presenter setter.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherRandomGroupingFragment_MembersInjector implements MembersInjector<TeacherRandomGroupingFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherRandomGroupingFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherRandomGroupingFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherRandomGroupingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherRandomGroupingFragment instance) {
    // The provider is queried on every call, so reuse of a presenter instance depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
