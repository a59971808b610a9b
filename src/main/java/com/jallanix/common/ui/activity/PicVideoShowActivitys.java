/*
 * Shows a list of picture, video or panorama addresses in a full-screen pager.
 * startPicVideoShowActivity copies its arguments into Intent extras. onCreate builds a ViewPager
 * in code, hands the addresses and show type to PicVideoShowAdapter, and jumps to the requested
 * page. The course-circle message list travels as a Serializable extra and is read back on demand
 * through getMessageList.
 */
package com.jallanix.common.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.ui.adapter.PicVideoShowAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片、视频、VR 全屏查看：一页一个地址，从 pos 页开始；点击画面关闭
 */
@Route(path = "/common/activity/pic_video_show_activity")
public class PicVideoShowActivitys extends AppCompatActivity {

    /**
     * These extra keys are shared by the starter and the readers below, so both sides must use the
     * same strings.
     */
    private static final String KEY_URLS = "photo_path_list";
    private static final String KEY_SHOW_TYPE = "show_type";
    private static final String KEY_POSITION = "position";
    private static final String KEY_CLICK_POSITION = "click_position";
    private static final String KEY_MESSAGE_LIST = "message_list";

    /**
     * @param showType 1 VR 全景，2 视频，其他为图片
     * @param pos      开始显示的页
     * @param clickPos 点击的课程圈消息在列表中的位置
     * @param list     课程圈消息列表
     */
    public static void startPicVideoShowActivity(Context context, List<String> urls, int showType, int pos, int clickPos,
                                                 List<CourseCircleMessageListBean.ListBean> list) {
        Intent intent = new Intent(context, PicVideoShowActivitys.class);
        // The addresses are copied into a new ArrayList, the list type putStringArrayListExtra
        // takes. A null list becomes an empty one.
        intent.putStringArrayListExtra(KEY_URLS, urls == null ? new ArrayList<>() : new ArrayList<>(urls));
        intent.putExtra(KEY_SHOW_TYPE, showType);
        intent.putExtra(KEY_POSITION, pos);
        intent.putExtra(KEY_CLICK_POSITION, clickPos);
        // The message list is put as a Serializable ArrayList, so its elements must be
        // serializable for the Intent to be delivered.
        intent.putExtra(KEY_MESSAGE_LIST, list == null ? new ArrayList<>() : new ArrayList<>(list));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(KEY_URLS);
        if (urls == null) urls = new ArrayList<>();
        // Without the extra the show type defaults to 3. That value falls in the picture case of
        // the starter's documented types.
        int showType = getIntent().getIntExtra(KEY_SHOW_TYPE, 3);
        int pos = getIntent().getIntExtra(KEY_POSITION, 0);
        ViewPager viewPager = new ViewPager(this);
        // The pager is built in code and so has no id of its own. It is given one here because a
        // pager that hosts fragments needs an id on its container.
        viewPager.setId(android.R.id.list);
        setContentView(viewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PicVideoShowAdapter(getSupportFragmentManager(), urls, showType, 0));
        // A position outside the list is ignored and the pager stays on page 0; for example,
        // position 5 with three addresses. Passing false skips the scroll animation.
        if (pos >= 0 && pos < urls.size()) {
            viewPager.setCurrentItem(pos, false);
        }
    }

    /**
     * 打开时传入的课程圈消息列表
     */
    @SuppressWarnings("unchecked")
    public List<CourseCircleMessageListBean.ListBean> getMessageList() {
        // A missing extra, or anything under the key that is not a List, yields a new empty list.
        Serializable list = getIntent().getSerializableExtra(KEY_MESSAGE_LIST);
        return list instanceof List ? (List<CourseCircleMessageListBean.ListBean>) list : new ArrayList<>();
    }
}
