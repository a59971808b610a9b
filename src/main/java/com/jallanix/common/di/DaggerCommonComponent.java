/*
 * Implements CommonComponent by giving each injection target a CommonPresenter. The builder checks
 * that an AppComponent and a view were both given, and initialize stores them. It also sets up a
 * memoized CommonHttpModel provider backed by the AppComponent's repository manager. Every inject
 * call builds a fresh presenter from that one shared model and the stored view, fills the
 * presenter's remaining fields from AppComponent, and hands the presenter to the target.
 */
package com.jallanix.common.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jallanix.common.contract.CommonContract;
import com.jallanix.common.model.CommonHttpModel;
import com.jallanix.common.model.CommonHttpModel_Factory;
import com.jallanix.common.presenter.CommonNetWork;
import com.jallanix.common.presenter.CommonNetWork_MembersInjector;
import com.jallanix.common.presenter.CommonPresenter;
import com.jallanix.common.presenter.CommonPresenter_Factory;
import com.jallanix.common.presenter.CommonPresenter_MembersInjector;
import com.jallanix.common.ui.fragment.AgreementWebFragment;
import com.jallanix.common.ui.fragment.CourseIntroduceFragment;
import com.jallanix.common.ui.fragment.CourseSettingFragment;
import com.jallanix.common.ui.note.NoteFragment;
import com.jallanix.common.ui.note.NoteHistoryListFragment;
import com.jallanix.common.ui.note.NoteRemarkFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"all"})
public final class DaggerCommonComponent implements CommonComponent {
    // Set once in initialize and passed to every presenter this component creates, so all targets
    // of one component report to the same view.
    private CommonContract.View view;

    // Wrapped in DoubleCheck, so the first get builds the model and every later get on this
    // component returns that same instance.
    private Provider<CommonHttpModel> commonHttpModelProvider;

    private AppComponent appComponent;

    // Asks the AppComponent for the repository manager on every get instead of holding one itself.
    private AppComponentRepositoryManagerProvider repositoryManagerProvider;

    // Private so that instances come only through the builder, which has already rejected missing
    // inputs.
    private DaggerCommonComponent(Builder builder) {
        initialize(builder);
    }

    public static CommonComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(NoteFragment fragment) {
        injectNoteFragment(fragment);
    }

    @Override
    public void inject(NoteHistoryListFragment fragment) {
        injectNoteHistoryListFragment(fragment);
    }

    @Override
    public void inject(NoteRemarkFragment fragment) {
        injectNoteRemarkFragment(fragment);
    }

    @Override
    public void inject(CommonNetWork commonNetWork) {
        injectCommonNetWork(commonNetWork);
    }

    @Override
    public void inject(CourseSettingFragment fragment) {
        injectCourseSettingFragment(fragment);
    }

    @Override
    public void inject(CourseIntroduceFragment fragment) {
        injectCourseIntroduceFragment(fragment);
    }

    @Override
    public void inject(AgreementWebFragment agreement) {
        injectAgreementWebFragment(agreement);
    }

    // Builds a new presenter on every call. The model comes from the shared provider and the view
    // from the builder, and the other fields are filled afterwards by injectCommonPresenter. Two
    // fragments injected by one component therefore hold different presenters over the same model.
    private CommonPresenter getCommonPresenter() {
        return injectCommonPresenter(
                CommonPresenter_Factory.newCommonPresenter(commonHttpModelProvider.get(), view));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The repository provider must exist before the model factory is created, because the
        // factory is handed this provider as its source.
        this.repositoryManagerProvider =
                new AppComponentRepositoryManagerProvider(builder.appComponent);
        this.commonHttpModelProvider =
                DoubleCheck.provider(CommonHttpModel_Factory.create(repositoryManagerProvider));
        // Later inject calls read these copied fields; the builder itself is not kept after
        // construction.
        this.view = builder.view;
        this.appComponent = builder.appComponent;
    }

    @CanIgnoreReturnValue
    private CommonPresenter injectCommonPresenter(CommonPresenter instance) {
        // Field injection runs after construction, so none of these four values is set yet while
        // the presenter's constructor runs. If AppComponent returns null for any getter,
        // checkNotNull throws NullPointerException with the given message instead of leaving the
        // field empty.
        CommonPresenter_MembersInjector.injectMErrorHandler(
                instance,
                Preconditions.checkNotNull(
                        appComponent.rxErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));
        CommonPresenter_MembersInjector.injectMApplication(
                instance,
                Preconditions.checkNotNull(
                        appComponent.application(),
                        "Cannot return null from a non-@Nullable component method"));
        CommonPresenter_MembersInjector.injectMImageLoader(
                instance,
                Preconditions.checkNotNull(
                        appComponent.imageLoader(),
                        "Cannot return null from a non-@Nullable component method"));
        CommonPresenter_MembersInjector.injectMAppManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.appManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    private NoteFragment injectNoteFragment(NoteFragment instance) {
        // Sets the presenter field declared in the shared fragment base; the same call serves each
        // fragment type below.
        BaseFragment_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    @CanIgnoreReturnValue
    private NoteHistoryListFragment injectNoteHistoryListFragment(
            NoteHistoryListFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    @CanIgnoreReturnValue
    private NoteRemarkFragment injectNoteRemarkFragment(NoteRemarkFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    @CanIgnoreReturnValue
    private CommonNetWork injectCommonNetWork(CommonNetWork instance) {
        // CommonNetWork has its own injector for its presenter field instead of the fragment base
        // one.
        CommonNetWork_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    @CanIgnoreReturnValue
    private CourseSettingFragment injectCourseSettingFragment(CourseSettingFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    @CanIgnoreReturnValue
    private CourseIntroduceFragment injectCourseIntroduceFragment(CourseIntroduceFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    @CanIgnoreReturnValue
    private AgreementWebFragment injectAgreementWebFragment(AgreementWebFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private static final class Builder implements CommonComponent.Builder {
        private CommonContract.View view;

        private AppComponent appComponent;

        @Override
        public CommonComponent build() {
            // AppComponent is checked first, so when both inputs are missing the error names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(CommonContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerCommonComponent(this);
        }

        @Override
        public Builder view(CommonContract.View view) {
            // A null view fails here with NullPointerException, so build finds a null view only
            // when this setter was never called.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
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
            // Because nothing is cached here, a missing repository manager fails as soon as
            // anything asks this provider for it.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
