/*
 * Fills the Gson and Application fields of a CourseModel from two Dagger providers. injectMembers
 * asks each provider once per call and passes the values to the static setters, which can also be
 * called alone to set a single field.
 */
package com.jallanix.ss.mvp.course.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseModel_MembersInjector implements MembersInjector<CourseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CourseModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CourseModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CourseModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, so CourseModel's mGson and mApplication must stay visible within
   * this package.
   */
  public static void injectMGson(CourseModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CourseModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
