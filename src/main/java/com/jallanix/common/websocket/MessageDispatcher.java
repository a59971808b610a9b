/*
 * Receives OkHttp WebSocket events for a classroom session. It parses JSON text frames into
 * WSMessage objects and routes each one by its act code, and for some codes by its mod and mn
 * fields, to callbacks on the IMsgPostman it was built with. Text frames are routed on one shared
 * worker thread and binary frames are handed to the UI thread. Close and failure events either
 * start a reconnect through the bound WebSocketClient or report the socket as closed. A
 * LocalStatusBean records which classroom activities are running, so many start and stop callbacks
 * fire only when that state changes. When the app returns to the foreground, or the server reports
 * a registration update, an HTTP screen status snapshot is fetched and replayed through the same
 * handlers to rebuild that state.
 */
package com.jallanix.common.websocket;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.ScreenStatusBean;
import com.jallanix.common.di.DaggerCommonHttpComponent;
import com.jallanix.common.model.CommonHttpModel;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.NetworkUtils;
import com.jallanix.common.utils.Utils;
import com.jallanix.common.utils.rx.RxScheduler;
import com.jallanix.common.websocket.bean.LocalStatusBean;
import com.jallanix.common.websocket.bean.WSMessage;
import com.jallanix.common.websocket.send.WSMessagePkgUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;
import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import timber.log.Timber;

/**
 * OkHttp calls the overridden on* methods on its own threads rather than the Android main thread,
 * and each override then decides which thread the real work runs on.
 */
public class MessageDispatcher extends WebSocketListener {
    /**
     * Per-instance record of the running activities and the main teacher. Live text messages write
     * it from the dispatch worker thread, and a screen status sync writes it from the main thread.
     */
    private final LocalStatusBean localStatus;
    private WebSocketClient mClient;
    /**
     * When false, onDispatchMessage drops everything except chat (act 15 and 18) and chat receipts
     * (act 19 with type 1 or 2). onForeground and onBackground toggle it.
     */
    private boolean isDispatchEnable = true;
    /**
     * Static, so every MessageDispatcher instance queues its work onto this same single thread
     * instead of owning one.
     */
    private static final ExecutorService dispatchExecutor = Executors.newSingleThreadExecutor();

    /**
     * Set by the Dagger injection in the constructor, and passed to the subscriber of the screen
     * status request.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Set by the Dagger injection in the constructor; getScreenStatus sends its HTTP request
     * through it.
     */
    @Inject
    CommonHttpModel httpModel;
    private IMsgPostman postman;

    /**
     * Injection runs here, so mErrorHandler and httpModel are filled before getScreenStatus can be
     * called. It needs the app component to be obtainable from the application context.
     */
    MessageDispatcher(IMsgPostman postman) {
        this.postman = postman;
        this.localStatus = new LocalStatusBean();
        //把application传入初始化commonHttpModel
        DaggerCommonHttpComponent.builder().appComponent(ArmsUtils.obtainAppComponentFromContext(Utils.getApp().getApplicationContext())).build().inject(this);
    }

    /**
     * Must be called before the socket reports a close, a failure, a forced logout or a unit end,
     * because those paths call mClient directly.
     */
    void bind(WebSocketClient client) {
        this.mClient = client;
    }

    private void setDispatchEnable(boolean enable) {
        this.isDispatchEnable = enable;
        Timber.i("下发消息 : %s", isDispatchEnable);
    }

    private boolean isDispatchEnable() {
        return isDispatchEnable;
    }

    /**
     * Messages filtered out while dispatch was off are never replayed. Instead, getScreenStatus
     * pulls the current classroom state from the server and pushes it through syncLocalStatus.
     */
    void onForeground() {
        Timber.i("app 处于前台,开始下发消息");
        setDispatchEnable(true);
        getScreenStatus();
        postman.onAppForeground();
    }

    /**
     * Only stops the routing of non-chat text messages. The socket is not closed here, so chat
     * messages and receipts still reach the postman.
     */
    void onBackground() {
        Timber.i("app 处于后台,暂停下发消息");
        setDispatchEnable(false);
        postman.onAppBackground();
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        try {
            Log.w("---------", "onOpen~~");
            // The user sign is stored on WSMessagePkgUtil before the postman is told the socket
            // opened and asked to register. Any exception in these steps is logged and not
            // rethrown.
            WSMessagePkgUtil.setLocalUserSign(postman.getUserSign());
            postman.onSocketOpened();
            postman.onSendRegister();
        } catch (Exception e) {
            Log.w("---------", "onOpen~~Exception =" + e.getMessage());
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        try {
            Log.w("---------s", "onMessage~~" + text);
            // The frame is parsed twice: first as a generic JSONObject to look for an errmsg key,
            // then as a WSMessage. A frame that is not a JSON object throws here and is dropped by
            // the outer catch.
            com.alibaba.fastjson.JSONObject messageObject = JSON.parseObject(text);
            //判断推送信息 如果是错误信息 直接在这里拦截
            if (messageObject.containsKey("errmsg")) {
                Log.w("---------", "onMessage~~" + messageObject.containsKey("errmsg"));
                String errmsg = messageObject.getString("errmsg");

                // Only these two exact error texts cause any action; a frame with any other errmsg
                // is neither acted on nor dispatched. Both cases close the client with forceClose
                // before calling the postman.
                if (TextUtils.equals("forced logout", errmsg)) {
                    //强制断开
                    mClient.forceClose();
                    postman.onErrorForcedLogout();
                } else if (TextUtils.equals("failed to enter the course unit, the unit is end.", errmsg)) {
                    //课堂已结束，请不要重复进入
                    mClient.forceClose();
                    postman.onErrorUnitEnd();
                }

            } else {
                // parseMessage returns null when parsing fails, and then nothing is queued.
                final WSMessage message = parseMessage(text);
                if (message != null) {

                    // Parsed text messages are handled one at a time, in arrival order, on a
                    // single worker thread.
                    dispatchExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            Log.w("---------ss", "onMessage~~" + String.valueOf(message));
                            onDispatchMessage(message);
                        }
                    });

                }
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, final ByteString bytes) {
        // Binary frames bypass JSON parsing, the errmsg check and the dispatch-enable filter, so
        // they are always passed on to the postman.
        try {
            //ByteString类型的消息切回主线程处理
            RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                @Override
                public void doOnUIThread() {
                    onDispatchByteStringMessage(bytes);
                }
            });

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        Log.w("--------", "socket on closed____ code :~~ " + code + " , reason : " + reason);
        onSocketClosed();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        // A failure takes the same recovery path as a normal close, whatever the throwable or
        // response.
        onSocketClosed();
    }

    private void onSocketClosed() {
        Log.w("---------", "socket onSocketClosed~~");
        // 判断当前网络环境
        if (NetworkUtils.isConnected() && mClient.reconnect()) {

            Log.w("---------", "socket on closed____重连~~");
            postman.onSocketReconnecting();
        } else {
            Log.w("---------", "socket on closed____连接失败~~");
            postman.onSocketClosed();
        }
    }

    /**
     * Returns null instead of throwing when fastjson cannot map the text to WSMessage.
     */
    @Nullable
    private WSMessage parseMessage(String text) {
        WSMessage message = null;
        try {
            message = JSON.parseObject(text, WSMessage.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Runs on the dispatch worker thread. The background filter is applied first, then an empty
     * act is discarded, then one branch of the act chain handles the message. Acts not listed are
     * ignored.
     */
    private void onDispatchMessage(WSMessage message) {
        String act = message.getAct();
        // 禁用下发时只接收聊天消息和消息回执
        if (!isDispatchEnable()) {
            // Example while in the background: act 15 passes and act 19 with type 2 passes. Act 19
            // with type 21 is dropped, so a registration update triggers no screen status refresh
            // until onForeground calls it.
            if (!TextUtils.equals(act, "15") && !TextUtils.equals(act, "18") && !TextUtils.equals(act, "19")) {
                return;
            }
            if (TextUtils.equals(act, "19")) {
                String type = message.getType();
                if (!TextUtils.equals(type, "1") && !TextUtils.equals(type, "2")) {
                    return;
                }
            }
        }

        //判断当前消息类型是否为空 为空直接返回
        if (TextUtils.isEmpty(act)) return;

        //开始处理各种类型的消息  消息类型处理
        if (TextUtils.equals(act, "19")) {//发送就受到回执
            String type = message.getType();
            // Type 21 also calls getScreenStatus, so after the postman handles the registration
            // update, the classroom state is resynced from the server.
            switch (type) {
                case "1"://收到消息回执
                    postman.onMsgChatReceipt(message);
                    break;
                case "2"://未收到消息回执
                    postman.onMsgChatReceipt(message);
                    break;
                case "21"://註冊論壇信息（recevier）更新
                    postman.onMsgRegister();
                    getScreenStatus();
                    break;
            }
        } else if (TextUtils.equals(act, "15") || TextUtils.equals(act, "18")) {//发送消息
            postman.onMsgChat(message);
        } else if (TextUtils.equals(act, "21")) {
            postman.onMsgAnswerRace(message);
        } else if (TextUtils.equals(act, "12")) {
            // A missing msg throws inside this try and is only logged. Stat values other than 1
            // and 2 do nothing.
            try {
                String stat = message.getMsg().getStat();
                if (TextUtils.equals(stat, "1")) {
                    //开课
                    postman.onMsgBeginCourse();
                } else if (TextUtils.equals(stat, "2")) {
                    Timber.i("---下课");
                    postman.onMsgEndCourse();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(act, "8")) {

            String uid = message.getUid();
            //强制下线
            if (TextUtils.equals(uid, postman.getUserSign().split(":")[0])) {
                mClient.forceClose();
                postman.onErrorForcedLogout();
            } else {
                postman.onMsgMemberOnline(message);//成员上线
            }
        } else if (TextUtils.equals(act, "9")) {
            postman.onMsgMemberOutline(message);//成员下线
        } else if (TextUtils.equals(act, "10")) {
            postman.onMsgDeviceOnline(message);//设备上线
        } else if (TextUtils.equals(act, "11")) {
            postman.onMsgDeviceOutline(message); //设备下线
        } else if (TextUtils.equals(act, "7")) {
            // Any act 7 message first closes a resource dispatch that is showing, whatever its mod
            // turns out to be.
            if (localStatus.isShowDispatcherResource()) {//如果资源派发 则关闭资源派发
                localStatus.setShowDispatcherResource(false);
                postman.onMsgDispatcherDismissResource();
            }
            // mod and mn are upper-cased, so the matching ignores case. A null mod becomes an
            // empty string and matches no branch. ASSIST goes to the same handler as NDSVIEW.
            String mod = message.getMod() == null ? "" : message.getMod().toUpperCase();
            if (TextUtils.equals(mod, "GLOBAL")) {
                WSMessage.ContentModel content = message.getMsg();
                String mn = content == null || content.getMn() == null ? "" : content.getMn().toUpperCase();
                if (TextUtils.equals(mn, "SYSTEM")) {
                    // onDispatchNdsViewMessage later compares nl entries against the main teacher
                    // stored here to decide whether synchronized writing is on.
                    localStatus.setMainTeacher(content.getSt());
                    postman.onMsgTeacherChanged(content);//切换主讲老师
                }
            } else if (TextUtils.equals(mod, "NDSVIEW")) {
                onDispatchNdsViewMessage(message);//电子白板
            } else if (TextUtils.equals(mod, "NDSVIDEO")) {
                onDispatchNdsVideoMessage(message);//互动
            } else if (TextUtils.equals(mod, "GROUPDISCUSS")) {
                //小组讨论
                onDispatchGroupDiscussMessage(message);
            } else if (TextUtils.equals(mod, "ASSIST")) {
                onDispatchNdsViewMessage(message);//电子白板
            }

        } else if (TextUtils.equals(act, "6")) {
            String cmd = message.getMsg().getCmd();
            String mn = message.getMsg().getMn();
            // The cmd check and the two mn checks are separate if statements. One act 6 message
            // can therefore both show a resource dispatch and report a question list or a unit
            // deletion.
            if (TextUtils.equals(cmd, "RESOURCE_GIVEOUT")) {
                //资源派发
                if (localStatus.isShowDispatcherResource()) {// 如果资源派发 则关闭资源派发
                    localStatus.setShowDispatcherResource(false);
                    postman.onMsgDispatcherDismissResource();
                }
                localStatus.setShowDispatcherResource(true);
                postman.onMsgDispatcherShowResource(message.getMsg().getNum());
            }

            if (TextUtils.equals(mn, "QUESTION_LIST")) {
                postman.onMsgQuestionDispatcher(message.getMsg());//已推送题目信息
            }
            if (TextUtils.equals(mn, "LIVEDELETE")) {
                //删除单元
                postman.onMsgUnitDelete();
            }
        } else if (TextUtils.equals(act, "26")) {//聊天状态
            String type = message.getType();//操作指令 ：1 禁言，2 取消禁言
            // groups is upper-cased, so "a" and "s" also count as everyone. A null groups matches
            // neither and falls to the single-member branch.
            String groups = message.getGroups() == null ? null : message.getGroups().toUpperCase();
            if (TextUtils.equals(type, "1")) {//禁言

                if (TextUtils.equals("A", groups) || TextUtils.equals("S", groups)) {
                    postman.onMsgChatAllForbiden(message);//全体禁言
                } else {
                    postman.onMsgChatSomeOneForbiden(message);//单个群组員禁言
                }
            } else if (TextUtils.equals(type, "2")) {//取消禁言
                if (TextUtils.equals("A", groups) || TextUtils.equals("S", groups)) {
                    postman.onMsgChatAllRelease(message);//全体取消禁言
                } else {
                    postman.onMsgChatSomeOneRelease(message);//单个群组員取消禁言
                }
            }
        } else if (TextUtils.equals(act, "29")) {// 提醒消息
            // Both msg and its c text must be present; otherwise the reminder is dropped.
            if (message.getMsg() != null && message.getMsg().getC() != null) {
                String content = message.getMsg().getC();
                postman.onMsgChatRemindMessage(content);
            }
        }

    }

    private void onDispatchByteStringMessage(ByteString byteString) {
        postman.onMsgByteString(byteString);
    }


    //获取同步状态
    public void getScreenStatus() {
        // The unit id and token are read from the postman on every call, so each request uses the
        // current values.
        String unit_id = postman.getUnitId();
        String token = postman.getUserToken();
        // The request runs on the io scheduler and its result is handled on the main thread.
        // syncLocalStatus, and the postman callbacks it triggers, therefore run on the main
        // thread, not on the dispatch worker.
        httpModel
                .getScreenStatus(unit_id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ScreenStatusBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ScreenStatusBean> listBaseResponse) {
                        try {
                            if (listBaseResponse != null) {
                                // Only errcode 0 is processed. Other codes and a null response are
                                // ignored without reaching onError.
                                if (listBaseResponse.getErrcode() == 0) {
                                    ScreenStatusBean data = listBaseResponse.getData();
                                    List<WSMessage> list = data.getList();
                                    // Entries are removed through the iterator, which avoids the
                                    // ConcurrentModificationException that removing from the list
                                    // inside a for-each loop would raise. An entry whose msg is
                                    // null throws in getMn, keeps mn as an empty string, and is
                                    // removed too.
                                    Iterator<WSMessage> it = list.iterator();
                                    while (it.hasNext()) {
                                        WSMessage x = it.next();
                                        String mn = "";
                                        try {
                                            mn = x.getMsg().getMn();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Example: entries whose mn is RES, ALLVIDEO-START and
                                        // empty leave only the RES entry to sync.
                                        if (TextUtils.isEmpty(mn) || TextUtils.equals("ALLVIDEO-START", mn)) {
                                            it.remove();
                                        }
                                    }
                                    // If every entry was filtered out, syncLocalStatus is not
                                    // called, so onMsgTeacherChanged(null) is not sent either.
                                    if (list != null && list.size() > 0) {

                                        syncLocalStatus(list);
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged here, and localStatus is left unchanged.
                        Log.w("---------", "list~~onError" + String.valueOf(e));

                    }
                });
    }

    //同步课堂状态
    private void syncLocalStatus(List<WSMessage> list) {
        // The teacher pass runs before the activity pass because NDSVIEW INK handling compares
        // each nl entry with localStatus.getMainTeacher(). Replaying in list order could check
        // synchronized writing against an outdated teacher.
        boolean isSetTeacher = true;
        for (WSMessage x : list) {
            String mod = x.getMod() == null ? "" : x.getMod().toUpperCase();
            if (TextUtils.equals("GLOBAL", mod)) {
                WSMessage.ContentModel sysAn = x.getMsg();
                String mn = sysAn.getMn() == null ? "" : sysAn.getMn();
                if (TextUtils.equals("SYSTEM", mn.toUpperCase())) {
                    // If there are several GLOBAL SYSTEM entries, each one triggers
                    // onMsgTeacherChanged, and the st of the last one stays stored.
                    isSetTeacher = false;
                    localStatus.setMainTeacher(sysAn.getSt());
                    postman.onMsgTeacherChanged(sysAn);
                }
            }
        }
        // Board, interaction and group discussion entries are replayed through the same handlers
        // that live act 7 messages use, so their checks against localStatus also apply to the
        // snapshot.
        for (WSMessage x : list) {
            String mod = x.getMod() == null ? "" : x.getMod().toUpperCase();
            if (TextUtils.equals(mod, "NDSVIEW")) {
                //电子白板
                onDispatchNdsViewMessage(x);
            } else if (TextUtils.equals(mod, "NDSVIDEO")) {
                onDispatchNdsVideoMessage(x);//互动
            } else if (TextUtils.equals(mod, "GROUPDISCUSS")) {
                //小组讨论
                onDispatchGroupDiscussMessage(x);
            }
        }
        //同步完其他状态后 若没有主讲老师消息 则通知主讲老师为空
        if (isSetTeacher) {
            // This does not reset localStatus.getMainTeacher(), which keeps any earlier value.
            postman.onMsgTeacherChanged(null);
        }
    }

    /**
     * Handles board messages (NDSVIEW and ASSIST). A missing msg or mn leaves mn empty, which
     * matches none of the mn branches, so only a DEBATE-CONTINUE cmd can still act.
     */
    private void onDispatchNdsViewMessage(WSMessage message) {
        String mn = "";
        try {
            mn = message.getMsg().getMn().toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // NULL here is the literal text in the mn field, not a Java null. Each activity named in
        // localStatus.getCurrentStatus() has its flag cleared and, except RESPONSE, its stop
        // callback called. Names not listed are skipped.
        if (TextUtils.equals(mn, "NULL")) {
            Log.i("-------", "onDispatchNdsViewMessage: 发送请求笔迹消息" + mn);
            //清空当前正在进行的课堂
            List<String> status = localStatus.getCurrentStatus();
            for (String x : status) {
                // Reassigning x only changes the loop copy used for the comparisons; the list
                // returned by getCurrentStatus is not modified here.
                x = x.toUpperCase();
                if (TextUtils.equals(x, "INK")) {//关闭书写
                    localStatus.setBoard(false);
                    postman.onMsgPostWritingStop();
                } else if (TextUtils.equals(x, "RES")) {//关闭资源 同屏
                    localStatus.setResource(false);
                    postman.onMsgSyncResourceStop();
                } else if (TextUtils.equals(x, "QUIZ-START")) {
                    localStatus.setQuiz(false);
                    postman.onMsgQuizStop();
                } else if (TextUtils.equals(x, "SIGN")) {
                    localStatus.setSign(false);
                    postman.onMsgCheckInStop();
                } else if (TextUtils.equals(x, "DOODLE-BEGIN")) {
                    localStatus.setStorm(false);
                    postman.onMsgBrainstormingStop();
                } else if (TextUtils.equals(x, "DEBATE-BEGIN")) {
                    localStatus.setDebate(false);
                    postman.onMsgDebateStop();
                } else if (TextUtils.equals(x, "RESPONSE")) {
                    localStatus.setResponse(false);
                } else if (TextUtils.equals(x, "NDSYNCWRITING")) {//关闭同步书写
                    localStatus.setSyncWriting(false);
                    postman.onMsgSyncWritingStop();
                } else if (TextUtils.equals(x, "SHAKE-START")) {
                    localStatus.setShake(false);
                    postman.onMsgShakeStop();
                }
            }
        } else {
            if (TextUtils.equals(mn, "RES")) {//1.笔迹资源结构化消息
                List<WSMessage.ScnModel> scn = null;
                try {
                    scn = message.getMsg().getScn();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null scn, including one caused by a missing msg, returns early. An empty list
                // does nothing, and only the first entry is ever examined.
                if (scn == null) return;
                if (scn.size() > 0) {
                    WSMessage.ScnModel scnModel = scn.get(0);//只获取第一个消息
                    String scnMn = "";
                    try {
                        scnMn = scnModel.getMn().toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.equals(scnMn, "INK")) {
                        //笔迹消息  判断有没有 当前用户
                        String[] nl = scnModel.getNl();
                        boolean isMainTeacher = false;
                        // Board writing is edge-triggered. Start fires only when isBoard was false
                        // and the user's sign is in nl, and stop fires only when isBoard was true
                        // and the sign is absent. Repeated INK messages with the same list cause
                        // no callbacks.
                        boolean isContain = NDUtils.contains(nl, postman.getUserSign());
                        if (isContain) {
                            if (!localStatus.isBoard()) {
                                localStatus.setBoard(true);
                                postman.onMsgPostWritingStart(scnModel);
                            }
                        } else {
                            if (localStatus.isBoard()) {
                                localStatus.setBoard(false);
                                postman.onMsgPostWritingStop();
                            }
                        }
                        // An nl entry counts only if it splits into exactly two parts on ':' and
                        // its first part equals the stored main teacher. Example: with main
                        // teacher T1, nl ["T1:3", "S7:1"] sets isMainTeacher, but ["T1"] does not.
                        if (nl.length > 0) {
                            for (String y : nl) {
                                String[] split = y.split(":");
                                if (split.length == 2) {
                                    if (TextUtils.equals(split[0], localStatus.getMainTeacher())) {
                                        isMainTeacher = true;
                                    }
                                }
                            }
                        }
                        // Synchronized writing follows the same edge-triggered pattern, driven by
                        // whether the main teacher is in nl rather than the current user.
                        if (isMainTeacher) {
                            if (!localStatus.isSyncWriting()) {
                                localStatus.setSyncWriting(true);
                                postman.onMsgSyncWritingStart();
                            }
                        } else {
                            if (localStatus.isSyncWriting()) {
                                localStatus.setSyncWriting(false);
                                postman.onMsgSyncWritingStop();
                            }

                        }
                    } else {
                        //同屏资源
                        localStatus.setResource(true);
                        // Unlike INK, this is not edge-triggered: every non-INK RES message sets
                        // the flag and calls onMsgSyncResourceStart again.
                        postman.onMsgSyncResourceStart(scnModel);
                    }
                }
            } else if (TextUtils.equals(mn, "QUIZ-START")) {//2.随堂测试
                // QUIZ-START and SIGN set their flag and call the start callback on every such
                // message, even if the activity is already running. The ids are read straight from
                // msg.
                localStatus.setQuiz(true);
                String quiz_id = message.getMsg().getQuiz_id();
                postman.onMsgQuizStart(quiz_id);
            } else if (TextUtils.equals(mn, "QUIZ-STOP")) {
                localStatus.setQuiz(false);
                postman.onMsgQuizStop();
            } else if (TextUtils.equals(mn, "SIGN")) {//3随堂签到
                localStatus.setSign(true);
                String sign_id = message.getMsg().getSign_id();
                postman.onMsgCheckInStart(sign_id);
            } else if (TextUtils.equals(mn, "DOODLE-BEGIN")) {//4.头脑风暴开始
                // Brainstorming start fires only once until the flag is cleared, and in this class
                // only the NULL branch clears it.
                if (!localStatus.isStorm()) {
                    localStatus.setStorm(true);
                    postman.onMsgBrainstormingStart();
                }

            } else if (TextUtils.equals(mn, "DEBATE-BEGIN")) {//5.辩论赛开始
                List<String> ndal = null;
                List<String> nmal = null;
                try {//需要字段
                    ndal = message.getMsg().getObject1();
                    nmal = message.getMsg().getObject2();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each debate side is checked separately, and a missing object1 or object2 list
                // counts as not being on that side. A user may therefore be on either side, both
                // or neither.
                boolean isTeaGroup = ndal != null && NDUtils.contains(ndal.toArray(new String[]{}), postman.getUserSign());
                boolean isStuGroup = nmal != null && NDUtils.contains(nmal.toArray(new String[]{}), postman.getUserSign());
                String liveroom = message.getMsg().getLiveroom();
                localStatus.setDebate(true);
                postman.onMsgDebateStart(liveroom, isTeaGroup, isStuGroup);
            } else if (TextUtils.equals(mn, "DEBATE-END")) {
                if (localStatus.isDebate()) {
                    localStatus.setDebate(false);
                    postman.onMsgDebateStop();
                }
            } else if (message.getMsg() != null && TextUtils.equals(message.getMsg().getCmd(), "DEBATE-CONTINUE")) {
                if (localStatus.isDebate()) {
                    localStatus.setDebate(false);
                    postman.onMsgDebateStop();
                }
            } else if (TextUtils.equals(mn, "RESPONSE")) {//7.答题卡开始
                // RESPONSE and SHAKE-START only set their flags; no start callback is sent.
                localStatus.setResponse(true);
            } else if (TextUtils.equals(mn, "SHAKE-START")) {//移动摇一摇开始
                localStatus.setShake(true);
            } else if (TextUtils.equals(mn, "RESPONDER")) {//抢答消息成员
                postman.onMsgAnswerRace(message);
            } else if (TextUtils.equals(mn, "ANSWER")) {//答题消息设备
                postman.onMsgSubject(message);
            }

        }
    }

    /**
     * Handles interaction messages. A NULL mn, or an nl that does not include the user's sign,
     * ends a running interaction. While the sign is present, the start callback fires on every
     * such message with room rm and the full nl, not only the first time.
     */
    private void onDispatchNdsVideoMessage(WSMessage message) {
        Log.e("TAG", "onDispatchNdsVideoMessage: mes  "+message );
        String mn = "";
        try {
            mn = message.getMsg().getMn().toUpperCase();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        if (TextUtils.equals(mn, "NULL")) {
            //停止互动
            if (localStatus.isInteract()) {
                localStatus.setInteract(false);
                postman.onMsgInteractStop();
            }
        } else {
            //1.开始互动** 1.当前用户判断
            String[] nl = message.getMsg().getNl();
            boolean isContain = NDUtils.contains(nl, postman.getUserSign());
            if (isContain) {
                localStatus.setInteract(true);
                String rm = message.getMsg().getRm();
                for (String y : nl) {
                    Log.i("TAG-----", "onDispatchGroupDiscussMessage: "+rm+"---" + y);
                }
                postman.onMsgInteractStart(rm, nl);
            } else {
                //关闭当前互动
                if (localStatus.isInteract()) {
                    localStatus.setInteract(false);
                    postman.onMsgInteractStop();
                }
            }
        }
    }

    //2.小组讨论
    private void onDispatchGroupDiscussMessage(WSMessage message) {
        // Handles group discussion; a missing msg or mn leaves mn empty, and the message is
        // ignored.
        Log.i("TAG-----", "onDispatchGroupDiscussMessage: "+message);

        String mn = "";
        try {
            mn = message.getMsg().getMn().toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each row of sl is one group. Non-empty values containing ':' are gathered from all rows
        // into ml, so the member list passed on spans every group. Example: sl [["g1","Team
        // A","1001:2"],["g2","Team B","1002:2"]] gives ml ["1001:2","1002:2"].
        if (TextUtils.equals(mn, "DISCUSS_START")) {
            String[][] sl = message.getMsg().getSl();
            List<String> members = new ArrayList<>();
            for (String[] strings : sl) {
                for (String value : strings) {//判断如果有一个:號則添加到派発者列表
                    if (!TextUtils.isEmpty(value) && value.contains(":")) {
                        Timber.i("contains----~~" + value);
                        members.add(value);
                    }
                }
            }
            Timber.i("contains----~~" + members.size());
            String[] ml = new String[members.size()];
            for (int i = 0; i < members.size(); i++) {
                ml[i] = members.get(i);
            }
            //3.开启小组讨论
            String[] model = null;
            boolean isMyGroup = false;
            // The first row that contains the user's sign is taken as the user's group, and its
            // first two values are read as the group id and name. The row needs more than two
            // values, so a row holding only an id and a name never starts a discussion. In the
            // example, sign 1002:2 gives gid g2 and gname Team B.
            for (String[] x : sl) {
                isMyGroup = NDUtils.contains(x, postman.getUserSign());
                if (isMyGroup) {
                    model = x;
                    break;
                }
            }
            if (isMyGroup && model != null && model.length > 2) {
                String gid = model[0];
                String gname = model[1];

                Log.i("TAG", "MessagegroupId------"+ gid + "---"+gname );
                localStatus.setDiscuss(true);
                postman.onMsgGroupDiscussStart(gid, gname, ml);
                // members is cleared only after its contents were copied into ml, so the array
                // already passed to the postman is unaffected.
                members.clear();
            }
        } else if (TextUtils.equals(mn, "DISCUSS_END")) {
            // DISCUSS_END stops a discussion only if this dispatcher started one and has not yet
            // ended it.
            if (localStatus.isDiscuss()) {
                localStatus.setDiscuss(false);
                postman.onMsgGroupDiscussStop();
            }
        }
    }
}
