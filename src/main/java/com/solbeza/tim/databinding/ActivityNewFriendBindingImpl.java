/*
 * Implements the new-friend binding. The constructor maps the layout's views into a seven-slot
 * array, passes three of them to the parent's fields and marks the binding dirty. setClickListener
 * stores the listener, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes a snapshot of mDirtyFlags and clears it under the object lock. If
 * either bit was set, it attaches the current listener to the back button. Every access to
 * mDirtyFlags is guarded by synchronized(this), so a setter on one thread and a rebind pass on
 * another cannot lose a bit.
 */
package com.solbeza.tim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeza.tim.BR;
import com.solbeza.tim.R;

/**
 * Binds activity_new_friend. The click listener goes to the back button.
 */
public class ActivityNewFriendBindingImpl extends ActivityNewFriendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots. Slots 0 and 1 are not listed, so the root and the back
        // image are found by their binding tags, which the constructor clears below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.tv_new_friend_title, 3);
        sViewsWithIds.put(R.id.fl_list, 4);
        sViewsWithIds.put(R.id.new_friend_list, 5);
        sViewsWithIds.put(R.id.empty_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the back image at 1, and ids at slots 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes emptyLayout, slot 1 becomes ivBack and slot 5 becomes newFriendList,
        // following the parent constructor's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (com.jallanix.common.utils.fastempty.FEmptyViewUtils) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the root and the back button now that both have been resolved
        // to fields.
        this.mboundView0.setTag(null);
        this.ivBack.setTag(null);
        // Stores this binding on the root view so later lookups for that view return this
        // instance.
        setRootTag(root);
        // Guarantees that the first pass applies the listener, even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "everything". Plain assignment is enough because the 0x3 mask in
                // executeBindings treats it the same as a listener change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is waiting; executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clickListener is recognised; any other id returns false and changes nothing. A
        // non-listener value makes the cast throw ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The bit is set under the lock before the rebind is requested, so the pass that
            // follows sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so nothing here ever
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags together means a setter that runs after this point
            // sets a fresh bit, and another pass is scheduled.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // The 0x3 mask covers both the listener bit and the invalidate bit. After construction the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the listener, even if null, is set on ivBack.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
