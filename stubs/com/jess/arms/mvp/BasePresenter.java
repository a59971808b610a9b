/* Stand-in for MVPArms (com.jess.arms, not served): a presenter between a model and its screen. */
package com.jess.arms.mvp;

import com.jess.arms.integration.EventBusManager;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected final String TAG = this.getClass().getSimpleName();
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        if (mModel != null) mModel.onDestroy();
        mModel = null;
        mRootView = null;
    }
}
