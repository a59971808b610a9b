/*
 * Provides typed access to activity_group_list through two fields, the QMUI top bar and the group
 * RecyclerView. All static factories hand R.layout.activity_group_list to ViewDataBinding, which
 * returns the concrete subclass. That subclass fills both fields through the protected
 * constructor.
 */
package com.solbeza.tim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solbeza.tim.R;

/**
 * Binds activity_group_list: top bar and the group list.
 */
public abstract class ActivityGroupListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGroupList;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topbar;

    /**
     * rvGroupList comes before topbar here, and the subclass must pass them in that order.
     */
    protected ActivityGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvGroupList
        , com.qmuiteam.qmui.widget.QMUITopBarLayout topbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGroupList = rvGroupList;
        this.topbar = topbar;
    }

    @NonNull
    public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app sets one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new tree to root; false only borrows root's layout
        // parameters.
        return (ActivityGroupListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root.
        return (ActivityGroupListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_list, null, false, component);
    }
    public static ActivityGroupListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGroupListBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_group_list tree; the layout id decides the binding
        // type.
        return (ActivityGroupListBinding)bind(component, view, R.layout.activity_group_list);
    }
}
