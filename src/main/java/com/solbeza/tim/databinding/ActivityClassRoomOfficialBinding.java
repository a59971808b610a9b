/*
 * Data-binding class for activity_class_room_official, exposing its fl_load frame as flLoad. The
 * static inflate methods build the view tree from R.layout.activity_class_room_official, and bind
 * wraps an existing tree. All of them reach the library's inflateInternal or bind and cast the
 * result, so they only fit views from this layout.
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
 * Binds activity_class_room_official: the frame that holds the classroom-number fragment.
 */
public abstract class ActivityClassRoomOfficialBinding extends ViewDataBinding {

    /**
     * Set once by the generated subclass's constructor; not null after construction.
     */
    @NonNull
    public final android.widget.FrameLayout flLoad;

    protected ActivityClassRoomOfficialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flLoad
    ) {
        // The base receives the binding component, root view and local field count unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.flLoad = flLoad;
    }

    @NonNull
    public static ActivityClassRoomOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that fills in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassRoomOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater: with attachToRoot false, root only supplies
        // the layout params.
        return (ActivityClassRoomOfficialBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_class_room_official, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityClassRoomOfficialBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the new tree is detached, and the caller must add it to a view
        // hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClassRoomOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so no layout params come from a parent.
        return (ActivityClassRoomOfficialBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_class_room_official, null, false, component);
    }
    public static ActivityClassRoomOfficialBinding bind(@NonNull View view) {
        // For a view tree already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityClassRoomOfficialBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_class_room_official.
        return (ActivityClassRoomOfficialBinding)bind(component, view, R.layout.activity_class_room_official);
    }
}
