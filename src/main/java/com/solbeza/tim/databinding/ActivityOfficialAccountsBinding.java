/*
 * Provides entry points for the activity_official_accounts layout, which exposes no view fields
 * and declares no variables. The inflate overloads differ only in whether the result is attached
 * to a parent and which binding component is passed; overloads without a component use
 * DataBindingUtil.getDefaultComponent. bind wraps a view already inflated from this layout. Every
 * path casts the library's result to this type.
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
 * Binds activity_official_accounts. No view is exposed; the fragment goes into R.id.fl_load.
 */
public abstract class ActivityOfficialAccountsBinding extends ViewDataBinding {


    /**
     * Only a subclass calls this; the subclass shown passes 0 as the count of observed fields.
     */
    protected ActivityOfficialAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; root may be null, in
        // which case no parent supplies layout parameters.
        return (ActivityOfficialAccountsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_official_accounts, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the result stands alone.
        return (ActivityOfficialAccountsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_official_accounts, null, false, component);
    }
    public static ActivityOfficialAccountsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOfficialAccountsBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited ViewDataBinding.bind, which takes the component first and checks the
        // view against this layout id.
        return (ActivityOfficialAccountsBinding)bind(component, view, R.layout.activity_official_accounts);
    }
}
