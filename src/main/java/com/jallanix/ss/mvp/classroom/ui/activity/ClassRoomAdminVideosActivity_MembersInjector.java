/*
 * Gives a ClassRoomAdminVideosActivity its HomePresenter: create wraps a presenter provider in a
 * new injector, and injectMembers takes one presenter from that provider and passes it to the base
 * activity's presenter injector.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassRoomAdminVideosActivity_MembersInjector implements MembersInjector<ClassRoomAdminVideosActivity> {
    private final Provider<HomePresenter> mPresenterProvider;

    public ClassRoomAdminVideosActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ClassRoomAdminVideosActivity> create(Provider<HomePresenter> mPresenterProvider) {
        return new ClassRoomAdminVideosActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ClassRoomAdminVideosActivity instance) {
        // get() is called on every injection, so whether activities share a presenter depends on
        // the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
