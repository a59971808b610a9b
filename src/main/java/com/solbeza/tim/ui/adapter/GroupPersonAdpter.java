/*
 * Fills member cells from CustomTIMUserProfile entries. getView inflates grouplvitem only when
 * there is no recycled cell, shows the nickname or, when that is empty, the name card, and loads
 * the face URL with rounded corners, falling back to the default portrait. The list reference is
 * kept as passed in, so changes the caller makes to it appear after notifyDataSetChanged.
 */
package com.solbeza.tim.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.solbeza.tim.R;
import com.solbeza.tim.bean.CustomTIMUserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员宫格：头像和昵称(没有昵称时显示群名片)
 */
public class GroupPersonAdpter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<CustomTIMUserProfile> infoList;
    private final Context context;

    public GroupPersonAdpter(List<CustomTIMUserProfile> list, Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getCount returns 0 and never throws.
        this.infoList = list != null ? list : new ArrayList<>();
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public Object getItem(int i) {
        return infoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item ID, so IDs follow positions, not members.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is rebound below like a new one, so every view is set again on each
            // call and nothing stale from the previous member remains.
            convertView = inflater.inflate(R.layout.grouplvitem, parent, false);
        }
        ImageView headerimg = convertView.findViewById(R.id.headerimg);
        TextView nickname = convertView.findViewById(R.id.nickname);
        CustomTIMUserProfile profile = infoList.get(position);
        nickname.setText(TextUtils.isEmpty(profile.getNickName()) ? profile.getNameCard() : profile.getNickName());
        // RoundedCorners takes its radius in pixels, so 10 here means 10 pixels.
        Glide.with(context).load(!TextUtils.isEmpty(profile.getFaceUrl()) ? profile.getFaceUrl() : R.mipmap.ic_portrait_default)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(headerimg);
        return convertView;
    }
}
