/*
 * Lists conversations, both friends and group chats, as share targets and reports taps to an
 * optional listener. In multi-select mode a tap also toggles the conversation in selectInfo, up to
 * nine, and the check icon shows whether it is selected. setMultiSelect redraws every row so the
 * icons appear or disappear. Callers read the selection through getSelectInfo.
 */
package com.solbeza.tim.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbeza.tim.R;
import com.solbeza.tim.tuikit.conversation.ConversationIconView;
import com.solbeza.tim.tuikit.conversation.ConversationInfo;
import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.solbeza.tim.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareFriendAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<ConversationInfo> datas;  //包括好友和群聊
    private OnItemClickListener mOnItemClickListener;
    private boolean isMultiSelect; //是否多选
    /**
     * Selected conversations in tap order; membership uses ConversationInfo.equals. It is not
     * cleared when multi-select is switched off.
     */
    private List<ConversationInfo> selectInfo;

    /**
     * Keeps the passed list itself, so later changes to it show after a notify call.
     */
    public ShareFriendAdapter(Context context, ArrayList<ConversationInfo> list) {
        mContext = context;
        datas = list;
        selectInfo = new ArrayList<>();
        layoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_share_friend, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
            final ConversationInfo conversationInfo = datas.get(position);
            myViewHolder.tv_name.setText(conversationInfo.getTitle());

            // The icon is set only when there is an icon URL list; otherwise the view keeps what
            // it showed before.
            if (conversationInfo.getIconUrlList() != null) {
                myViewHolder.iv_image.setConversation(conversationInfo);
            }

            if (conversationInfo.isGroup()) {
                // Groups show their member count, for example 5 members gives "(5人)". Friends
                // clear the field so a recycled row drops a group count.
                myViewHolder.tv_person.setText(String.format("(%d人)", conversationInfo.getGroupMemberNumber()));
            } else {
                myViewHolder.tv_person.setText("");
            }

            if (isMultiSelect) {
                myViewHolder.iv_select.setVisibility(View.VISIBLE);
                // The icon is picked from the selection on each bind, so it survives scrolling.
                if (selectInfo.contains(conversationInfo)) myViewHolder.iv_select.setImageResource(R.mipmap.icon_selected);
                else myViewHolder.iv_select.setImageResource(R.mipmap.icon_normal);
            } else {
                myViewHolder.iv_select.setVisibility(View.GONE);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In single-select mode a tap only forwards to the listener.
                    if (isMultiSelect) {
                        if (selectInfo.contains(conversationInfo)) {
                            selectInfo.remove(conversationInfo);
                            myViewHolder.iv_select.setImageResource((R.mipmap.icon_normal));
                        } else {
                            // A tenth selection is refused with a toast, and the listener is not
                            // called. Deselecting is always allowed.
                            if (selectInfo.size() == 9) {
                                ToastUtil.toastShortMessage("最多只能选择9个聊天");
                                return;
                            }
                            selectInfo.add(conversationInfo);
                            myViewHolder.iv_select.setImageResource(R.mipmap.icon_selected);
                        }
                    }
                    // Called after the toggle, so the listener sees the updated selection;
                    // position is the one captured at bind time.
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(conversationInfo, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ConversationIconView iv_image;
        TextView tv_name;
        TextView tv_person;
        ImageView iv_select;

        public MyViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_name = view.findViewById(R.id.tv_name);
            tv_person = view.findViewById(R.id.tv_person);
            iv_select = view.findViewById(R.id.iv_select);
            // Rounds the icon corners by 4dp converted to pixels.
            iv_image.setRadius(DensityUtil.dip2px(4));
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ConversationInfo info, int position);
    }

    public boolean isMultiSelect() {
        return isMultiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        isMultiSelect = multiSelect;
        // Redraws every row because each row's select-icon visibility depends on this flag.
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller alter the adapter's
     * selection.
     */
    public List<ConversationInfo> getSelectInfo() {
        return selectInfo;
    }
}
