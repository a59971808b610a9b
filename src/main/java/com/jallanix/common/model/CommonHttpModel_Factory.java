/*
 * Dagger factory that builds CommonHttpModel from a provider of the repository manager. Each get()
 * call reads the provider and returns a new model, so any reuse comes from the component's scope,
 * not from here.
 */
package com.jallanix.common.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class CommonHttpModel_Factory implements Factory<CommonHttpModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommonHttpModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommonHttpModel get() {
    // Delegates to provideInstance, so both paths read the provider once per model.
    return provideInstance(repositoryManagerProvider);
  }

  public static CommonHttpModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommonHttpModel(repositoryManagerProvider.get());
  }

  public static CommonHttpModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommonHttpModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds directly from a manager already in hand, with no provider involved.
   */
  public static CommonHttpModel newCommonHttpModel(IRepositoryManager repositoryManager) {
    return new CommonHttpModel(repositoryManager);
  }
}
