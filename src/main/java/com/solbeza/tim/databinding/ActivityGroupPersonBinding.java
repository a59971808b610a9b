/*
 * Gives typed access to activity_group_person through three fields: the members grid, the group
 * name text and the back image. The static factories pass R.layout.activity_group_person to
 * ViewDataBinding, which creates the concrete subclass. That subclass sets the fields through the
 * protected constructor, in its parameter order.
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
 * Binds activity_group_person: title and the members grid.
 */
public abstract class ActivityGroupPersonBinding extends ViewDataBinding {

    @NonNull
    public final com.solbeza.tim.widget.ScrollGridView groupNumLv;
    @NonNull
    public final android.widget.TextView groupnameTv;
    @NonNull
    public final android.widget.ImageView returnUppage;

    /**
     * The subclass must pass groupNumLv, groupnameTv and returnUppage in this order;
     * _localFieldCount sizes the observable tracking.
     */
    protected ActivityGroupPersonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solbeza.tim.widget.ScrollGridView groupNumLv
        , android.widget.TextView groupnameTv
        , android.widget.ImageView returnUppage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupNumLv = groupNumLv;
        this.groupnameTv = groupnameTv;
        this.returnUppage = returnUppage;
    }

    @NonNull
    public static ActivityGroupPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGroupPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Adds the tree to root only when attachToRoot is true; otherwise root just provides
        // layout parameters.
        return (ActivityGroupPersonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_person, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGroupPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGroupPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attaching; placing the returned root is up to the caller.
        return (ActivityGroupPersonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_person, null, false, component);
    }
    public static ActivityGroupPersonBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGroupPersonBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an activity_group_person root that was already inflated; the layout id chooses the
        // binding class.
        return (ActivityGroupPersonBinding)bind(component, view, R.layout.activity_group_person);
    }
}
