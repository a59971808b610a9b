/*
 * Dagger uses this to fill a fragment's presenter. injectMembers takes a fresh value from the
 * provider each time and passes it to the base fragment's injector. create only wraps the provider
 * and injects nothing itself.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.teacher.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherGetGroupListFragment_MembersInjector implements MembersInjector<TeacherGetGroupListFragment> {
	private final Provider<MainPresenter> mPresenterProvider;

	public TeacherGetGroupListFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	@Override
	public void injectMembers(TeacherGetGroupListFragment instance) {
		BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}

	public static MembersInjector<TeacherGetGroupListFragment> create(Provider<MainPresenter> mPresenterProvider) {
		return new TeacherGetGroupListFragment_MembersInjector(mPresenterProvider);
	}

}
