/*
 * A Dagger members injector that sets the MainPresenter on a TeacherResourceSceneFragment through
 * BaseFragment_MembersInjector. It asks its provider for the presenter on each injectMembers call.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherResourceSceneFragment_MembersInjector implements MembersInjector<TeacherResourceSceneFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherResourceSceneFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherResourceSceneFragment> create(Provider<MainPresenter> mPresenterProvider) {
    return new TeacherResourceSceneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherResourceSceneFragment instance) {
    // Whether this call returns a shared presenter or a new one depends on how the provider is
    // scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
