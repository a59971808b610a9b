/*
 * Supplies a TeacherTestSurveyFragment with its presenter for Dagger: create wraps a MainPresenter
 * provider, and injectMembers takes a presenter from it and stores it as the fragment's mPresenter
 * through BaseFragment_MembersInjector.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherTestSurveyFragment_MembersInjector implements MembersInjector<TeacherTestSurveyFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherTestSurveyFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherTestSurveyFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherTestSurveyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherTestSurveyFragment instance) {
    // A new get() call on every injection; whether it returns a shared instance depends on the
    // provider's binding.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
