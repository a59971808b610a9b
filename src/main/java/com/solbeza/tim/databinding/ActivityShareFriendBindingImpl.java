/*
 * Connects the share-friend layout to one click listener. The constructor finds the views once.
 * Each listener change or full invalidation then sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits under the instance lock, and if either bit is
 * set it attaches the same listener to all four text views.
 */
package com.solbeza.tim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeza.tim.BR;
import com.solbeza.tim.R;

public class ActivityShareFriendBindingImpl extends ActivityShareFriendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slot 0 is the root, and slots 1 to 4 are
        // not listed here, so they are located through their binding tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.empty_layout, 6);
        sViewsWithIds.put(R.id.rv_home_course, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityShareFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 8, so slots 0 to 7 exist; every index used below must stay inside
        // that range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityShareFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jallanix.common.utils.fastempty.FEmptyViewUtils) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding marker tags on the root and the four text views, so these tags are
        // free for normal use afterwards.
        this.rootLayout.setTag(null);
        this.tvCancel.setTag(null);
        this.tvCreate.setTag(null);
        this.tvMulti.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the listener even if
        // setClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "everything". It overwrites the flags instead of OR-ing into them,
                // and 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the clickListener id is accepted; any other id returns false so the caller knows
        // the value was ignored. The cast throws if a non-listener object is passed for this id.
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
            // Bit 0x1 marks the listener as changed. For example, flags 0x0 become 0x1, which
            // passes the 0x3 mask on the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one synchronized block means a change that arrives during the
            // view writes below sets a fresh bit and triggers another rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // A null listener is also applied, which removes click handling from the four views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvCancel.setOnClickListener(clickListener);
            this.tvCreate.setOnClickListener(clickListener);
            this.tvMulti.setOnClickListener(clickListener);
            this.tvSend.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
