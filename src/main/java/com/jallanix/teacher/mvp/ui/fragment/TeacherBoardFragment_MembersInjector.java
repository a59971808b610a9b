/*
 * Puts a presenter into a board fragment through the shared base-fragment injection method. The
 * injector keeps only the provider, and each injectMembers call gets a presenter from it.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherBoardFragment_MembersInjector implements MembersInjector<TeacherBoardFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherBoardFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherBoardFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherBoardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherBoardFragment instance) {
    // The provider is asked on every injection. Whether two fragments share one presenter
    // therefore depends on how the provider is scoped, not on this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
