/*
 * Holds final references to the views of activity_share_friend: an empty-state view, two
 * RecyclerViews and four TextViews, plus a @Bindable click listener. The protected constructor
 * sets the view fields once, with values supplied by the implementing subclass. The listener is
 * stored by that subclass's setClickListener and read back through getClickListener. The static
 * inflate and bind overloads all end in ViewDataBinding with R.layout.activity_share_friend, using
 * the default DataBindingUtil component unless another is passed.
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
 * View holder for activity_share_friend: the list, its empty view and the four text buttons, which share one click listener.
 */
public abstract class ActivityShareFriendBinding extends ViewDataBinding {

    @NonNull
    public final com.jallanix.common.utils.fastempty.FEmptyViewUtils emptyLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHomeCourse;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvCreate;
    @NonNull
    public final android.widget.TextView tvMulti;
    @NonNull
    public final android.widget.TextView tvSend;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Arguments are assigned in declaration order. Two RecyclerView and four TextView parameters
     * share types, so passing them in a different order would still compile but would bind the
     * wrong views.
     */
    protected ActivityShareFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jallanix.common.utils.fastempty.FEmptyViewUtils emptyLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView rvHomeCourse
        , android.widget.TextView tvCancel
        , android.widget.TextView tvCreate
        , android.widget.TextView tvMulti
        , android.widget.TextView tvSend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.rvHomeCourse = rvHomeCourse;
        this.tvCancel = tvCancel;
        this.tvCreate = tvCreate;
        this.tvMulti = tvMulti;
        this.tvSend = tvSend;
    }

    /**
     * Abstract here; the implementing class decides how a new listener reaches the views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityShareFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShareFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new view is added to root; root may be null.
        return (ActivityShareFriendBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_friend, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityShareFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShareFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false.
        return (ActivityShareFriendBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_friend, null, false, component);
    }
    public static ActivityShareFriendBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShareFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited ViewDataBinding.bind with the component first; the view must come
        // from activity_share_friend.
        return (ActivityShareFriendBinding)bind(component, view, R.layout.activity_share_friend);
    }
}
