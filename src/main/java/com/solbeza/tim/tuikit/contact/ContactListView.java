/*
 * Shows a vertical list of friends loaded from the Tencent IM SDK. loadDataSource fetches the
 * friend list and then the friends' profiles, and setData rebuilds mData for the inner
 * RecyclerView adapter. For data source 4, three fixed rows come first, and row 0 shows the count
 * set by setNewFriend as a badge. The adapter builds its rows in code and reports clicks with the
 * row's current position and bean.
 */
package com.solbeza.tim.tuikit.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solbeza.tim.R;
import com.solbeza.tim.tuikit.utils.ScreenUtil;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录列表：数据源4(通讯录)时前三行是"新的朋友""课程群""教室号"，之后是好友
 */
public class ContactListView extends LinearLayout {

    /**
     * Only this source adds the fixed rows; any other value lists friends alone.
     */
    public static final int DATA_SOURCE_CONTACT = 4;
    /**
     * Rows 0, 1 and 2 in this order; the badge logic relies on "新的朋友" being at position 0.
     */
    private static final String[] FIXED_ROWS = {"新的朋友", "课程群", "教室号"};

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    private final RecyclerView mRecyclerView;
    /**
     * Shared by the adapter and getData; it is cleared and refilled on each load.
     */
    private final List<ContactItemBean> mData = new ArrayList<>();
    private final Adapter mAdapter = new Adapter();
    private OnItemClickListener mOnItemClickListener;
    private int mDataSource;
    private int mNewFriendCount;
    private int mMaxSelectCount;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        mMaxSelectCount = count;
    }

    /**
     * 新的朋友行的未处理数量
     */
    public void setNewFriend(int count) {
        mNewFriendCount = count;
        // Before the first load mData is empty, so nothing is redrawn; the count is kept and shown
        // when row 0 is first bound.
        if (mDataSource == DATA_SOURCE_CONTACT && !mData.isEmpty()) {
            mAdapter.notifyItemChanged(0);
        }
    }

    /**
     * 加载数据：4 通讯录(固定行+好友)；其它只有好友
     */
    public void loadDataSource(int dataSource, int type) {
        // setData reads mDataSource when the callback runs, so the source set here decides whether
        // the fixed rows appear.
        mDataSource = dataSource;
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int code, String desc) {
                // A failed friend request still calls setData, so source 4 shows only its three
                // fixed rows.
                setData(new ArrayList<>(), new HashMap<>());
            }

            @Override
            public void onSuccess(List<TIMFriend> friends) {
                List<String> ids = new ArrayList<>();
                for (TIMFriend f : friends) {
                    ids.add(f.getIdentifier());
                }
                // With no friends, the profile request is skipped.
                if (ids.isEmpty()) {
                    setData(friends, new HashMap<>());
                    return;
                }
                TIMFriendshipManager.getInstance().getUsersProfile(ids, false, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                        // Without profiles, names fall back to the remark or the identifier, and
                        // avatars to the default.
                        setData(friends, new HashMap<>());
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> profiles) {
                        Map<String, TIMUserProfile> map = new HashMap<>();
                        for (TIMUserProfile p : profiles) {
                            // Profiles are keyed by identifier so setData can match each friend.
                            map.put(p.getIdentifier(), p);
                        }
                        setData(friends, map);
                    }
                });
            }
        });
    }

    private void setData(List<TIMFriend> friends, Map<String, TIMUserProfile> profiles) {
        // Fixed rows and friends are rebuilt together, so the fixed rows always stay at the top.
        mData.clear();
        if (mDataSource == DATA_SOURCE_CONTACT) {
            for (String row : FIXED_ROWS) {
                mData.add(new ContactItemBean("", row, null, false));
            }
        }
        for (TIMFriend f : friends) {
            TIMUserProfile p = profiles.get(f.getIdentifier());
            // The name is the remark first, then the profile nickname, then the identifier. For
            // example, an empty remark with nickname "Amy" gives "Amy", and both empty gives the
            // identifier.
            String name = !TextUtils.isEmpty(f.getRemark()) ? f.getRemark()
                    : p != null && !TextUtils.isEmpty(p.getNickName()) ? p.getNickName() : f.getIdentifier();
            mData.add(new ContactItemBean(f.getIdentifier(), name, p == null ? null : p.getFaceUrl(), false));
        }
        // The whole list is redrawn because the count and order of rows may have changed.
        mAdapter.notifyDataSetChanged();
    }

    public List<ContactItemBean> getData() {
        // Returns the live list, not a copy; changes by callers affect the adapter.
        return mData;
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context c = parent.getContext();
            LinearLayout row = new LinearLayout(c);
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = ScreenUtil.getPxByDp(12);
            // 12dp horizontal and 6dp vertical padding in a row 56dp tall.
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getPxByDp(56)));
            ImageView avatar = new ImageView(c);
            int size = ScreenUtil.getPxByDp(40);
            row.addView(avatar, new LayoutParams(size, size));
            TextView name = new TextView(c);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setPadding(pad, 0, 0, 0);
            // Weight 1 with zero width lets the name fill the space between the 40dp avatar and
            // the badge.
            row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView badge = new TextView(c);
            row.addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            return new Holder(row, avatar, name, badge);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ContactItemBean bean = mData.get(position);
            holder.name.setText(bean.getNickname());
            boolean newFriendRow = mDataSource == DATA_SOURCE_CONTACT && position == 0;
            // Visibility is set on every bind, so a recycled holder never keeps the badge on other
            // rows; it appears only on row 0 of source 4 when the count is above 0.
            holder.badge.setVisibility(newFriendRow && mNewFriendCount > 0 ? View.VISIBLE : View.GONE);
            holder.badge.setText(String.valueOf(mNewFriendCount));
            // An empty url loads the default portrait resource; the cast to Object gives both
            // branches of the choice one type.
            Glide.with(holder.avatar).load(TextUtils.isEmpty(bean.getAvatarurl()) ? (Object) R.mipmap.ic_portrait_default : bean.getAvatarurl())
                    .placeholder(R.mipmap.ic_portrait_default).into(holder.avatar);
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, so the reported row matches the list even
                // after changes since binding; NO_POSITION means the row is being removed or is
                // not laid out yet.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(pos, mData.get(pos));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    /**
     * Keeps the three child views so binding does not need to look them up again.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView badge;

        Holder(View itemView, ImageView avatar, TextView name, TextView badge) {
            super(itemView);
            this.avatar = avatar;
            this.name = name;
            this.badge = badge;
        }
    }
}
