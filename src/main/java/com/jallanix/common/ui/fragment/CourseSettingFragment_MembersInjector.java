/*
 * Dagger members injector for CourseSettingFragment: it keeps a presenter provider, and
 * injectMembers takes a CommonPresenter from it and passes it to the base fragment's presenter
 * setter. The component built in setupFragmentComponent drives this.
 */
package com.jallanix.common.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.common.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseSettingFragment_MembersInjector implements MembersInjector<CourseSettingFragment> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public CourseSettingFragment_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseSettingFragment> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new CourseSettingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseSettingFragment instance) {
    // Each call asks the provider again; whether that yields a new presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
