/*
 * Supplies a TeacherInterctGroupFragment with its presenter. Each injectMembers call takes one
 * MainPresenter from the held Dagger Provider and passes it to the BaseFragment injector, which
 * sets the fragment's presenter field.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherInterctGroupFragment_MembersInjector implements MembersInjector<TeacherInterctGroupFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherInterctGroupFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherInterctGroupFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherInterctGroupFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherInterctGroupFragment instance) {
    // The provider's binding scope decides whether this presenter instance is new or shared; this
    // class only forwards it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
