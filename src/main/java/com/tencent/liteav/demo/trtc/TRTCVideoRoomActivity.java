/*
 * Shows a full-screen text view, built in code without a layout file, with the room number and the
 * user labelled as teacher or student. The page registers with the default EventBus in onCreate
 * and unregisters in onDestroy. While it is registered, any of four quit tags delivered on the
 * main thread finishes the page.
 */
package com.tencent.liteav.demo.trtc;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.config.EventBusTags;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 互动 / 分组讨论的视频房间（TRTC 云服务在这里不可用，房间只显示房间号与身份）。
 * 参数：room_id、user_id、role（1 老师，2 学生）、array、app_scene；收到结束互动或分组讨论的消息时关闭。
 */
public class TRTCVideoRoomActivity extends AppCompatActivity {

    private String roomId;
    private String userId;
    private String role;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // String.valueOf turns a missing extra into the text "null" rather than a null field, so
        // the label always has something to show.
        roomId = String.valueOf(getIntent().getStringExtra("room_id"));
        userId = String.valueOf(getIntent().getStringExtra("user_id"));
        role = getIntent().getStringExtra("role");
        FrameLayout root = new FrameLayout(this);
        TextView info = new TextView(this);
        info.setGravity(Gravity.CENTER);
        // role is compared with the string "1"; any other or missing role shows 学生.
        info.setText("房间号：" + roomId + "\n" + ("1".equals(role) ? "老师" : "学生") + "：" + userId);
        root.addView(info, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // Registered only after the view is set up; the matching unregister in onDestroy stops
        // EventBus from holding on to the finished activity.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        String tag = message.getTag();
        // Finishes when the student interaction or the group discussion is quit, either directly
        // or because the class is over; every other tag is ignored.
        if (EventBusTags.TAG_MSG_STUDENT_INTERACT_QUIT.equals(tag)
                || EventBusTags.TAG_MSG_CLASS_OVER_STUDENT_INTERACT_QUIT.equals(tag)
                || EventBusTags.TAG_MSG_STUDENT_GROUP_DISCUSS_QUIT.equals(tag)
                || EventBusTags.TAG_MSG_CLASS_OVER_STUDENT_GROUP_DISCUSS_QUIT.equals(tag)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
