/*
 * Supplies a TeacherInterctStudentFragment with its presenter. Each injectMembers call takes one
 * MainPresenter from the held Dagger Provider and passes it to the BaseFragment injector, which
 * assigns the fragment's presenter field.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherInterctStudentFragment_MembersInjector implements MembersInjector<TeacherInterctStudentFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherInterctStudentFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherInterctStudentFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherInterctStudentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherInterctStudentFragment instance) {
    // The binding's scope in the Dagger graph decides whether this call yields a new presenter or
    // a shared one.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
