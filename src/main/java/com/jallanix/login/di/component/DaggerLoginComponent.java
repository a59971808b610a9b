/*
 * Builds the presenters for the login screens from one AppComponent and one view, and injects
 * them. Builder.build checks both inputs. initialize then wraps AppComponent accessors as
 * providers and memoizes one LoginModel and one HttpModel per component. Every inject call goes to
 * a private injector. That injector builds a fresh LoginPresenter from the shared LoginModel and
 * view, fills its framework fields and its HttpModel, and stores it in the activity's or
 * fragment's presenter field. Screens injected by one component therefore get separate presenters
 * but share the same models and view.
 */
package com.jallanix.login.di.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jallanix.login.mvp.contract.LoginContract;
import com.jallanix.login.mvp.model.HttpModel;
import com.jallanix.login.mvp.model.HttpModel_Factory;
import com.jallanix.login.mvp.model.LoginModel;
import com.jallanix.login.mvp.model.LoginModel_Factory;
import com.jallanix.login.mvp.presenter.LoginPresenter;
import com.jallanix.login.mvp.presenter.LoginPresenter_Factory;
import com.jallanix.login.mvp.presenter.LoginPresenter_MembersInjector;
import com.jallanix.login.mvp.ui.activity.MainActivity;
import com.jallanix.login.mvp.ui.fragment.AmendPswFragment;
import com.jallanix.login.mvp.ui.fragment.ForgotPasswordFragment;
import com.jallanix.login.mvp.ui.fragment.LoginFragment;
import com.jallanix.login.mvp.ui.fragment.LoginOneKeyFragment;
import com.jallanix.login.mvp.ui.fragment.PlatFormSwitchFragment;
import com.jallanix.login.mvp.ui.fragment.PlatSeetingFragment;
import com.jallanix.login.mvp.ui.fragment.PlatformSettingsFragment;
import com.jallanix.login.mvp.ui.fragment.RegisterFragment;
import com.jallanix.login.mvp.ui.fragment.SelectOidFragment;
import com.jallanix.login.mvp.ui.fragment.SetNewPasswordFragment;
import com.jallanix.login.mvp.ui.fragment.SetRealNameFragment;
import com.jallanix.login.mvp.ui.fragment.SmsCodeAmendPswFragment;
import com.jallanix.login.mvp.ui.fragment.SmsCodeLoginFragment;
import com.jallanix.login.mvp.ui.fragment.VerifySmsCodeFragment;
import com.jallanix.login.mvp.ui.fragment.WeChatBindPhoneByPasswordFragment;
import com.jallanix.login.mvp.ui.fragment.WeChatBindPhoneBySmsCodeFragment;
import com.jallanix.login.mvp.ui.fragment.WeChatVerifySmsCodeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Kept so injectLoginPresenter can read the error handler, application, image loader and app
   * manager for every presenter it builds; set in initialize from the builder.
   */
  private AppComponent appComponent;

  /**
   * Memoized by DoubleCheck, so every presenter from this component gets the same HttpModel,
   * created on first use.
   */
  private Provider<HttpModel> httpModelProvider;

  /**
   * Also memoized: the first getLoginPresenter call creates the LoginModel and later calls reuse
   * it.
   */
  private Provider<LoginModel> loginModelProvider;

  /**
   * These three adapter providers read AppComponent on each get() and feed both model factories.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The single view handed to the builder; every presenter built here, for the activity and for
   * each fragment, is given this same view.
   */
  private LoginContract.View view;

  /**
   * Private, so instances come only from Builder.build, after it has checked that both inputs are
   * set.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder typed as the interface, so callers reach only the setters and build
   * declared there.
   */
  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Not scoped: each call constructs a new LoginPresenter from the shared LoginModel and the
   * stored view, then fills its remaining fields. Example: injecting the activity and two
   * fragments yields three presenters over one LoginModel.
   */
  private LoginPresenter getLoginPresenter() {
    return injectLoginPresenter(
        LoginPresenter_Factory.newLoginPresenter(loginModelProvider.get(), view));
  }

  /**
   * Order matters here: the three adapters must exist before the model factories capture them, or
   * the factories would be handed null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck.provider caches the first LoginModel it creates, so the adapters are called only
    // when that first instance is made.
    this.loginModelProvider = DoubleCheck.provider(
        LoginModel_Factory.create(
            repositoryManagerProvider, gsonProvider, applicationProvider));
    // Copied from the builder so the presenter methods no longer depend on the Builder object.
    this.view = builder.view;
    this.appComponent = builder.appComponent;
    // Built from the same adapters as the LoginModel but memoized separately, so the two models
    // are distinct instances.
    this.httpModelProvider = DoubleCheck.provider(
        HttpModel_Factory.create(
            repositoryManagerProvider, gsonProvider, applicationProvider));
  }

  /**
   * Each inject call builds a fresh presenter; injecting the same activity twice overwrites its
   * presenter field with a second instance.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Every fragment overload below takes the same route as the activity; only the base injector
   * that sets the presenter field differs.
   */
  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(RegisterFragment registerFragment) {
    injectRegisterFragment(registerFragment);
  }

  @Override
  public void inject(ForgotPasswordFragment forgotPasswordFragment) {
    injectForgotPasswordFragment(forgotPasswordFragment);
  }

  @Override
  public void inject(SetNewPasswordFragment setNewPasswordFragment) {
    injectSetNewPasswordFragment(setNewPasswordFragment);
  }

  @Override
  public void inject(SetRealNameFragment setRealNameFragment) {
    injectSetRealNameFragment(setRealNameFragment);
  }

  @Override
  public void inject(SmsCodeLoginFragment smsCodeLoginFragment) {
    injectSmsCodeLoginFragment(smsCodeLoginFragment);
  }

  @Override
  public void inject(VerifySmsCodeFragment verifySmsCodeFragment) {
    injectVerifySmsCodeFragment(verifySmsCodeFragment);
  }

  @Override
  public void inject(AmendPswFragment amendPswFragment) {
    injectAmendPswFragment(amendPswFragment);
  }

  @Override
  public void inject(PlatFormSwitchFragment platFormSwitchFragment) {
    injectPlatFormSwitchFragment(platFormSwitchFragment);
  }

  @Override
  public void inject(
      WeChatBindPhoneBySmsCodeFragment weChatBindPhoneBySmsCodeFragment) {
    injectWeChatBindPhoneBySmsCodeFragment(weChatBindPhoneBySmsCodeFragment);
  }

  @Override
  public void inject(
      WeChatBindPhoneByPasswordFragment weChatBindPhoneByPasswordFragment) {
    injectWeChatBindPhoneByPasswordFragment(weChatBindPhoneByPasswordFragment);
  }

  @Override
  public void inject(PlatformSettingsFragment platformSettingsFragment) {
    injectPlatformSettingsFragment(platformSettingsFragment);
  }

  @Override
  public void inject(
      WeChatVerifySmsCodeFragment weChatVerifySmsCodeFragment) {
    injectWeChatVerifySmsCodeFragment(weChatVerifySmsCodeFragment);
  }

  @Override
  public void inject(SmsCodeAmendPswFragment smsCodeAmendPswFragment) {
    injectSmsCodeAmendPswFragment(smsCodeAmendPswFragment);
  }

  @Override
  public void inject(PlatSeetingFragment platSeetingFragment) {
    injectPlatSeetingFragment(platSeetingFragment);
  }

  @Override
  public void inject(SelectOidFragment selectOidFragment) {
    injectSelectOidFragment(selectOidFragment);
  }

  @Override
  public void inject(LoginOneKeyFragment loginOneKeyFragment) {
    injectLoginOneKeyFragment(loginOneKeyFragment);
  }

  /**
   * Fills the fields the constructor does not take. Each AppComponent value is checked for null at
   * injection time, so a null from AppComponent fails here with a NullPointerException carrying
   * the given message, not later inside the presenter.
   */
  @CanIgnoreReturnValue
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    LoginPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    LoginPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    LoginPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    // The HttpModel comes from the memoized provider, so it is created when the first presenter is
    // injected and reused after that.
    LoginPresenter_MembersInjector.injectHttpModel(instance, httpModelProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MainActivity injectMainActivity(MainActivity instance) {
    // Sets the presenter through the activity base class's members injector; the presenter is
    // fully injected before it is stored.
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    // Fragments use the fragment base class's injector. The presenter receives the view given to
    // the builder, whichever object that is; this fragment itself is never passed in.
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SetNewPasswordFragment injectSetNewPasswordFragment(SetNewPasswordFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SetRealNameFragment injectSetRealNameFragment(SetRealNameFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SmsCodeLoginFragment injectSmsCodeLoginFragment(SmsCodeLoginFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private VerifySmsCodeFragment injectVerifySmsCodeFragment(VerifySmsCodeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private AmendPswFragment injectAmendPswFragment(AmendPswFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private PlatFormSwitchFragment injectPlatFormSwitchFragment(PlatFormSwitchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private WeChatBindPhoneBySmsCodeFragment injectWeChatBindPhoneBySmsCodeFragment(
      WeChatBindPhoneBySmsCodeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private WeChatBindPhoneByPasswordFragment injectWeChatBindPhoneByPasswordFragment(
      WeChatBindPhoneByPasswordFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private PlatformSettingsFragment injectPlatformSettingsFragment(
      PlatformSettingsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private WeChatVerifySmsCodeFragment injectWeChatVerifySmsCodeFragment(
      WeChatVerifySmsCodeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SmsCodeAmendPswFragment injectSmsCodeAmendPswFragment(SmsCodeAmendPswFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private PlatSeetingFragment injectPlatSeetingFragment(PlatSeetingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SelectOidFragment injectSelectOidFragment(SelectOidFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private LoginOneKeyFragment injectLoginOneKeyFragment(LoginOneKeyFragment instance) {
    // The last of the per-screen injectors. A screen added to LoginComponent needs a matching
    // public inject method here, since this class must implement every interface method, plus a
    // private injector like this one.
    BaseFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs: the setters reject null at once, and build rejects any input
   * left unset.
   */
  private static final class Builder implements LoginComponent.Builder {
    private LoginContract.View view;

    private AppComponent appComponent;

    @Override
    public LoginComponent build() {
      // Checked before view, so if both are missing the error names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(LoginContract.View.class.getCanonicalName() + " must be set");
      }
      // Passes itself to the constructor, which copies what it needs; calling build again makes
      // another independent component with its own model instances.
      return new DaggerLoginComponent(this);
    }

    @Override
    public Builder view(LoginContract.View view) {
      // checkNotNull throws NullPointerException on null, so a null view never reaches the check
      // in build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as view; returning this lets the two setters be chained in either order.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager to a Provider; it asks AppComponent on every get() and
   * caches nothing itself.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager fails here with a NullPointerException and the message shown.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape for Gson; the model factories receive this object rather than a Gson
   * instance.
   */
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

  /**
   * Same adapter for Application; injectLoginPresenter reads application() directly instead of
   * going through this provider.
   */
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
