/*
 * Injects the resource details fragment's presenter through Dagger's MembersInjector contract: the
 * held Provider of MainPresenter yields an instance, which injectMembers passes to the base
 * fragment's presenter setter.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherRescourceDetailsFragment_MembersInjector implements MembersInjector<TeacherRescourceDetailsFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherRescourceDetailsFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherRescourceDetailsFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherRescourceDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherRescourceDetailsFragment instance) {
    // A new get on each call; whether the same presenter is returned depends on how the provider
    // is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
