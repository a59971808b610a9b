/*
 * Fills two fields of a LearningEnvCheckerService from Dagger providers. injectMembers asks each
 * provider for a value at call time, not at construction, and hands it to a static setter that
 * writes straight into the service's field. Those fields must therefore be visible from this
 * package. Each static setter can also be called on its own to set one field by hand, for example
 * in a test.
 */
package com.jallanix.common.tools.learningEnvCheck;

import com.jallanix.common.model.CommonHttpModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LearningEnvCheckerService_MembersInjector implements MembersInjector<LearningEnvCheckerService> {
  private final Provider<CommonHttpModel> checkerModelProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public LearningEnvCheckerService_MembersInjector(
      Provider<CommonHttpModel> checkerModelProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.checkerModelProvider = checkerModelProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<LearningEnvCheckerService> create(
      Provider<CommonHttpModel> checkerModelProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new LearningEnvCheckerService_MembersInjector(checkerModelProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(LearningEnvCheckerService instance) {
    // The model is injected before the error handler, and each get() is asked afresh on every
    // injectMembers call.
    injectCheckerModel(instance, checkerModelProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectCheckerModel(LearningEnvCheckerService instance,
      CommonHttpModel checkerModel) {
    instance.checkerModel = checkerModel;
  }

  public static void injectMErrorHandler(LearningEnvCheckerService instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
