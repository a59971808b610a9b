/*
 * Injects the fragment's presenter. Each injectMembers call takes a value from the provider and
 * stores it in the base fragment's presenter field.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherTestSurveyResultFragment_MembersInjector
    implements MembersInjector<TeacherTestSurveyResultFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherTestSurveyResultFragment_MembersInjector(
      Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherTestSurveyResultFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherTestSurveyResultFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(TeacherTestSurveyResultFragment instance) {
    // Only the presenter is set here; accountService is filled by the router injector instead.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
