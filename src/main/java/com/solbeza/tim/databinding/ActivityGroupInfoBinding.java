/*
 * Exposes the views of activity_group_info as public final fields: the title text and back image,
 * the members grid, and the group number text. It also exposes the course row, the switch, and the
 * share and clear text rows. The static inflate and bind methods go through ViewDataBinding with
 * this layout's id, which creates the concrete subclass. That subclass supplies all eight views
 * through the protected constructor, in its parameter order.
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
 * Binds activity_group_info: members grid, course row, mute switch, share and clear rows.
 */
public abstract class ActivityGroupInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView actionClear;
    @NonNull
    public final android.widget.TextView actionShare;
    /**
     * Each field is the view with the matching id, for example groupNumLv for group_num_lv and
     * actionClear for action_clear.
     */
    @NonNull
    public final com.solbeza.tim.widget.ScrollGridView groupNumLv;
    @NonNull
    public final android.widget.TextView groupnameTv;
    @NonNull
    public final android.widget.TextView groupnumTv;
    @NonNull
    public final android.widget.LinearLayout llCourse;
    @NonNull
    public final android.widget.ImageView returnUppage;
    @NonNull
    public final com.suke.widget.SwitchButton switchButton;

    /**
     * Parameters run in field-name order, not layout order. The subclass call must match this
     * order exactly, or views land in the wrong fields.
     */
    protected ActivityGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView actionClear
        , android.widget.TextView actionShare
        , com.solbeza.tim.widget.ScrollGridView groupNumLv
        , android.widget.TextView groupnameTv
        , android.widget.TextView groupnumTv
        , android.widget.LinearLayout llCourse
        , android.widget.ImageView returnUppage
        , com.suke.widget.SwitchButton switchButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionClear = actionClear;
        this.actionShare = actionShare;
        this.groupNumLv = groupNumLv;
        this.groupnameTv = groupnameTv;
        this.groupnumTv = groupnumTv;
        this.llCourse = llCourse;
        this.returnUppage = returnUppage;
        this.switchButton = switchButton;
    }

    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is null unless the app installs one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters; the view is added to root only when attachToRoot is
        // true.
        return (ActivityGroupInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached and without a parent; the caller attaches the returned root.
        return (ActivityGroupInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_info, null, false, component);
    }
    public static ActivityGroupInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of an already inflated activity_group_info tree; the layout id tells
        // the base class which binding to make.
        return (ActivityGroupInfoBinding)bind(component, view, R.layout.activity_group_info);
    }
}
