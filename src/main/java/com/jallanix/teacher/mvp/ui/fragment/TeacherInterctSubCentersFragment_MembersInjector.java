/*
 * Supplies the fragment's presenter. Dagger builds this injector with a MainPresenter provider,
 * and injectMembers takes one presenter from that provider and hands it to BaseFragment's injector
 * to assign. It runs from the component's inject call in the fragment's setupFragmentComponent.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherInterctSubCentersFragment_MembersInjector implements MembersInjector<TeacherInterctSubCentersFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherInterctSubCentersFragment_MembersInjector(
      Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherInterctSubCentersFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherInterctSubCentersFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherInterctSubCentersFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
