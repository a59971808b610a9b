/*
 * Dagger members injector that supplies CourseDetailNotSubscribedDetailFragment with a
 * CoursePresenter. It delegates the field assignment to the base fragment's injector.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailNotSubscribedDetailFragment_MembersInjector implements MembersInjector<CourseDetailNotSubscribedDetailFragment> {
	private final Provider<CoursePresenter> mPresenterProvider;

	public CourseDetailNotSubscribedDetailFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<CourseDetailNotSubscribedDetailFragment> create(Provider<CoursePresenter> mPresenterProvider) {
		return new CourseDetailNotSubscribedDetailFragment_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(CourseDetailNotSubscribedDetailFragment instance) {
		// Asks the provider for a presenter on every injection and passes it to
		// BaseFragment_MembersInjector to store on the instance.
		BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}
}
