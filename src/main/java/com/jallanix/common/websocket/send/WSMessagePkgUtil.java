/*
 * Builds the JSON text of outgoing messages, one static method per message kind, and returns it as
 * a string without sending anything. Most methods fill an inner JSONObject with a command and its
 * values, then pass it to packageBase. packageBase wraps that object in an envelope with "act",
 * "to", "msg", an optional "mod", and "from" taken from the static localUserSign. That sign is
 * read each time a message is built, so setLocalUserSign must run first or "from" is the empty
 * string. The two register methods and getNotesFromUser build their own top-level objects instead
 * of using the envelope.
 */
package com.jallanix.common.websocket.send;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 往服务器发送信息的 类
 */
public class WSMessagePkgUtil {

    /**
     * Sign written into the "from" field by packageBase and getNotesFromUser. It starts as "" and
     * holds the last value given to setLocalUserSign, shared by every caller because it is static.
     */
    private static String localUserSign = "";

    public static void setLocalUserSign(String localUserSign) {
        // No check is made here; a null sign makes packageBase leave out "from", because Android's
        // JSONObject.put removes a mapping when the value is null.
        WSMessagePkgUtil.localUserSign = localUserSign;
    }

    private static String packageBase(String msg_act, String msg_to, JSONObject msg_msg, String mod) {
        // Keys are added in the order act, to, msg, mod, from, and Android's JSONObject keeps
        // insertion order, so controlOk("1") yields
        // {"act":"6","to":"[D]","msg":{"cmd":"OK","srn":"1"},"from":...}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("act", msg_act);
            jsonObject.put("to", msg_to);
            jsonObject.put("msg", msg_msg);
            // mod is added only when it is neither null nor empty, so the three-argument overload
            // and a "" mod both produce an envelope with no "mod" key.
            if (!TextUtils.isEmpty(mod)) {
                jsonObject.put("mod", mod);
            }
            jsonObject.put("from", localUserSign);
        } catch (JSONException je) {
            // The keys are literal strings and the values are strings or objects, so put has
            // nothing to reject here; the catch only prints, and the object built so far is still
            // returned.
            je.printStackTrace();
        }
        return jsonObject.toString();
    }

    private static String packageBase(String msg_type, String msg_receiver, JSONObject msg_content) {
        // Delegates with a null mod, so every message built through this overload has no "mod"
        // key.
        return packageBase(msg_type, msg_receiver, msg_content, null);
    }

    /**
     * 主控端注册生成JSON串
     */
    static String registerCloud(String act, String hardware, String version, String name,
                                String identity, String uid, String sex) {
        // The bare object is returned with no envelope, so registration carries no "to", "msg" or
        // "from" and does not use localUserSign.
        JSONObject inner = new JSONObject();
        try {
            inner.put("act", act);
            inner.put("hw", hardware);
            inner.put("vi", version);
            inner.put("idt", identity);
            inner.put("nm", name);
            inner.put("uid", uid);
            inner.put("sex", sex);
            // The fixed "os" value "2" is the only key registerLocal lacks; apart from key order
            // the two objects are built the same way.
            inner.put("os", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inner.toString();
    }

    /**
     * 控制端注册生成JSON串
     */
    static String registerLocal(String act, String hardware, String version, String name,
                                String identity, String uid, String sex) {
        // Any null argument drops its key, since put with a null value removes the mapping instead
        // of writing JSON null.
        JSONObject inner = new JSONObject();
        try {
            inner.put("act", act);
            inner.put("hw", hardware);
            inner.put("vi", version);
            inner.put("nm", name);
            inner.put("idt", identity);
            inner.put("uid", uid);
            inner.put("sex", sex);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return inner.toString();
    }

    /**
     * 上下左右 控制窗口
     */
    static String controlDirection(String direction, String srn) {
        JSONObject inner = new JSONObject();
        try {
            // direction is sent unchanged as the command, while the back, home and OK methods
            // below each send a fixed command with the same "srn" field.
            inner.put("cmd", direction);
            inner.put("srn", srn);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // Act "6" addressed to "[D]" is the envelope shared by most display commands in this
        // class; the messages differ only in the inner object.
        return packageBase("6", "[D]", inner);
    }

    /**
     * 返回
     */
    static String controlBack(String srn) {
        JSONObject inner = new JSONObject();
        try {
            // Same shape as controlDirection, with the command fixed to CANCEL; controlHome and
            // controlOk follow with HOME and OK.
            inner.put("cmd", "CANCEL");
            inner.put("srn", srn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 初始状态
     */
    static String controlHome(String srn) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "HOME");
            inner.put("srn", srn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 确定
     */
    static String controlOk(String srn) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "OK");
            inner.put("srn", srn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 开始签到
     */
    static String startCheckIn(String signId) {
        JSONObject inner = new JSONObject();
        try {
            // SIGN-BEGIN here and SIGN-END in stopCheckIn carry the id under the same "sign_id"
            // key.
            inner.put("cmd", "SIGN-BEGIN");
            inner.put("sign_id", signId);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 停止签到
     */
    static String stopCheckIn(String signId) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "SIGN-END");
            inner.put("sign_id", signId);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 进入答题
     */
    static String startQuiz(String time, String quizId) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "QUIZ-START");
            // time and quizId are strings copied unchanged; no parsing or range check happens
            // here.
            inner.put("time", time);
            inner.put("quiz_id", quizId);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 停止答题
     */
    static String stopQuiz() {
        JSONObject inner = new JSONObject();
        try {
            // Only the command is sent; no quiz id goes with it, unlike startQuiz.
            inner.put("cmd", "QUIZ-STOP");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 答题详情
     */
    static String screeningQuiz() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "QUIZ-EXPLAIN");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 下一题
     */
    static String pageQuiz(String page) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "QUIZ-PAGE");
            // page is copied as given, so which page is shown depends only on the value the caller
            // passes.
            inner.put("page", page);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 提交
     */
    static String submitQuiz() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "QUIZ-SUBMIT");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // Addressed to "D" rather than "[D]", as are the two debate support messages and
        // endUnitJson.
        return packageBase("6", "D", inner);
    }

    /**
     * 进入辩论
     */
    static String enterDebate(String title, String debateId) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "DEBATE-START");
            inner.put("title", title);
            inner.put("debate_id", debateId);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 辩论开始
     */
    static String startDebate(List<String> listPosition, List<String> listNegative, String liveRoom, String round) {
        // The two lists are converted to JSONArray, the same way the other list parameters are.
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "DEBATE-BEGIN");
            // Android's JSONArray(Collection) wraps each element in order, and a null list gives
            // an empty array, so a null listPosition yields "object1":[].
            inner.put("object1", new JSONArray(listPosition));
            inner.put("object2", new JSONArray(listNegative));
            inner.put("liveroom", liveRoom);
            // liveRoom and round are strings copied as given; a null one drops its key.
            inner.put("round", round);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 支持正方
     */
    static String debateSupportPositive() {
        JSONObject inner = new JSONObject();
        try {
            // The A and B variants differ only in the last letter of the command; neither carries
            // a debate id.
            inner.put("cmd", "DEBATE-SUPPORT-A");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "D", inner);
    }

    /**
     * 支持反方
     */
    static String debateSupportNegative() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "DEBATE-SUPPORT-B");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "D", inner);
    }

    /**
     * 辩论结束
     */
    static String stopDebate() {
        JSONObject inner = new JSONObject();
        try {
            // The command sent is DEBATE-CONTINUE; exitDebate is the method that sends DEBATE-END.
            inner.put("cmd", "DEBATE-CONTINUE");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 退出辩论
     */
    static String exitDebate() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "DEBATE-END");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 显示资源
     */
    static String screeningResource(String srn, String resourceId, String type, String page, String url, String md5) {
        JSONObject inner = new JSONObject();
        try {
            // All six arguments are strings copied unchanged; resourceId goes under "id", and any
            // null argument drops its key.
            inner.put("cmd", "DISPLAY");
            inner.put("srn", srn);
            inner.put("type", type);
            inner.put("id", resourceId);
            inner.put("page", page);
            inner.put("url", url);
            inner.put("md5", md5);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }


    /**
     * 开始直播
     */
    static String startLive() {
        JSONObject inner = new JSONObject();
        try {
            // The "global" system messages below share this form: act "7" to "A", inner "mn" of
            // "system" plus one flag key, "vl" here, "ve" for the camera and leave methods, "va"
            // for the microphone methods.
            inner.put("mn", "system");
            inner.put("vl", "1");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // The four-argument packageBase is used so the envelope gains "mod":"global".
        return packageBase("7", "A", inner, "global");
    }

    /**
     * 关闭摄像头
     */
    static String closeCamera() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("mn", "system");
            // closeCamera, openCamera and leaveRoom all set the same "ve" key, to "0", "1" and
            // "2", so each message carries exactly one of these values.
            inner.put("ve", "0");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("7", "A", inner, "global");
    }

    /**
     * 开启摄像头
     */
    static String openCamera() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("mn", "system");
            inner.put("ve", "1");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("7", "A", inner, "global");
    }

    /**
     * 离开房间
     */
    static String leaveRoom() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("mn", "system");
            inner.put("ve", "2");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("7", "A", inner, "global");
    }

    /**
     * 关闭麦克风
     */
    static String closeMac() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("mn", "system");
            // Microphone pair: "va" is "0" here and "1" in openMac, with the envelope otherwise
            // identical.
            inner.put("va", "0");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("7", "A", inner, "global");
    }

    /**
     * 开启麦克风
     */
    static String openMac() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("mn", "system");
            inner.put("va", "1");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("7", "A", inner, "global");
    }

    /**
     * 结束单元
     */
    public static String endUnitJson() {
        JSONObject inner = new JSONObject();
        try {
            // The envelope is act "12" to "D" with "stat":"2" as the only inner field.
            inner.put("stat", "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageBase("12", "D", inner);
    }

    /**
     * 传送奖励
     *
     * @param rewardNumber 奖励数量
     */
    public static String sendResource(String rewardNumber) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "RESOURCE_GIVEOUT");
            // rewardNumber stays a string and is not parsed, so any text passes through as given.
            inner.put("num", rewardNumber);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // Sent to "A" with act "6", unlike the display commands addressed to "[D]".
        return packageBase("6", "A", inner);
    }

    /**
     * 删除直播间
     */
    public static String deleteLive() {
        JSONObject inner = new JSONObject();
        try {
            // Uses "mn" rather than "cmd" under act "6" with no "mod", unlike the other "mn"
            // messages, which go out under act "7".
            inner.put("mn", "LIVEDELETE");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageBase("6", "A", inner);
    }

    /**
     * 开始摇一摇
     */
    static String startShake() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "SHAKE-START");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 多端切换主讲老师
     */
    static String changeMainTeacher(String sr, String st, String sn) {
        JSONObject inner = new JSONObject();
        try {
            // sr, st and sn are copied under keys of the same names, inside the same "global"
            // system envelope as startLive.
            inner.put("mn", "system");
            inner.put("sr", sr);
            inner.put("st", st);
            inner.put("sn", sn);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("7", "A", inner, "global");
    }

    /**
     * 老师手机端切换监课模式
     */
    static String switchTeachingMode(String im, String bm) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("mn", "system");
            // im and bm go out as strings under their own names, with "mn" set to "system".
            inner.put("im", im);
            inner.put("bm", bm);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("7", "A", inner, "global");
    }

    /**
     * 大屏显示讨论数据
     */
    static String screeningWriting(String srn, List<String> nl, String template, String templateStyle) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("srn", srn);
            // nl becomes a JSON array of the strings in order, for example ["a","b"]; the command
            // is put after the data, and output key order follows these puts.
            inner.put("nl", new JSONArray(nl));
            inner.put("cmd", "SMARTPEN-POST");
            inner.put("template", template);
            inner.put("templatestyle", templateStyle);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 下发主控端横屏标签窗口，使板书模式与笔迹对应
     */
    static String setBoardModelResource(String template, String templateStyle) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "SMARTPEN-TEMPLATE");
            inner.put("template", template);
            // Carries the same template and templatestyle keys as screeningWriting, so both
            // messages describe a layout the same way.
            inner.put("templatestyle", templateStyle);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 查看单个板书历史状态
     */
    static String seeSingleBoardHistory(String uid) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "SMARTPEN-HISTORY");
            // The history, undo and rotate messages put the id under "uid", while
            // zoomScreeningWriting uses "uuid".
            inner.put("uid", uid);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 发送取消板书的消息给消息给板书设备
     *
     * @param uuid 板书标识
     */
    static String cancelScreeningWriting(String uuid) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("uid", uuid);
            inner.put("cmd", "SMARTPEN-UNDO");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 发送放大板书的消息给消息给板书设备
     */
    static String zoomScreeningWriting(String uuid) {
        JSONObject inner = new JSONObject();
        try {
            // The key here is "uuid", not the "uid" used by the undo, history and rotate messages.
            inner.put("uuid", uuid);
            inner.put("cmd", "SMARTPEN-ZOOM");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 发送板书缩小的消息给消息给板书设备
     */
    static String reductionScreeningWriting() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "SMARTPEN-CANCEL");
            // All three values are fixed: sender "board" and srn "0", so the caller chooses
            // nothing here.
            inner.put("sender", "board");
            inner.put("srn", "0");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 发送板书旋转的消息给消息给板书设备
     */
    static String rotateScreeningWriting(String editId) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "SMARTPEN-ROTATE");
            // editId goes under "uid", the same key the undo and history messages use.
            inner.put("uid", editId);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 开始表情扫描
     */
    static String beginFace() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "FACE-BEGIN");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }


    /**
     * 大屏显示统计信息
     */
    static String displayStatistics() {
        JSONObject inner = new JSONObject();
        try {
            // The command string is sent exactly as written, including its mixed case.
            inner.put("cmd", "DISPLAY-Statistics");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 大屏显示仪表盘数据
     */
    static String instrumentDisplay() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "INSTRUMENT-DISPLAY");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 共享屏幕
     */
    static String startShow(String srn, boolean isAirPlay) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "SHOW-START");
            inner.put("srn", srn);
            // srn is written twice, under "srn" and "src", so both keys always carry the same
            // value.
            inner.put("src", srn);
            // The boolean becomes the string "1" or "0", not a JSON boolean: true gives
            // "airPlay":"1".
            inner.put("airPlay", isAirPlay ? "1" : "0");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 大屏显示提问
     */
    static String screeningQuestion() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "DISPLAY-QUESTION");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 结束提问
     */
    static String stopScreeningQuestion() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "END-QUESTION");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 开始涂鸦
     */
    static String startWeChatGraffiti(String title, String doodleId) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "DOODLE-BEGIN");
            inner.put("title", title);
            // doodleId goes under "wechat_graffiti_id", the key shared by this method and the next
            // three, so one id ties begin, end, pause and resume together.
            inner.put("wechat_graffiti_id", doodleId);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 停止涂鸦
     */
    static String stopWeChatGraffiti(String doodleId) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "DOODLE-END");
            inner.put("wechat_graffiti_id", doodleId);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 涂鸦暂停
     */
    static String pauseWeChatGraffiti(String doodleId) {
        JSONObject inner = new JSONObject();
        try {
            // Pause and resume use RENDERING-STOP and RENDERING-START rather than DOODLE commands,
            // with the same id key.
            inner.put("cmd", "RENDERING-STOP");
            inner.put("wechat_graffiti_id", doodleId);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 涂鸦恢复
     */
    static String resumeWeChatGraffiti(String doodleId) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "RENDERING-START");
            inner.put("wechat_graffiti_id", doodleId);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 涂鸦下发被选中的成员
     */
    static String zoomWeChatGraffitiMessage(String title, String etag, String types, String memberName) {
        JSONObject inner = new JSONObject();
        try {
            // The shrink message in restoreWeChatGraffitiMessage carries the same four fields
            // under the same keys; only the command differs.
            inner.put("cmd", "RENDERING-ENLARGE");
            inner.put("etag", etag);
            inner.put("title", title);
            inner.put("types", types);
            inner.put("user", memberName);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 取消选中
     */
    static String restoreWeChatGraffitiMessage(String title, String etag, String types, String memberName) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "RENDERING-SHRINK");
            inner.put("etag", etag);
            inner.put("title", title);
            inner.put("types", types);
            inner.put("user", memberName);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 我要发言（举手）
     */
    static String handsUp() {
        JSONObject inner = new JSONObject();
        try {
            // Act "16" with a single "e" field; there is no command key and no mod.
            inner.put("e", "js");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("16", "A", inner);
    }

    /**
     * 发送公屏文本消息
     */
    static String talkTextMessage(String messageContent, String etag, String sex, String city) {
        JSONObject inner = new JSONObject();
        try {
            // Text goes under "c" and sex under "g"; act "15" marks a text message, while
            // talkImageMessage uses "18".
            inner.put("c", messageContent);
            inner.put("etag", etag);
            inner.put("g", sex);
            inner.put("city", city);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("15", "A", inner);
    }

    /**
     * 发送图片消息
     */
    static String talkImageMessage(String messageContent, String etag, String w, String h, String sex, String city) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("c", messageContent);
            inner.put("etag", etag);
            inner.put("g", sex);
            inner.put("city", city);
            // Width and height are strings sent as given; besides them, the fields match
            // talkTextMessage.
            inner.put("w", w);
            inner.put("h", h);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("18", "A", inner);
    }

    /**
     * 发送获取 用户信息 消息
     */
    static String getNotesFromUser(String userSign) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The envelope is built by hand with only act, from and get, so it has no "to" or
            // "msg".
            jsonObject.put("act", "13");
            jsonObject.put("from", localUserSign);
            // userSign "u1" gives "get":"@u1"; a null userSign gives "@null", because string
            // concatenation turns null into that text.
            jsonObject.put("get", "@" + userSign);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 开始互动（视频）侧屏
     */
    static String startInteractiveSideScreen(List<String> userSignList, String classSign) {
        JSONObject inner = new JSONObject();
        try {
            // classSign goes under "rm" and the user signs become an ordered array under "nl", in
            // an envelope with mod "ndsvideo", the same mod used by stopInteractiveSideScreen.
            inner.put("rm", classSign);
            inner.put("nl", new JSONArray(userSignList));
            inner.put("mn", "vchat");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("7", "A", inner, "ndsvideo");
    }

    /**
     * 结束互动（视频）侧屏
     */
    static String stopInteractiveSideScreen() {
        JSONObject inner = new JSONObject();
        try {
            // A null list makes Android's JSONArray(Collection) produce an empty array, so nl is
            // []; "mn" is the four-letter string "null", not a JSON null, which put would drop.
            inner.put("nl", new JSONArray((List) null));
            inner.put("mn", "null");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("7", "A", inner, "ndsvideo");
    }

    /**
     * 开始互动（视频）主屏
     */
    static String startInteractiveMainScreen(String srn, List<String> userSignList, String classSign) {
        JSONObject inner = new JSONObject();
        try {
            // TextUtils.equals is null-safe: srn "0" gives INTERACT-START, while "1", "" or null
            // give ONEINTERACT-START.
            String cmd = TextUtils.equals(srn, "0") ? "INTERACT-START" : "ONEINTERACT-START";
            inner.put("srn", srn);
            inner.put("object1", new JSONArray(userSignList));//object1 里面是学生签名
            inner.put("liveroom", classSign);
            inner.put("cmd", cmd);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 结束互动（视频）主屏
     */
    static String stopInteractiveMainScreen() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "INTERACT-END");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 取消互动（视频）主屏
     */
    static String cancelInteractMainScreen() {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "ONEINTERACT-undo");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 开始分组
     */
    static String startGroupDiscuss(List<List<String>> groups) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("mn", "DISCUSS_START");
            // Each inner list becomes a nested array, because Android's JSONArray wraps collection
            // elements; two groups might give [["a","b"],["c"]].
            inner.put("sl", new JSONArray(groups));
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("7", "A", inner, "groupDiscuss");
    }

    /**
     * 结束分组
     */
    static String stopGroupDiscuss(List<List<String>> groups) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("mn", "DISCUSS_END");
            // The end message sends the group layout in the same form, and a null groups list
            // gives an empty array.
            inner.put("sl", new JSONArray(groups));
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("7", "A", inner, "groupDiscuss");
    }

    /**
     * 开始大屏投屏浏览器的网页
     */
    static String startBrowserScreen(String srn, String url, String from) {
        JSONObject inner = new JSONObject();
        try {
            inner.put("cmd", "DISPLAY-WEB");
            inner.put("url", url);
            inner.put("srn", srn);
            // full is a JSON boolean false, not a string, and object1 is always an empty array.
            inner.put("full", false);
            inner.put("object1", new JSONArray());
            // This "from" sits inside msg; the envelope's own "from" still comes from
            // localUserSign.
            inner.put("from", from);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("6", "[D]", inner);
    }

    /**
     * 将资源投射到屏幕上
     */
    static String screeningResourceStatus(String rid, String pg, String url, String md5) {
        JSONObject inner = new JSONObject();
        try {
            JSONObject scnObject = new JSONObject();
            // The single resource entry sits in a one-element "scn" array; only rid, pg, url and
            // md5 vary, and the other entry fields are fixed strings.
            scnObject.put("projectname", "ResourceCore");
            scnObject.put("rid", rid);
            scnObject.put("pg", pg);
            scnObject.put("url", url);
            scnObject.put("md5", md5);
            scnObject.put("st", "1");
            scnObject.put("tk", "0");
            scnObject.put("sid", "0");
            scnObject.put("rNum", "0");

            JSONArray scnArray = new JSONArray();
            scnArray.put(scnObject);

            inner.put("scn", scnArray);
            inner.put("mn", "res");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // Uses mod "ndsview", as do cancelProjectionStatus and writeBoardStatus, with the outer
        // "mn" telling the messages apart.
        return packageBase("7", "A", inner, "ndsview");
    }

    /**
     * 取消投射
     */
    static String cancelProjectionStatus() {
        JSONObject inner = new JSONObject();
        try {
            // "mn" is the string "null", which JSONObject keeps, unlike a Java null value, which
            // put would remove.
            inner.put("mn", "null");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("7", "A", inner, "ndsview");
    }

    /**
     * 在大屏显示记录
     * 书写界面
     */
    static String writeBoardStatus(String time, String sign) {
        // time and sign are joined with ":", so "12" and "s1" give "12:s1"; a null part becomes
        // the text "null".
        String timeAndSign = time + ":" + sign;
        JSONObject inner = new JSONObject();
        try {
            JSONArray nlArray = new JSONArray();
            nlArray.put(timeAndSign);

            JSONObject scnObject = new JSONObject();
            // The entry has its own "mn" of "ink" inside the scn array, while the outer "mn" stays
            // "res", as in screeningResourceStatus.
            scnObject.put("projectname", "InkSpace");
            scnObject.put("sid", "0");
            scnObject.put("srn", "0");
            scnObject.put("mn", "ink");
            scnObject.put("nl", nlArray);

            JSONArray scnArray = new JSONArray();
            scnArray.put(scnObject);

            inner.put("scn", scnArray);
            inner.put("mn", "res");
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return packageBase("7", "A", inner, "ndsview");
    }

    /**
     * Shared by all calls of sendAnswerToTeacher. It holds the parts of the last sign used, and
     * only that method writes it.
     */
    private static String[] split;

    /**
     * 向老师发送答案
     */
    static String sendAnswerToTeacher(String answer,
                                      String answerId,
                                      String userSign,
                                      String teacherSigns) {
        JSONObject inner = new JSONObject();
        try {
            // The answer goes out under act "6" with mod "assist", addressed to a single sign
            // rather than to a display target.
            inner.put("mn", "Answer");
            inner.put("o", answer);//答案选项
            inner.put("id", answerId);
            inner.put("t", "00:00:12");//固定时间
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // The chosen sign is split on ":" into a local array on every call. A sign without ":"
        // gives a single part holding the whole sign.
        String[] parts = null;
        // TextUtils.isEmpty treats null and "" alike, so a null userSign falls through to
        // teacherSigns.
        if (!TextUtils.isEmpty(userSign)) {
            parts = userSign.split(":");
        } else {
            if (!TextUtils.isEmpty(teacherSigns)) {
                parts = teacherSigns.split(":");
            }
        }
        // The static split field is overwritten on every call with this call's array, or with null
        // when neither sign is set.
        split = parts;

        // The recipient is "@" plus the text before the first ":" of the chosen sign. For example
        // "t01:abc" gives "@t01". A non-empty userSign always wins, and teacherSigns is read only
        // when userSign is empty. The recipient is taken from this call's own split result, never
        // from an earlier call.
        return packageBase("6", "@" + parts[0], inner, "assist");
    }

}
