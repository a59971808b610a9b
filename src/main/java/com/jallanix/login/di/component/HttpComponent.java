/*
 * Declares a Dagger component that depends on AppComponent and whose one inject method fills an
 * AccountManager; its builder must be given the AppComponent before build().
 */
package com.jallanix.login.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jallanix.login.manager.AccountManager;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface HttpComponent {
    void inject(AccountManager accountManager);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent component);
        HttpComponent build();

    }

}
