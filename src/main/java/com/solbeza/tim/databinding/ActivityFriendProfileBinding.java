/*
 * Offers typed access to activity_friend_profile, whose only exposed view is the fl_load frame.
 * The static inflate and bind methods reach the view through ViewDataBinding with this layout's
 * id. ViewDataBinding returns the matching subclass, which passes the frame into the protected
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
 * Binds activity_friend_profile: the frame that holds the contact list fragment.
 */
public abstract class ActivityFriendProfileBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flLoad;

    /**
     * _localFieldCount is the number of observable fields the base class watches; flLoad stays
     * fixed for the life of the binding.
     */
    protected ActivityFriendProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flLoad
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flLoad = flLoad;
    }

    @NonNull
    public static ActivityFriendProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Shorthand that supplies DataBindingUtil's default component, which is null unless the
        // app set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFriendProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFriendProfileBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend_profile, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFriendProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFriendProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached and without a parent; adding the root to the screen is left to the
        // caller.
        return (ActivityFriendProfileBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_friend_profile, null, false, component);
    }
    public static ActivityFriendProfileBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFriendProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from activity_friend_profile; the layout id
        // selects this binding type.
        return (ActivityFriendProfileBinding)bind(component, view, R.layout.activity_friend_profile);
    }
}
