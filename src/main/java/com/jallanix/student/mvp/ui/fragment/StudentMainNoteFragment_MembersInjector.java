/*
 * Sets a StudentMainNoteFragment's mPresenter by fetching a MainPresenter from the stored provider
 * and handing it to BaseFragment_MembersInjector, which writes the field. DaggerMainComponent's
 * inject call reaches this code.
 */
package com.jallanix.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.student.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts a MainPresenter into the fragment's mPresenter field through the BaseFragment injector.
 */
public final class StudentMainNoteFragment_MembersInjector implements MembersInjector<StudentMainNoteFragment> {
  /**
   * Kept as a provider so the presenter is fetched at injection time, not when the injector is
   * made.
   */
  private final Provider<MainPresenter> mPresenterProvider;

  public StudentMainNoteFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Builds a new injector that wraps the given provider; it keeps no instance between calls.
   */
  public static MembersInjector<StudentMainNoteFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new StudentMainNoteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentMainNoteFragment instance) {
    // Each injection calls get() on the provider. Whether that returns a new presenter or a shared
    // one depends on the component's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
