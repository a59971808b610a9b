/*
 * Injects the remark fragment's members for Dagger. It holds a presenter provider, and on each
 * injectMembers call it takes one presenter from that provider and hands it to
 * BaseFragment_MembersInjector.injectMPresenter together with the fragment.
 */
package com.jallanix.common.ui.note;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.common.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteRemarkFragment_MembersInjector implements MembersInjector<NoteRemarkFragment> {
  private final Provider<CommonPresenter> mPresenterProvider;

  public NoteRemarkFragment_MembersInjector(Provider<CommonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoteRemarkFragment> create(
      Provider<CommonPresenter> mPresenterProvider) {
    return new NoteRemarkFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoteRemarkFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
