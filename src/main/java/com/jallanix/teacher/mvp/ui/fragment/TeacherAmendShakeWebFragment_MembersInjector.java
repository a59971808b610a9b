/*
 * Gives a TeacherAmendShakeWebFragment its MainPresenter. The constructor, or create, stores a
 * provider, and each injectMembers call asks that provider for an instance and passes it to the
 * base-fragment setter, so a new presenter or a shared one depends only on the provider.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherAmendShakeWebFragment_MembersInjector implements MembersInjector<TeacherAmendShakeWebFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherAmendShakeWebFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherAmendShakeWebFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherAmendShakeWebFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherAmendShakeWebFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
