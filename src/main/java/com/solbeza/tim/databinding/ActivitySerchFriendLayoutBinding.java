/*
 * Exposes the EditText and the ImageView of activity_serch_friend_layout as final fields, which
 * the subclass fills from its mapped views. No variables are declared, so the class offers nothing
 * beyond these view fields. Instances come from the inflate and bind overloads, which route to
 * ViewDataBinding with this layout id and fall back to the default DataBindingUtil component when
 * none is given.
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
 * Binds activity_serch_friend_layout: back button and the phone number box.
 */
public abstract class ActivitySerchFriendLayoutBinding extends ViewDataBinding {

    /**
     * Filled from binding slot 2, the et_search id.
     */
    @NonNull
    public final android.widget.EditText etSearch;
    /**
     * Filled from binding slot 1, the return_uppage id.
     */
    @NonNull
    public final android.widget.ImageView returnUppage;

    /**
     * The parameter order must match the casts in the subclass: EditText first, then ImageView.
     */
    protected ActivitySerchFriendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView returnUppage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.returnUppage = returnUppage;
    }

    @NonNull
    public static ActivitySerchFriendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySerchFriendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new view is added to root; the cast holds because this
        // layout id maps to a subclass of this type.
        return (ActivitySerchFriendLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_serch_friend_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySerchFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySerchFriendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return (ActivitySerchFriendLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_serch_friend_layout, null, false, component);
    }
    public static ActivitySerchFriendLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySerchFriendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited ViewDataBinding.bind with the component first and this layout id.
        return (ActivitySerchFriendLayoutBinding)bind(component, view, R.layout.activity_serch_friend_layout);
    }
}
