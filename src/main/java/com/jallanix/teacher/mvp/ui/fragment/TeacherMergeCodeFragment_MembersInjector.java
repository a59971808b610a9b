/*
 * Supplies a TeacherMergeCodeFragment's presenter from a Provider when Dagger injects its members.
 * The provider is stored once and queried on each injectMembers call, so every injection gets
 * whatever instance the provider returns at that moment.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherMergeCodeFragment_MembersInjector implements MembersInjector<TeacherMergeCodeFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherMergeCodeFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherMergeCodeFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherMergeCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherMergeCodeFragment instance) {
    // Sets the presenter field declared in BaseFragment through that class's own injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
