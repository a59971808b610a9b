/*
 * Supplies the random group list fragment's presenter through Dagger's MembersInjector contract:
 * the injector keeps a Provider of MainPresenter, and injectMembers asks it for an instance and
 * hands that to the base fragment's presenter setter.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherRandomGroupListFragment_MembersInjector implements MembersInjector<TeacherRandomGroupListFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherRandomGroupListFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherRandomGroupListFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherRandomGroupListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherRandomGroupListFragment instance) {
    // Each call asks the provider again, so whether the same presenter comes back depends on how
    // that provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
