/* Stand-in for MVPArms (com.jess.arms, not served): the template methods of BaseFragment. */
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;

public interface IFragment {
    void setupFragmentComponent(AppComponent appComponent);

    View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    /**
     * An empty default here; MVPArms makes each fragment implement setData.
     */
    default void setData(Object data) {
    }
}
