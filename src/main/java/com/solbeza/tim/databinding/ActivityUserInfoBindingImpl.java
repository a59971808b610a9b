/*
 * Fills ActivityUserInfoBinding from an inflated user-info hierarchy. The public constructor
 * collects the views into a 21-slot array by id, and the private one casts each slot to its field
 * type. No view property is bound here, so the dirty flag only records whether a rebind is
 * pending. executeBindings clears that flag and writes nothing to the views.
 */
package com.solbeza.tim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbeza.tim.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 20 are looked up by these ids; slot 0 is reserved for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.iv_portrait_default, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.line_view, 5);
        sViewsWithIds.put(R.id.tv_send_msg, 6);
        sViewsWithIds.put(R.id.tv_verification_msg, 7);
        sViewsWithIds.put(R.id.ll_view, 8);
        sViewsWithIds.put(R.id.course_circle_home_resources_recycle_parent, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.course_circle_home_recycle, 11);
        sViewsWithIds.put(R.id.class_room_video_more_icon, 12);
        sViewsWithIds.put(R.id.ll_course, 13);
        sViewsWithIds.put(R.id.tv_course, 14);
        sViewsWithIds.put(R.id.tv_pack_up, 15);
        sViewsWithIds.put(R.id.tv_send_app_you, 16);
        sViewsWithIds.put(R.id.tv_class_room_num, 17);
        sViewsWithIds.put(R.id.tv_empty_data, 18);
        sViewsWithIds.put(R.id.tv_delete_you, 19);
        sViewsWithIds.put(R.id.tv_send_verification_msg, 20);
    }
    // views
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIWindowInsetLayout rootLayout;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: one root slot plus the twenty id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 tells ViewDataBinding that no observable fields are tracked, which matches
        // onFieldChange returning false in every case.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUITopBarLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.allen.library.SuperTextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (com.allen.library.SuperTextView) bindings[19]
            , (com.allen.library.SuperTextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (com.allen.library.SuperTextView) bindings[16]
            , (com.flyco.roundview.RoundTextView) bindings[6]
            , (com.flyco.roundview.RoundTextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (com.flyco.roundview.RoundTextView) bindings[7]
            );
        this.rootLayout = (com.qmuiteam.qmui.widget.QMUIWindowInsetLayout) bindings[0];
        // Clears the binding marker tag on the root so that tag is free afterwards.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the pending flag so the first pass runs through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable is held, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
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
            // Reading and resetting the flag under the lock stops hasPendingBindings from
            // reporting a rebind that has already run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
