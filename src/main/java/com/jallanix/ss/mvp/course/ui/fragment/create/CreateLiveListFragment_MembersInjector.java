/*
 * Supplies the list fragment's presenter. Each injectMembers call takes a value from the provider
 * and sets it as the base fragment's mPresenter, which fetchData later uses to request course
 * pages.
 */
package com.jallanix.ss.mvp.course.ui.fragment.create;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateLiveListFragment_MembersInjector implements MembersInjector<CreateLiveListFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CreateLiveListFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateLiveListFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CreateLiveListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateLiveListFragment instance) {
    // The provider's binding decides whether each call gets a new presenter or a shared one.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
