/*
 * Exposes the RecyclerView and SwipeRefreshLayout of fragment_message as final fields, set once by
 * the protected constructor. There are no bindable variables. Instances come from the inflate
 * overloads, which create the view hierarchy, or from bind, which wraps an existing root. Each
 * overload routes to ViewDataBinding with R.layout.fragment_message and the default
 * DataBindingUtil component unless one is supplied.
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
 * Binds fragment_message: the pull-to-refresh conversation list.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {

    /**
     * Final and assigned only in the constructor, so it stays tied to the view present when the
     * binding was made.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMsgList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlMsgList;

    /**
     * Order matters: the RecyclerView comes first, then the SwipeRefreshLayout.
     * FragmentMessageBindingImpl passes slots 2 and 1, in that order.
     */
    protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvMsgList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlMsgList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMsgList = rvMsgList;
        this.srlMsgList = srlMsgList;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new view is added to root; the cast holds because this
        // layout id maps to a subclass of this type.
        return (FragmentMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false.
        return (FragmentMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, null, false, component);
    }
    public static FragmentMessageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited ViewDataBinding.bind with the component first and this layout id.
        return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
    }
}
