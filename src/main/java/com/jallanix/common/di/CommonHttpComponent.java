/*
 * Declares an activity-scoped injector with no modules that fills in the learning environment
 * checker service and the message dispatcher. It uses only what AppComponent exposes, so its
 * builder needs nothing else.
 */
package com.jallanix.common.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvCheckerService;
import com.jallanix.common.websocket.MessageDispatcher;

import dagger.Component;

@ActivityScope
@Component(modules = {}, dependencies = AppComponent.class)
public interface CommonHttpComponent {

    void inject(LearningEnvCheckerService mService);

    void inject(MessageDispatcher mService);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        CommonHttpComponent build();
    }
}
