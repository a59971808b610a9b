/*
 * Dagger member injection for CouresArrangeSettingFragment: the constructor or create stores a
 * CoursePresenter provider, and each injectMembers call pulls a presenter from it and hands it to
 * BaseFragment_MembersInjector.injectMPresenter, which sets it on the fragment.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies CouresArrangeSettingFragment with its CoursePresenter through the base fragment injector.
 */
public final class CouresArrangeSettingFragment_MembersInjector implements MembersInjector<CouresArrangeSettingFragment> {
  /**
   * Final and read only inside injectMembers, so one injector can serve any number of fragments.
   */
  private final Provider<CoursePresenter> mPresenterProvider;

  public CouresArrangeSettingFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does exactly what the constructor does and returns the injector typed as a
   * MembersInjector.
   */
  public static MembersInjector<CouresArrangeSettingFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CouresArrangeSettingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CouresArrangeSettingFragment instance) {
    // A presenter is taken from the provider on each injection, so whether instances are shared
    // depends on its scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
