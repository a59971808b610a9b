/*
 * Injects TeacherSettingFragment's presenter: it keeps a MainPresenter provider and, in
 * injectMembers, passes one presenter from it to BaseFragment_MembersInjector.injectMPresenter for
 * the given fragment.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherSettingFragment_MembersInjector implements MembersInjector<TeacherSettingFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherSettingFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherSettingFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherSettingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherSettingFragment instance) {
    // The provider is asked again on each call, so whether fragments share a presenter depends on
    // the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
