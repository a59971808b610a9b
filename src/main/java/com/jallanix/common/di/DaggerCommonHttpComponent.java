/*
 * Implements CommonHttpComponent for two targets that have no view: the learning environment
 * checker service and the message dispatcher. The builder requires only an AppComponent, and
 * initialize turns its repository manager into a memoized CommonHttpModel provider. Each inject
 * call gives its target that model and the AppComponent's error handler. Targets injected through
 * one component instance therefore share a single model.
 */
package com.jallanix.common.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jallanix.common.model.CommonHttpModel;
import com.jallanix.common.model.CommonHttpModel_Factory;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvCheckerService;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvCheckerService_MembersInjector;
import com.jallanix.common.websocket.MessageDispatcher;
import com.jallanix.common.websocket.MessageDispatcher_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"all"})
public final class DaggerCommonHttpComponent implements CommonHttpComponent {
    // DoubleCheck makes the model lazy and single per component: it is created on the first get
    // and reused after that.
    private Provider<CommonHttpModel> commonHttpModelProvider;

    // Read during injection to fetch the error handler.
    private AppComponent appComponent;


    private AppComponentRepositoryManagerProvider repositoryManagerProvider;

    private DaggerCommonHttpComponent(Builder builder) {
        initialize(builder);
    }

    public static CommonHttpComponent.Builder builder() {
        return new Builder();
    }


    @Override
    public void inject(LearningEnvCheckerService mService) {
        injectLearningEnvCheckerService(mService);
    }

    @Override
    public void inject(MessageDispatcher mService) {
        injectMessageDispatcher(mService);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Must be created before the model provider, which draws the repository manager from it.
        this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(builder.appComponent);
        this.commonHttpModelProvider =
                DoubleCheck.provider(CommonHttpModel_Factory.create(repositoryManagerProvider));

        this.appComponent = builder.appComponent;

    }

    @CanIgnoreReturnValue
    private LearningEnvCheckerService injectLearningEnvCheckerService(
            LearningEnvCheckerService instance) {
        // The model is set first, then the error handler; both arrive after the service already
        // exists, so neither is available inside its constructor.
        LearningEnvCheckerService_MembersInjector.injectCheckerModel(
                instance, commonHttpModelProvider.get());
        // If AppComponent returns a null handler, this throws NullPointerException instead of
        // leaving the field unset.
        LearningEnvCheckerService_MembersInjector.injectMErrorHandler(
                instance,
                Preconditions.checkNotNull(
                        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    private MessageDispatcher injectMessageDispatcher(MessageDispatcher instance) {
        // Uses the same provider as the checker service, so a dispatcher and a service injected by
        // one component get the same model instance.
        MessageDispatcher_MembersInjector.injectHttpModel(
                instance, commonHttpModelProvider.get());
        MessageDispatcher_MembersInjector.injectMErrorHandler(
                instance,
                Preconditions.checkNotNull(
                        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }


    private static final class Builder implements CommonHttpComponent.Builder {
        private AppComponent appComponent;

        @Override
        public CommonHttpComponent build() {

            // This is the only required input; calling build without it throws
            // IllegalStateException.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCommonHttpComponent(this);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Null is refused at once with NullPointerException, so the check in build only
            // catches a setter that was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppComponentRepositoryManagerProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public IRepositoryManager get() {
            // Called on every get; the caching sits in the DoubleCheck around the model, not here.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
