/*
 * Declares the Dagger component for the login screens. It takes LoginModule as a module and
 * AppComponent as a dependency, and offers one inject method for the activity and one for each
 * fragment class. DaggerLoginComponent implements it: each inject call hands the screen a new
 * presenter that shares the component's models and view.
 */
package com.jallanix.login.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jallanix.login.di.module.LoginModule;
import com.jallanix.login.mvp.contract.LoginContract;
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

import dagger.BindsInstance;
import dagger.Component;

/**
 * |--------------------------------------------------------------------------
 * | App对应的页面写到这里就行
 * |--------------------------------------------------------------------------
 */
@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
  /**
   * Overloads are chosen by the argument's compile-time type, so a new screen class needs its own
   * method here to be injected through this component.
   */
  void inject(MainActivity activity);

  void inject(LoginFragment loginFragment);

  void inject(RegisterFragment registerFragment);

  void inject(ForgotPasswordFragment forgotPasswordFragment);

  void inject(SetNewPasswordFragment setNewPasswordFragment);

  void inject(SetRealNameFragment setRealNameFragment);

  void inject(SmsCodeLoginFragment smsCodeLoginFragment);

  void inject(VerifySmsCodeFragment verifySmsCodeFragment);

  void inject(AmendPswFragment amendPswFragment);

  void inject(PlatFormSwitchFragment platFormSwitchFragment);

  void inject(WeChatBindPhoneBySmsCodeFragment weChatBindPhoneBySmsCodeFragment);

  void inject(WeChatBindPhoneByPasswordFragment weChatBindPhoneByPasswordFragment);

  void inject(PlatformSettingsFragment platformSettingsFragment);

  void inject(WeChatVerifySmsCodeFragment weChatVerifySmsCodeFragment);

  void inject(SmsCodeAmendPswFragment smsCodeAmendPswFragment);

  void inject(PlatSeetingFragment platSeetingFragment);

  void inject(SelectOidFragment selectOidFragment);

  void inject(LoginOneKeyFragment loginOneKeyFragment);

  @Component.Builder
  interface Builder {
    @BindsInstance Builder view(LoginContract.View view);

    /**
     * Not bound as an instance, because AppComponent is a component dependency whose accessor
     * methods supply the repository manager, Gson, application and other framework objects.
     */
    Builder appComponent(AppComponent appComponent);

    /**
     * In DaggerLoginComponent this throws IllegalStateException if either the view or the
     * AppComponent was never set.
     */
    LoginComponent build();
  }
}
