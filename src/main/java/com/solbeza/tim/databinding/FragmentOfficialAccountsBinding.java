/*
 * Holds typed references to the views of the fragment_official_accounts layout and offers static
 * inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * that layout id, and the library returns the concrete FragmentOfficialAccountsBindingImpl. That
 * subclass finds the views and passes them to the constructor here. The layout declares no binding
 * variables, so this class stores views only and never data.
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
 * Binds fragment_official_accounts: top bar, banner, message list and the three bottom buttons.
 */
public abstract class FragmentOfficialAccountsBinding extends ViewDataBinding {

    @NonNull
    public final com.solbeza.tim.widget.ClassViewPager liveBanner;
    @NonNull
    public final android.widget.LinearLayout llHomeConversation;
    @NonNull
    public final android.widget.LinearLayout llOperate;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIWindowInsetLayout qmuiLayout;
    @NonNull
    public final com.flyco.roundview.RoundRelativeLayout rlBtn1;
    @NonNull
    public final com.flyco.roundview.RoundRelativeLayout rlBtn2;
    @NonNull
    public final com.flyco.roundview.RoundRelativeLayout rlBtn3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMsgList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlMsgList;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topbar;
    @NonNull
    public final android.widget.TextView tvTitle1;
    @NonNull
    public final android.widget.TextView tvTitle2;
    @NonNull
    public final android.widget.TextView tvTitle3;

    /**
     * _localFieldCount is the number of observable local fields the base class tracks;
     * FragmentOfficialAccountsBindingImpl passes 0 because nothing is observed.
     */
    protected FragmentOfficialAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solbeza.tim.widget.ClassViewPager liveBanner
        , android.widget.LinearLayout llHomeConversation
        , android.widget.LinearLayout llOperate
        , com.qmuiteam.qmui.widget.QMUIWindowInsetLayout qmuiLayout
        , com.flyco.roundview.RoundRelativeLayout rlBtn1
        , com.flyco.roundview.RoundRelativeLayout rlBtn2
        , com.flyco.roundview.RoundRelativeLayout rlBtn3
        , androidx.recyclerview.widget.RecyclerView rvMsgList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlMsgList
        , com.qmuiteam.qmui.widget.QMUITopBarLayout topbar
        , android.widget.TextView tvTitle1
        , android.widget.TextView tvTitle2
        , android.widget.TextView tvTitle3
    ) {
        // The base constructor must run first; it keeps the root view and the binding component
        // before the view fields are filled.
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
     * Uses the default component set through DataBindingUtil. The parent root supplies the layout
     * params of the inflated root, and attachToRoot decides whether the view is also added to it.
     */
    @NonNull
    public static FragmentOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding registered for
        // R.layout.fragment_official_accounts.
        return (FragmentOfficialAccountsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_official_accounts, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout_ attributes are not
        // applied until the caller adds the view to a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentOfficialAccountsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_official_accounts, null, false, component);
    }
    /**
     * The view must be the root of an already inflated fragment_official_accounts layout, because
     * binding is looked up by that layout id.
     */
    public static FragmentOfficialAccountsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOfficialAccountsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOfficialAccountsBinding)bind(component, view, R.layout.fragment_official_accounts);
    }
}
