/*
 * Gives a TeacherAxisFragment its MainPresenter. Each injectMembers call takes one instance from
 * the provider stored at construction and sets it through the base-fragment mPresenter setter;
 * create is a static shortcut for the constructor.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherAxisFragment_MembersInjector implements MembersInjector<TeacherAxisFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherAxisFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherAxisFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherAxisFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherAxisFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
