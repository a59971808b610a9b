/*
 * Fills the httpModel and mErrorHandler fields of AccountManager from Dagger providers.
 * injectMembers asks each provider once per call and assigns the results in order. Running it on
 * AccountManager.getInstance() must therefore happen before fetchUserInfo or getIMUserSig touch
 * those fields. The static inject methods each set one field directly, and create only wraps the
 * two providers.
 */
package com.jallanix.login.manager;

import com.jallanix.login.mvp.model.HttpModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountManager_MembersInjector implements MembersInjector<AccountManager> {
  private final Provider<HttpModel> httpModelProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AccountManager_MembersInjector(Provider<HttpModel> httpModelProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.httpModelProvider = httpModelProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AccountManager> create(Provider<HttpModel> httpModelProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AccountManager_MembersInjector(httpModelProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AccountManager instance) {
    // Each call fetches values anew, so injecting again replaces both fields with whatever the
    // providers return at that moment.
    injectHttpModel(instance, httpModelProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectHttpModel(AccountManager instance, HttpModel httpModel) {
    instance.httpModel = httpModel;
  }

  public static void injectMErrorHandler(AccountManager instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
