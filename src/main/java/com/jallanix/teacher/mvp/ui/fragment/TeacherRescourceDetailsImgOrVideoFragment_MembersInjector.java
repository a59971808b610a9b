/*
 * Supplies the fragment's presenter from a Dagger provider. create wraps the provider in a new
 * injector, and injectMembers asks the provider for a MainPresenter and hands it to the base
 * fragment's injection helper.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherRescourceDetailsImgOrVideoFragment_MembersInjector implements MembersInjector<TeacherRescourceDetailsImgOrVideoFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherRescourceDetailsImgOrVideoFragment_MembersInjector(
      Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherRescourceDetailsImgOrVideoFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherRescourceDetailsImgOrVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherRescourceDetailsImgOrVideoFragment instance) {
    // Calls get() once per injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
