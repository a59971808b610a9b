/*
 * Dagger members injector that gives a NoteFragment its CommonPresenter from the supplied
 * provider.
 */
package com.jallanix.common.ui.note;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.common.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteFragment_MembersInjector implements MembersInjector<NoteFragment> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public NoteFragment_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<NoteFragment> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new NoteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoteFragment instance) {
    // Each injection takes a presenter from the provider at that moment and stores it through the
    // base fragment's injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
