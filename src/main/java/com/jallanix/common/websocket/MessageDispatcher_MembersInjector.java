/*
 * Fills MessageDispatcher's httpModel and mErrorHandler fields for Dagger, either through
 * injectMembers, which pulls one value from each provider, or through the static inject methods,
 * which take values the caller already holds. injectMembers writes the http model first and the
 * error handler second.
 */
package com.jallanix.common.websocket;

import com.jallanix.common.model.CommonHttpModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageDispatcher_MembersInjector implements MembersInjector<MessageDispatcher> {
  private final Provider<CommonHttpModel> httpModelProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MessageDispatcher_MembersInjector(
      Provider<CommonHttpModel> httpModelProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.httpModelProvider = httpModelProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<MessageDispatcher> create(
      Provider<CommonHttpModel> httpModelProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MessageDispatcher_MembersInjector(httpModelProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MessageDispatcher instance) {
    // Both providers are read again on every call, and nothing is cached in this class.
    injectHttpModel(instance, httpModelProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Writes the field directly, so it must be visible from this package and no setter runs.
   */
  public static void injectHttpModel(MessageDispatcher instance, CommonHttpModel httpModel) {
    instance.httpModel = httpModel;
  }

  public static void injectMErrorHandler(MessageDispatcher instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
