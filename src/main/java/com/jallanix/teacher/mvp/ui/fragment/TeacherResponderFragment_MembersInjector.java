/*
 * A Dagger members injector that sets the MainPresenter on a TeacherResponderFragment through
 * BaseFragment_MembersInjector. It asks its provider for the presenter on each injectMembers call.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherResponderFragment_MembersInjector implements MembersInjector<TeacherResponderFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherResponderFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherResponderFragment> create(Provider<MainPresenter> mPresenterProvider) {
    return new TeacherResponderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherResponderFragment instance) {
    // Whether this returns a shared presenter or a new one depends on how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
