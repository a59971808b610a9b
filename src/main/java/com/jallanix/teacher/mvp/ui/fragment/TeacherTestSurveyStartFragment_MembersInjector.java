/*
 * Sets the fragment's presenter for Dagger. create wraps a presenter provider, and each
 * injectMembers call asks that provider for a presenter and hands it to the base fragment's
 * presenter setter.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherTestSurveyStartFragment_MembersInjector
    implements MembersInjector<TeacherTestSurveyStartFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherTestSurveyStartFragment_MembersInjector(
      Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherTestSurveyStartFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherTestSurveyStartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherTestSurveyStartFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
