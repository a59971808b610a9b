package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the fragment's presenter. Each injectMembers call takes one value from the provider and
 * passes it to the base fragment's presenter setter. Whether that value is fresh or shared depends
 * on how the provider is scoped.
 */
public final class CourseBulletinFragment_MembersInjector implements MembersInjector<CourseBulletinFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseBulletinFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseBulletinFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseBulletinFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseBulletinFragment instance) {
    // The provider is asked once per call, so injecting the same fragment twice replaces its
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
