/*
 * Declares the typed view holder for the fragment_class_room_offi layout. It holds thirteen view
 * references, among them a pager banner, three rounded container views, three title text views,
 * and a message list inside a swipe-refresh container. The constructor stores views that a
 * concrete subclass has already cast. The static inflate and bind overloads either fill in
 * DataBindingUtil's default component or take one explicitly, then delegate to ViewDataBinding and
 * cast the result.
 */
package com.solbeza.tim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundRelativeLayout;
import com.solbeza.tim.R;
import com.solbeza.tim.widget.ClassViewPager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public abstract class FragmentClassRoomOffiBinding extends ViewDataBinding {

    @NonNull
    public final ClassViewPager liveBanner;
    @NonNull
    public final LinearLayout llHomeConversation;
    @NonNull
    public final LinearLayout llOperate;
    @NonNull
    public final QMUIWindowInsetLayout qmuiLayout;
    @NonNull
    public final RoundRelativeLayout rlBtn1;
    @NonNull
    public final RoundRelativeLayout rlBtn2;
    @NonNull
    public final RoundRelativeLayout rlBtn3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMsgList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlMsgList;
    @NonNull
    public final QMUITopBarLayout topbar;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final TextView tvTitle2;
    @NonNull
    public final TextView tvTitle3;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields. The views follow
     * in the same order as the fields they fill, so a subclass must pass them in exactly this
     * sequence.
     */
    protected FragmentClassRoomOffiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClassViewPager liveBanner
        , LinearLayout llHomeConversation
        , LinearLayout llOperate
        , QMUIWindowInsetLayout qmuiLayout
        , RoundRelativeLayout rlBtn1
        , RoundRelativeLayout rlBtn2
        , RoundRelativeLayout rlBtn3
        , androidx.recyclerview.widget.RecyclerView rvMsgList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlMsgList
        , QMUITopBarLayout topbar
        , TextView tvTitle1
        , TextView tvTitle2
        , TextView tvTitle3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveBanner = liveBanner;
        this.llHomeConversation = llHomeConversation;
        this.llOperate = llOperate;
        this.qmuiLayout = qmuiLayout;
        this.rlBtn1 = rlBtn1;
        this.rlBtn2 = rlBtn2;
        this.rlBtn3 = rlBtn3;
        this.rvMsgList = rvMsgList;
        this.srlMsgList = srlMsgList;
        this.topbar = topbar;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
    }

    /**
     * With attachToRoot true, the hierarchy is added to root. With false, root only provides
     * layout parameters and may be null.
     */
    @NonNull
    public static FragmentClassRoomOffiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentClassRoomOffiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a general ViewDataBinding, hence the cast to this type.
        return (FragmentClassRoomOffiBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_class_room_offi, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root is unattached.
     */
    @NonNull
    public static FragmentClassRoomOffiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentClassRoomOffiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentClassRoomOffiBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_class_room_offi, null, false, component);
    }
    /**
     * Binds an existing view instead of inflating a new one.
     */
    public static FragmentClassRoomOffiBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentClassRoomOffiBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed with the view, so the view must belong to
        // fragment_class_room_offi for the cast to succeed.
        return (FragmentClassRoomOffiBinding)bind(component, view, R.layout.fragment_class_room_offi);
    }
}
