// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, not served):
// a RecyclerView adapter over groups, each with an optional header, its children and an optional footer.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 0x7f0c0001;
    public static final int TYPE_FOOTER = 0x7f0c0002;
    public static final int TYPE_CHILD = 0x7f0c0003;

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnFooterClickListener mOnFooterClickListener;
    private OnChildClickListener mOnChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /**
     * 一组占的条目数：头 + 子项 + 尾
     */
    public int countGroupItem(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition)) count++;
        if (hasFooter(groupPosition)) count++;
        return count;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    /**
     * 某组在列表中的起始位置
     */
    public int getPositionForGroupHeader(int groupPosition) {
        int position = 0;
        for (int i = 0; i < groupPosition && i < getGroupCount(); i++) {
            position += countGroupItem(i);
        }
        return position;
    }

    public int getPositionForChild(int groupPosition, int childPosition) {
        return getPositionForGroupHeader(groupPosition) + (hasHeader(groupPosition) ? 1 : 0) + childPosition;
    }

    public int getPositionForGroupFooter(int groupPosition) {
        return getPositionForGroupHeader(groupPosition) + (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition);
    }

    public int getGroupPositionForPosition(int position) {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
            if (position < count) return i;
        }
        return -1;
    }

    public int getChildPositionForPosition(int groupPosition, int position) {
        int start = getPositionForGroupHeader(groupPosition) + (hasHeader(groupPosition) ? 1 : 0);
        int child = position - start;
        return child >= 0 && child < getChildrenCount(groupPosition) ? child : -1;
    }

    public int judgeType(int position) {
        int group = getGroupPositionForPosition(position);
        if (group < 0) return TYPE_CHILD;
        int start = getPositionForGroupHeader(group);
        if (hasHeader(group) && position == start) return TYPE_HEADER;
        if (hasFooter(group) && position == start + countGroupItem(group) - 1) return TYPE_FOOTER;
        return TYPE_CHILD;
    }

    /**
     * Every row here is one of three fixed types, so the layout callbacks always get these
     * constants; the library instead asks overridable getHeaderViewType, getFooterViewType and
     * getChildViewType, which lets one adapter mix several layouts.
     */
    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        if (viewType == TYPE_HEADER) {
            layoutId = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layoutId = getFooterLayout(viewType);
        } else {
            layoutId = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        int type = judgeType(position);
        final int groupPosition = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            holder.itemView.setOnClickListener(v -> {
                if (mOnHeaderClickListener != null) {
                    int gp = getGroupPositionForPosition(holder.getLayoutPosition());
                    mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder, gp);
                }
            });
            onBindHeaderViewHolder(holder, groupPosition);
        } else if (type == TYPE_FOOTER) {
            holder.itemView.setOnClickListener(v -> {
                if (mOnFooterClickListener != null) {
                    int gp = getGroupPositionForPosition(holder.getLayoutPosition());
                    mOnFooterClickListener.onFooterClick(GroupedRecyclerViewAdapter.this, holder, gp);
                }
            });
            onBindFooterViewHolder(holder, groupPosition);
        } else {
            final int childPosition = getChildPositionForPosition(groupPosition, position);
            holder.itemView.setOnClickListener(v -> {
                if (mOnChildClickListener != null) {
                    int gp = getGroupPositionForPosition(holder.getLayoutPosition());
                    int cp = getChildPositionForPosition(gp, holder.getLayoutPosition());
                    mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, gp, cp);
                }
            });
            onBindChildViewHolder(holder, groupPosition, childPosition);
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void notifyGroupChanged(int groupPosition) {
        notifyItemRangeChanged(getPositionForGroupHeader(groupPosition), countGroupItem(groupPosition));
    }

    public void notifyHeaderChanged(int groupPosition) {
        if (hasHeader(groupPosition)) notifyItemChanged(getPositionForGroupHeader(groupPosition));
    }

    public void notifyFooterChanged(int groupPosition) {
        if (hasFooter(groupPosition)) notifyItemChanged(getPositionForGroupFooter(groupPosition));
    }

    public void notifyChildChanged(int groupPosition, int childPosition) {
        notifyItemChanged(getPositionForChild(groupPosition, childPosition));
    }

    public void notifyChildrenChanged(int groupPosition) {
        notifyItemRangeChanged(getPositionForChild(groupPosition, 0), getChildrenCount(groupPosition));
    }

    /**
     * 组内子项整体增删后刷新（数据已先改好）
     */
    public void notifyChildrenInserted(int groupPosition) {
        // Inserting or removing children or whole groups rebinds the entire list in this stub,
        // while the library's matching notify methods report just the affected range, so
        // RecyclerView can animate it.
        notifyDataSetChanged();
    }

    public void notifyChildrenRemoved(int groupPosition) {
        notifyDataSetChanged();
    }

    public void notifyGroupInserted(int groupPosition) {
        notifyDataSetChanged();
    }

    public void notifyGroupRemoved(int groupPosition) {
        notifyDataSetChanged();
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        mOnFooterClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnFooterClickListener {
        void onFooterClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
