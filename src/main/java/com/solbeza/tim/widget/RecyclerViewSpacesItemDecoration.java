/*
 * Sets RecyclerView item spacing, with separate top and bottom values for the first item, the last
 * item and all other items, and left and right values for every item. Each side is written only
 * when its value is nonzero, so 0 leaves that side as it was.
 */
package com.solbeza.tim.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int topDecoration = 0,bottomDecoration = 0,leftDecoration = 0,rightDecoration = 0,lastTopDecoration = 0,lastBottomDecoration = 0,oneTopDecoration = 0,oneBottomDecoration = 0;
    public RecyclerViewSpacesItemDecoration(int top,int bottom,int left,int right,int lastTop,int lastBottom,int oneTop,int oneBottom) {
        this.topDecoration = top;
        this.bottomDecoration = bottom;
        this.leftDecoration = left;
        this.rightDecoration = right;
        this.lastTopDecoration = lastTop;
        this.lastBottomDecoration = lastBottom;
        this.oneTopDecoration = oneTop;
        this.oneBottomDecoration = oneBottom;
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        if(leftDecoration!=0) {
            outRect.left = leftDecoration;
        }
        if(rightDecoration!=0) {
            outRect.right = rightDecoration;
        }

        // Spacing is chosen by layout position compared with the adapter's item count.
        int childPosition = parent.getChildLayoutPosition(view);

        // The blocks run as last, then first, then not-last, so each later block overrides the
        // earlier ones. With three items, oneTop 20 and top 10, item 0 gets a top of 10. With a
        // single item, lastTop 30 and oneTop 20, its top is 20.
        if(childPosition == state.getItemCount()-1){
            if(lastTopDecoration!=0) {
                outRect.top = lastTopDecoration;
            }
            if(lastBottomDecoration!=0) {
                outRect.bottom = lastBottomDecoration;
            }
        }

        if(childPosition == 0){
            if(oneTopDecoration!=0) {
                outRect.top = oneTopDecoration;
            }
            if(oneBottomDecoration!=0) {
                outRect.bottom = oneBottomDecoration;
            }
        }

        if(childPosition != state.getItemCount()-1){
            if(topDecoration!=0) {
                outRect.top = topDecoration;
            }
            if(bottomDecoration!=0) {
                outRect.bottom = bottomDecoration;
            }
        }

    }

}
