/*
 * Concrete binding for fragment_school_mate. It maps 12 views into an array and keeps the root as
 * mboundView0. It tracks two dirty bits: 0x1 for clickListener and 0x2 for invalidate-all.
 * setClickListener sets bit 0x1 and requests a rebind. executeBindings then takes the flags and
 * puts the current listener on ivSearch whenever either bit is set.
 */
package com.solbeza.tim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeza.tim.BR;
import com.solbeza.tim.R;

/**
 * Binds fragment_school_mate. The click listener goes to the search (add) button.
 */
public class FragmentSchoolMateBindingImpl extends FragmentSchoolMateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 11 come from ids. Slot 0 is the root, and slot 1 is ivSearch, which is not in
        // this map; mapBindings finds it by its tag. Some mapped views, such as
        // rl_school_mate_title, have no field and stay only in the array.
        sViewsWithIds.put(R.id.rl_school_mate_title, 2);
        sViewsWithIds.put(R.id.tv_school_mate_title, 3);
        sViewsWithIds.put(R.id.ll_school_mate_actions, 4);
        sViewsWithIds.put(R.id.tv_new, 5);
        sViewsWithIds.put(R.id.tv_create, 6);
        sViewsWithIds.put(R.id.tv_multi, 7);
        sViewsWithIds.put(R.id.tv_send, 8);
        sViewsWithIds.put(R.id.rl_class_no, 9);
        sViewsWithIds.put(R.id.tv_class_no, 10);
        sViewsWithIds.put(R.id.contact_layout, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSchoolMateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSchoolMateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solbeza.tim.tuikit.contact.ContactListView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // The root has no field in the base class, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags on the root and on ivSearch after mapping.
        this.ivSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, which is separate from the listener bit 0x1.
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
        // clickListener is the only variable handled; any other id returns false.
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
        // The listener is stored first, then the flag is set under the lock. Observers are
        // notified next, and the rebind is requested last, so the pass sees both the new value and
        // the flag.
        this.mClickListener = ClickListener;
        synchronized(this) {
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
            // Takes and clears the flags atomically; a set made after this point raises the flag
            // again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read after the flags are cleared, so the newest value is applied.
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x3 covers both bits. After construction the flags are 0x2, so the initial null listener
        // is applied; after setClickListener they are 0x1.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivSearch.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
