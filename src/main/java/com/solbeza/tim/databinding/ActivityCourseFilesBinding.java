/*
 * Gives typed access to the activity_course_files layout through public final fields for the QMUI
 * top bar and the RecyclerView. Static factories either inflate the layout or wrap a view already
 * inflated from it. Every factory passes R.layout.activity_course_files to a ViewDataBinding
 * helper, which builds the concrete subclass. That subclass fills the fields through the protected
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
 * Binds activity_course_files: top bar and the file list.
 */
public abstract class ActivityCourseFilesBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFileList;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topbar;

    /**
     * Fields are set once here and never change; _localFieldCount tells the base class how many
     * observable slots to track.
     */
    protected ActivityCourseFilesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvFileList
        , com.qmuiteam.qmui.widget.QMUITopBarLayout topbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFileList = rvFileList;
        this.topbar = topbar;
    }

    @NonNull
    public static ActivityCourseFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stays null unless the app sets one through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new tree is added to root; otherwise root only supplies
        // layout parameters.
        return (ActivityCourseFilesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_course_files, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCourseFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attaching, so the caller must place the returned root view itself.
        return (ActivityCourseFilesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_course_files, null, false, component);
    }
    public static ActivityCourseFilesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCourseFilesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_course_files tree, since the layout id picks
        // the binding type.
        return (ActivityCourseFilesBinding)bind(component, view, R.layout.activity_course_files);
    }
}
