/*
 * Gives a TeacherDataListFragment its MainPresenter. The provider from create or the constructor
 * is kept, and on each injectMembers call one presenter is fetched and handed to the base
 * fragment's presenter injector.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherDataListFragment_MembersInjector implements MembersInjector<TeacherDataListFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherDataListFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherDataListFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherDataListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherDataListFragment instance) {
    // A new get call happens for every fragment injected, so whether fragments share a presenter
    // depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
