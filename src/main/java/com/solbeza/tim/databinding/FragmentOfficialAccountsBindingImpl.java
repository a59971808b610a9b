/*
 * Concrete binding for fragment_official_accounts. The constructor collects 13 views into an
 * array: slot 0 is the root, and slots 1 to 12 come from the id map. It hands them to the base
 * constructor by index. The layout has no variables or expressions, so there is a single dirty bit
 * and executeBindings only clears it.
 */
package com.solbeza.tim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeza.tim.R;

/**
 * Binds fragment_official_accounts: top bar, banner, message list and the three bottom buttons.
 */
public class FragmentOfficialAccountsBindingImpl extends FragmentOfficialAccountsBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The root qmuiLayout takes slot 0
        // and is not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_home_conversation, 1);
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.live_banner, 3);
        sViewsWithIds.put(R.id.srl_msg_list, 4);
        sViewsWithIds.put(R.id.rv_msg_list, 5);
        sViewsWithIds.put(R.id.ll_operate, 6);
        sViewsWithIds.put(R.id.rl_btn_1, 7);
        sViewsWithIds.put(R.id.tv_title_1, 8);
        sViewsWithIds.put(R.id.rl_btn_2, 9);
        sViewsWithIds.put(R.id.tv_title_2, 10);
        sViewsWithIds.put(R.id.rl_btn_3, 11);
        sViewsWithIds.put(R.id.tv_title_3, 12);
    }
    // views

    public FragmentOfficialAccountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the ids up to slot 12. It must be one more
        // than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOfficialAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are paired by slot. For example, liveBanner is bindings[3] because
        // R.id.live_banner maps to 3, and qmuiLayout is bindings[0], the root.
        super(bindingComponent, root, 0
            , (com.solbeza.tim.widget.ClassViewPager) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout) bindings[0]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[7]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[9]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the marker tag that mapBindings read on the root. setRootTag then links the root
        // view to this binding, so the binding can be looked up from the view later.
        this.qmuiLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pending-binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any flag is set; executeBindings resets the flags to 0 under the same
            // lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so this always returns false for every id.
        boolean variableSet = true;
            variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. No view updates follow, because no
        // expressions are bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
