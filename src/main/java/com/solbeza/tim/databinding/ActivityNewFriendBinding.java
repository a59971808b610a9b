/*
 * Holds typed references to three views of the activity_new_friend layout (an empty-state view, a
 * back image and a RecyclerView) plus a bindable click listener. Callers get an instance through
 * inflate or bind. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_new_friend, using the default DataBindingUtil component when none is
 * passed. The implementing subclass fills the final view fields through the constructor and
 * implements setClickListener, which stores into mClickListener, the field that getClickListener
 * reads back.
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
 * Binds activity_new_friend. The click listener goes to the back button.
 */
public abstract class ActivityNewFriendBinding extends ViewDataBinding {

    @NonNull
    public final com.jallanix.common.utils.fastempty.FEmptyViewUtils emptyLayout;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView newFriendList;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The subclass must pass the views in this parameter order; the three types differ, so a swap
     * fails at compile time rather than at run time.
     */
    protected ActivityNewFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jallanix.common.utils.fastempty.FEmptyViewUtils emptyLayout
        , android.widget.ImageView ivBack
        , androidx.recyclerview.widget.RecyclerView newFriendList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.ivBack = ivBack;
        this.newFriendList = newFriendList;
    }

    /**
     * Abstract so the implementing class can both store the listener and schedule the rebind that
     * attaches it to a view.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component set through DataBindingUtil and forwards it to the
        // deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the library maps R.layout.activity_new_friend to a subclass
        // of this type.
        return (ActivityNewFriendBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_friend, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false, so the result
        // is never added to a parent.
        return (ActivityNewFriendBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_friend, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from activity_new_friend instead of inflating a new
     * one.
     */
    public static ActivityNewFriendBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewFriendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNewFriendBinding)bind(component, view, R.layout.activity_new_friend);
    }
}
