/*
 * Builds the activity_group_person binding. The static table gives four ids slots 1 to 4, and
 * mapBindings fills a five-slot array with the root at 0. The private constructor casts slots 4, 3
 * and 2 into the grid, name and back-image fields. The dirty flag is the only state and is read
 * and written under the object's lock. With no variables, executeBindings just clears the flag.
 */
package com.solbeza.tim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeza.tim.R;

/**
 * Binds activity_group_person: title and the members grid.
 */
public class ActivityGroupPersonBindingImpl extends ActivityGroupPersonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_group_title, 1);
        sViewsWithIds.put(R.id.return_uppage, 2);
        sViewsWithIds.put(R.id.groupname_tv, 3);
        // Four ids plus the root at slot 0 make the array size 5 used below.
        sViewsWithIds.put(R.id.group_num_lv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGroupPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGroupPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read from 4 down to 2 because the base constructor lists groupNumLv first and
        // returnUppage last.
        super(bindingComponent, root, 0
            , (com.solbeza.tim.widget.ScrollGridView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since a full rebind is the only kind this layout needs.
                mDirtyFlags = 0x1L;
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
        // No variable is declared, so each id is refused.
        boolean variableSet = true;
            variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
