/*
 * Declares the typed view holder for the user-info screen. The constructor stores twenty view
 * references that a concrete subclass has already looked up. The static inflate and bind methods
 * create or attach a binding for R.layout.activity_user_info. The short overloads pass
 * DataBindingUtil's default component to the deprecated ones, which do the work through
 * ViewDataBinding and cast the result to this type. Fields are final, marked @NonNull, and set
 * only in the constructor.
 */
package com.solbeza.tim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.flyco.roundview.RoundTextView;
import com.solbeza.tim.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout classRoomVideoMoreIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView courseCircleHomeRecycle;
    @NonNull
    public final RelativeLayout courseCircleHomeResourcesRecycleParent;
    @NonNull
    public final ImageView ivPortraitDefault;
    @NonNull
    public final View lineView;
    @NonNull
    public final LinearLayout llCourse;
    @NonNull
    public final LinearLayout llView;
    @NonNull
    public final QMUITopBarLayout topbar;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final SuperTextView tvClassRoomNum;
    @NonNull
    public final TextView tvCourse;
    @NonNull
    public final SuperTextView tvDeleteYou;
    @NonNull
    public final SuperTextView tvEmptyData;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPackUp;
    @NonNull
    public final SuperTextView tvSendAppYou;
    @NonNull
    public final RoundTextView tvSendMsg;
    @NonNull
    public final RoundTextView tvSendVerificationMsg;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RoundTextView tvVerificationMsg;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
     * ViewDataBinding. The view arguments are assigned by position to the field of the same name,
     * so their order must match the order in which the subclass passes them.
     */
    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout classRoomVideoMoreIcon
        , androidx.recyclerview.widget.RecyclerView courseCircleHomeRecycle
        , RelativeLayout courseCircleHomeResourcesRecycleParent
        , ImageView ivPortraitDefault
        , View lineView
        , LinearLayout llCourse
        , LinearLayout llView
        , QMUITopBarLayout topbar
        , TextView tvAddress
        , SuperTextView tvClassRoomNum
        , TextView tvCourse
        , SuperTextView tvDeleteYou
        , SuperTextView tvEmptyData
        , TextView tvName
        , TextView tvPackUp
        , SuperTextView tvSendAppYou
        , RoundTextView tvSendMsg
        , RoundTextView tvSendVerificationMsg
        , TextView tvTitle
        , RoundTextView tvVerificationMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classRoomVideoMoreIcon = classRoomVideoMoreIcon;
        this.courseCircleHomeRecycle = courseCircleHomeRecycle;
        this.courseCircleHomeResourcesRecycleParent = courseCircleHomeResourcesRecycleParent;
        this.ivPortraitDefault = ivPortraitDefault;
        this.lineView = lineView;
        this.llCourse = llCourse;
        this.llView = llView;
        this.topbar = topbar;
        this.tvAddress = tvAddress;
        this.tvClassRoomNum = tvClassRoomNum;
        this.tvCourse = tvCourse;
        this.tvDeleteYou = tvDeleteYou;
        this.tvEmptyData = tvEmptyData;
        this.tvName = tvName;
        this.tvPackUp = tvPackUp;
        this.tvSendAppYou = tvSendAppYou;
        this.tvSendMsg = tvSendMsg;
        this.tvSendVerificationMsg = tvSendVerificationMsg;
        this.tvTitle = tvTitle;
        this.tvVerificationMsg = tvVerificationMsg;
    }

    /**
     * With attachToRoot true, the inflated hierarchy is added to root. With false, root only
     * supplies layout parameters and may be null.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a general ViewDataBinding, so the result is cast to this type.
        return (ActivityUserInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the returned root is not attached anywhere and gets no parent
     * layout parameters.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityUserInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
    }
    /**
     * Binds a view that is already inflated, instead of inflating a new hierarchy.
     */
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id along with the view, so the view must come from activity_user_info
        // for the cast to hold.
        return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
    }
}
