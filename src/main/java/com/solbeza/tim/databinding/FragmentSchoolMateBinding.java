/*
 * Holds typed references to the views of fragment_school_mate, plus one bindable variable,
 * mClickListener. setClickListener is abstract here and implemented by
 * FragmentSchoolMateBindingImpl, which applies the listener to ivSearch during its binding pass.
 * The static inflate and bind factories all resolve through the library to that subclass by the
 * fragment_school_mate layout id.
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
 * Binds fragment_school_mate. The click listener goes to the search (add) button.
 */
public abstract class FragmentSchoolMateBinding extends ViewDataBinding {

    /**
     * View fields are assigned once in the constructor from the mapped view array and are never
     * null.
     */
    @NonNull
    public final com.solbeza.tim.tuikit.contact.ContactListView contactLayout;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final android.widget.RelativeLayout rlClassNo;
    @NonNull
    public final android.widget.TextView tvCreate;
    @NonNull
    public final android.widget.TextView tvMulti;
    @NonNull
    public final android.widget.TextView tvNew;
    @NonNull
    public final android.widget.TextView tvSend;

    /**
     * Only setClickListener writes this field, and the subclass's executeBindings reads it; it
     * stays null until a listener is set.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The subclass passes 0 for _localFieldCount, since no observable fields are tracked.
     */
    protected FragmentSchoolMateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solbeza.tim.tuikit.contact.ContactListView contactLayout
        , android.widget.ImageView ivSearch
        , android.widget.RelativeLayout rlClassNo
        , android.widget.TextView tvCreate
        , android.widget.TextView tvMulti
        , android.widget.TextView tvNew
        , android.widget.TextView tvSend
    ) {
        // The base constructor runs first so the root and component are stored before the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.contactLayout = contactLayout;
        this.ivSearch = ivSearch;
        this.rlClassNo = rlClassNo;
        this.tvCreate = tvCreate;
        this.tvMulti = tvMulti;
        this.tvNew = tvNew;
        this.tvSend = tvSend;
    }

    /**
     * The implementation stores the listener, marks it dirty and schedules a rebind; ivSearch gets
     * the listener only on that later pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns the last listener set, or null if none was set.
        return mClickListener;
    }

    @NonNull
    public static FragmentSchoolMateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the parent supplies layout params, and attachToRoot decides
        // whether the view is added.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSchoolMateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the binding returned for R.layout.fragment_school_mate is this
        // type.
        return (FragmentSchoolMateBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_school_mate, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSchoolMateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSchoolMateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSchoolMateBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_school_mate, null, false, component);
    }
    /**
     * The view must be the root of an inflated fragment_school_mate layout.
     */
    public static FragmentSchoolMateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSchoolMateBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSchoolMateBinding)bind(component, view, R.layout.fragment_school_mate);
    }
}
