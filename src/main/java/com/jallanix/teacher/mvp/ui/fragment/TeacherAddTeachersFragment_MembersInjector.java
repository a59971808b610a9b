/*
 * Gives a TeacherAddTeachersFragment its MainPresenter. The provider is held from construction, or
 * from the static create factory, and each injectMembers call fetches one instance from it and
 * hands it to the base-fragment setter for mPresenter.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherAddTeachersFragment_MembersInjector implements MembersInjector<TeacherAddTeachersFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherAddTeachersFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherAddTeachersFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherAddTeachersFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherAddTeachersFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
