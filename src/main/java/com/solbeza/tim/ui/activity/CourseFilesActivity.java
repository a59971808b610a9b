/*
 * Lists a course's files from the server and sends the tapped one as a custom file message into
 * that course's group chat. initView reads the course id before the layout is built, initData sets
 * up the list and starts the request, and a tap on a row sends that file. After a successful send,
 * an event bus message tells the chat screen to add the new message, and this screen closes.
 */
package com.solbeza.tim.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.CourseFileBean;
import com.jallanix.common.bean.MessageBean;
import com.jallanix.common.model.CommonApiService;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseActivity;
import com.solbeza.tim.base.BaseSingleAdapter;
import com.solbeza.tim.bean.CustomFileMessage;
import com.solbeza.tim.databinding.ActivityCourseFilesBinding;
import com.solbeza.tim.tuikit.utils.FileUtil;
import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.solbeza.tim.util.UtilIm;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 课程群里发送课程文件：列出课程(extra "course_id")的课件，点击后作为文件消息(customType 6)发到课程群
 */
public class CourseFilesActivity extends BaseActivity<ActivityCourseFilesBinding> {

    private String courseId;
    private BaseSingleAdapter<CourseFileBean.ListBean> mAdapter;
    private Disposable mDisposable;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Read here so it is set before any request is made. A missing extra leaves it null, and
        // that null then goes into both the request and the group id.
        courseId = getIntent().getStringExtra("course_id");
        return R.layout.activity_course_files;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mBinding.topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mBinding.topbar.setTitle("课程文件");
        mAdapter = new BaseSingleAdapter<CourseFileBean.ListBean>(R.layout.item_course_file, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CourseFileBean.ListBean item) {
                // An empty size shows nothing; any other size text is parsed as a long, so it must
                // be a plain byte count.
                holder.setText(R.id.tv_file_name, item.getTitle())
                        .setText(R.id.tv_file_size, TextUtils.isEmpty(item.getFilesize()) ? "" : FileUtil.FormetFileSize(Long.parseLong(item.getFilesize())));
            }
        };
        // The item is fetched from the adapter at click time, so it always comes from the most
        // recently loaded list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> sendFile(mAdapter.getItem(position)));
        mBinding.rvFileList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvFileList.setAdapter(mAdapter);
        loadFiles();
    }

    private void loadFiles() {
        // The account service is looked up by route path to supply the token for the request.
        AccountService accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the adapter may be touched.
        mDisposable = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(CommonApiService.class)
                .courseFiles(1, accountService.getToken(), courseId, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only errcode 0 with a non-null list replaces the rows; any other reply shows
                    // the server's message and keeps the current rows.
                    if (response.getErrcode() == 0 && response.getData() != null && response.getData().getList() != null) {
                        mAdapter.setNewData(response.getData().getList());
                    } else {
                        ToastUtil.toastShortMessage(response.getErrmsg());
                    }
                }, throwable -> ToastUtil.toastShortMessage("课程文件加载失败"));
    }

    private void sendFile(CourseFileBean.ListBean file) {
        CustomFileMessage fileMessage = new CustomFileMessage();
        fileMessage.setTitle("[文件]");
        fileMessage.setFileName(file.getTitle());
        // An empty size is sent as "0", so the JSON always carries a length.
        fileMessage.setLength(TextUtils.isEmpty(file.getFilesize()) ? "0" : file.getFilesize());
        fileMessage.setFilepath(file.getFilepath());
        fileMessage.setCustomType(6);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(JSON.toJSONString(fileMessage).getBytes());
        // The description is the file title label, which previewOf shows in conversation lists.
        elem.setDesc(fileMessage.getTitle());
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        // The group id is the course group prefix joined with the course id.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, UtilIm.COURSE_GROUP + courseId);
        UtilIm.sendMessage(conversation, message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // On failure the screen stays open, so another file can be tried.
                ToastUtil.toastShortMessage("发送失败：" + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // 聊天页收到后把这条消息加到列表
                EventBusManager.getInstance().post(new EventMessage<>("commonmsg_chat_list_fresh_tag",
                        new MessageBean(Collections.singletonList(conversation), timMessage)));
                finish();
            }
        }, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the subscription, so a late response does not update the list after the
        // screen is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
