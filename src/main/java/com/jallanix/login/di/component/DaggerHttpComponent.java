/*
 * Builds the object graph that supplies AccountManager with an HttpModel and an error handler,
 * both taken from an AppComponent. builder() returns a Builder whose appComponent(...) must be
 * called before build(); build() then runs initialize, which wraps the AppComponent's repository
 * manager, Gson and Application accessors in small Providers and feeds all three into
 * HttpModel_Factory. The HttpModel provider is wrapped in DoubleCheck, so every inject call on one
 * component instance hands out the same HttpModel. inject(AccountManager) writes that model and
 * the AppComponent's rxErrorHandler straight into the account manager's fields.
 */
package com.jallanix.login.di.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jallanix.login.manager.AccountManager;
import com.jallanix.login.manager.AccountManager_MembersInjector;
import com.jallanix.login.mvp.model.HttpModel;
import com.jallanix.login.mvp.model.HttpModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHttpComponent implements HttpComponent {
  /**
   * Kept only for the rxErrorHandler lookup at injection time; the three providers hold their own
   * reference.
   */
  private AppComponent appComponent;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<HttpModel> httpModelProvider;

  private DaggerHttpComponent(Builder builder) {
    initialize(builder);
  }

  public static HttpComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck creates the HttpModel on the first get() and returns that same instance on every
    // later call.
    this.httpModelProvider = DoubleCheck.provider(
        HttpModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(AccountManager accountManager) {
    injectAccountManager(accountManager);
  }

  @CanIgnoreReturnValue
  private AccountManager injectAccountManager(AccountManager instance) {
    AccountManager_MembersInjector.injectHttpModel(instance, httpModelProvider.get());
    // The error handler is read from AppComponent again on each injection; a null result fails
    // with the message given here.
    AccountManager_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements HttpComponent.Builder {
    private AppComponent appComponent;

    @Override
    public HttpComponent build() {
      // Building without an AppComponent fails at once with an IllegalStateException naming the
      // AppComponent class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHttpComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected immediately rather than at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This provider and the two below it delegate to AppComponent on every get() and cache nothing;
   * caching comes only from the DoubleCheck wrapper.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
