/*
 * Dagger members injector that sets a NoteHistoryListFragment's CommonPresenter from the supplied
 * provider.
 */
package com.jallanix.common.ui.note;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.common.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteHistoryListFragment_MembersInjector implements MembersInjector<NoteHistoryListFragment> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public NoteHistoryListFragment_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<NoteHistoryListFragment> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new NoteHistoryListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoteHistoryListFragment instance) {
    // Each call takes a presenter from the provider at injection time and stores it through the
    // base fragment's injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
