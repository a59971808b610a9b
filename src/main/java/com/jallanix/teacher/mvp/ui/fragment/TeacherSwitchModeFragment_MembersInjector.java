/*
 * Supplies a TeacherSwitchModeFragment with its MainPresenter. create wraps the presenter
 * provider. injectMembers takes one presenter from the provider and stores it through the
 * BaseFragment field injector, which is what makes mPresenter usable in initData.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherSwitchModeFragment_MembersInjector implements MembersInjector<TeacherSwitchModeFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherSwitchModeFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherSwitchModeFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherSwitchModeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherSwitchModeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
