/*
 * Supplies the fragment's presenter. A MainPresenter provider is kept from construction, and each
 * injectMembers call fetches one instance from it and stores it on the fragment through the base
 * fragment's injector.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TeacherResourceCloudFragment_MembersInjector implements MembersInjector<TeacherResourceCloudFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public TeacherResourceCloudFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherResourceCloudFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new TeacherResourceCloudFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherResourceCloudFragment instance) {
    // This is the presenter behind the getCloudData, getCourseware and DistributingInformation
    // calls.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
