/*
 * Declares the typed view holder for the chat fragment screen. The constructor keeps nine view
 * references, including the input area, the message list with its swipe-refresh container, and the
 * voice-recording overlay. The static inflate and bind methods create or attach a binding for
 * R.layout.fragment_chat. The non-deprecated overloads fill in DataBindingUtil's default component
 * and forward to the deprecated ones, which call into ViewDataBinding and cast the result.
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

import com.solbeza.tim.R;
import com.solbeza.tim.tuikit.input.InputLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public abstract class FragmentChatBinding extends ViewDataBinding {

    @NonNull
    public final InputLayout inputLayout;
    @NonNull
    public final LinearLayout llHomeConversation;
    @NonNull
    public final ImageView recordingIcon;
    @NonNull
    public final TextView recordingTips;
    /**
     * Holds the root of the layout itself rather than a child view; FragmentChatBindingImpl passes
     * slot 0 here.
     */
    @NonNull
    public final QMUIWindowInsetLayout rootView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMsgList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlMsgList;
    @NonNull
    public final QMUITopBarLayout topbar;
    @NonNull
    public final RelativeLayout voiceRecordingView;

    /**
     * View arguments are matched to fields by position, so their order must stay in step with the
     * subclass call that supplies them. _localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InputLayout inputLayout
        , LinearLayout llHomeConversation
        , ImageView recordingIcon
        , TextView recordingTips
        , QMUIWindowInsetLayout rootView
        , androidx.recyclerview.widget.RecyclerView rvMsgList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlMsgList
        , QMUITopBarLayout topbar
        , RelativeLayout voiceRecordingView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.llHomeConversation = llHomeConversation;
        this.recordingIcon = recordingIcon;
        this.recordingTips = recordingTips;
        this.rootView = rootView;
        this.rvMsgList = rvMsgList;
        this.srlMsgList = srlMsgList;
        this.topbar = topbar;
        this.voiceRecordingView = voiceRecordingView;
    }

    /**
     * If attachToRoot is true, the new hierarchy is added to root. If it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a general ViewDataBinding, hence the cast to this type.
        return (FragmentChatBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
    }
    /**
     * Inflates detached, with no parent ViewGroup.
     */
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentChatBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
    }
    /**
     * Wraps a view that is already inflated instead of creating a new hierarchy.
     */
    public static FragmentChatBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
    }
}
