// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, not served):
// a grid whose group headers and footers span the whole row.
package com.donkingliang.groupedadapter.layoutmanger;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public class GroupedGridLayoutManager extends GridLayoutManager {

    private final GroupedRecyclerViewAdapter mAdapter;

    public GroupedGridLayoutManager(Context context, int spanCount, GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        mAdapter = adapter;
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter != null && mAdapter.judgeType(position) == GroupedRecyclerViewAdapter.TYPE_CHILD) {
                    int group = mAdapter.getGroupPositionForPosition(position);
                    int child = mAdapter.getChildPositionForPosition(group, position);
                    return getChildSpanSize(group, child);
                }
                return getSpanCount();
            }
        });
    }

    /**
     * 子项占的列数，默认 1
     */
    public int getChildSpanSize(int groupPosition, int childPosition) {
        return 1;
    }
}
