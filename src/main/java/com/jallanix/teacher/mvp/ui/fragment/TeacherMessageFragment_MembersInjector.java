/*
 * Supplies the fragment's presenter. A Provider of MainPresenter is kept from construction or
 * create, and each injectMembers call takes one presenter from it and has BaseFragment's injector
 * set it on the fragment.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherMessageFragment_MembersInjector implements MembersInjector<TeacherMessageFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherMessageFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherMessageFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherMessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherMessageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
