/*
 * Gives a TeacherCreateShakeWebFragment its MainPresenter. The provider passed to create or the
 * constructor is kept, and each injectMembers call takes one presenter from it and passes it to
 * the base fragment's presenter injector.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherCreateShakeWebFragment_MembersInjector implements MembersInjector<TeacherCreateShakeWebFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherCreateShakeWebFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherCreateShakeWebFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherCreateShakeWebFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherCreateShakeWebFragment instance) {
    // Provider.get runs on each injection, so whether fragments share a presenter depends on how
    // the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
