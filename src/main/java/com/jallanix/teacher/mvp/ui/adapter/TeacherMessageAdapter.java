/*
 * Binds chat entries in a teacher's message list. Each row shows the sender's avatar and name,
 * both taken from a colon-separated from string, and a body that is either text or an image. Item
 * flags decide which badges appear and whether the row offers a remove label or a select toggle.
 * Clicks on the image, the toggle and the remove label are handed to the hosting screen with the
 * row position.
 */
package com.jallanix.teacher.mvp.ui.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.StudentChatListBean;

import java.util.List;

public class TeacherMessageAdapter extends BaseQuickAdapter<StudentChatListBean.ListBean, BaseViewHolder> {

    /**
     * The uid is part 0 of the from string; the nickname is part 1, which convert reads with a
     * literal index.
     */
    private static final int INDEX_UID = 0;

    public TeacherMessageAdapter(int layoutResId, @Nullable List<StudentChatListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(BaseViewHolder helper, StudentChatListBean.ListBean item) {
        TextView chat_message_text = helper.getView(R.id.tv_chat_message);//消息
        TextView user_name_text = helper.getView(R.id.tv_user_name);//用户昵称
        TextView teaching_assistant_text = helper.getView(R.id.tv_teaching_assistant);//教学助理标识
        TextView assistant_recommend_text = helper.getView(R.id.tv_assistant_recommend);//推荐标识
        TextView remove_text = helper.getView(R.id.tv_remove);//移除教学助理
        ImageView chat_message_image = helper.getView(R.id.iv_chat_message);//图片消息
        ImageView select_image = helper.getView(R.id.iv_select);//推荐按钮(消息左上角)
        ImageView user_avatar_image = helper.getView(R.id.iv_user_avatar);//用户头像

        //圆角设置
        teaching_assistant_text.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2f)
                        .solid("#D9E5FD")
                        .build())
                .build());

        assistant_recommend_text.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2f)
                        .solid("#FBF0D2")
                        .build())
                .build());

        remove_text.setBackground(new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2f)
                        .solid("#5393FF")
                        .build())
                .build());

        // The recommend and edit flags each control one badge, so both badges can show at once.
        // GONE also frees each badge's space.
        assistant_recommend_text.setVisibility(item.isRecommend() ? View.VISIBLE : View.GONE);
        teaching_assistant_text.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);

        // Exactly one of the remove label and the select toggle is visible. Each branch sets both
        // views, so a recycled row does not keep the previous row's choice.
        if(item.isShowLayDown()){//显示立即下放按钮

            select_image.setVisibility(View.GONE);

            remove_text.setVisibility(View.VISIBLE);

        }else {

            remove_text.setVisibility(View.GONE);

            select_image.setVisibility(View.VISIBLE);
        }

        //获取名字或者UID
        String uidOrNickName = getUidOrNickName(item.getFrom(), INDEX_UID);

        // The avatar URL depends on the uid alone. For from "123:Tom" the uid is "123".
        String avatar = NDUtils.getAvatarByUid(uidOrNickName);

        setPersonAvatar(user_avatar_image,avatar);

        // Expects getMsg() to be non-null. Its c field is shown as text for text messages and used
        // as the image URL otherwise.
        String msg = item.getMsg().getC();

        String nickName = getUidOrNickName(item.getFrom(), 1);

        user_name_text.setText(nickName);

        // Only type "1" renders c as text. TextUtils.equals tolerates null, so a missing type
        // takes the image branch.
        if (TextUtils.equals("1", item.getMsg().getT())) {
            chat_message_image.setVisibility(View.GONE);
            chat_message_text.setVisibility(View.VISIBLE);
            chat_message_text.setText(msg);
        } else {
            chat_message_text.setVisibility(View.GONE);
            chat_message_image.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadRadiusImage(mContext,msg,2,chat_message_image);
        }

        if(item.isSelect()){

            select_image.setBackground(mContext.getDrawable(R.drawable.icon_teacher_message_item_hover));
        }else{
            select_image.setBackground(mContext.getDrawable(R.drawable.icon_teacher_message_normal_circle));
        }

        // Only these three child views report clicks through the adapter; the avatar and the row
        // body are not registered.
        helper.addOnClickListener(R.id.iv_chat_message);

        helper.addOnClickListener(R.id.iv_select);

        helper.addOnClickListener(R.id.tv_remove);
    }

    /**
     * Returns one colon-separated part of from, or "" when from is empty. For example, "123:Tom"
     * with position 1 gives "Tom". If from has fewer parts than position + 1, it returns "".
     */
    private String getUidOrNickName(String from, int position) {
        if (!TextUtils.isEmpty(from)) {
            String[] parts = from.split(":");
            // Java's split drops trailing empty parts, so "123:" yields one part and position 1
            // falls through to "".
            if (position < parts.length && !TextUtils.isEmpty(parts[position])) {
                return parts[position];
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * 设置头像
     *
     * @param url
     */
    private void setPersonAvatar(ImageView circleImageView, String url) {
        // An empty URL leaves the image view as it was. Otherwise the image is loaded as a circle
        // without cache, with the placeholder drawable passed along.
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtils.loadCircleNoCacheImages(mContext, url, circleImageView, R.drawable.icon_header_placeholder);
        }
    }
}
