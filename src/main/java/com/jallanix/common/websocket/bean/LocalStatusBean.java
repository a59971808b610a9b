/*
 * Holds local on/off flags for classroom activities, plus the main teacher's name. Each flag has a
 * plain getter and setter and starts out false. getCurrentStatus turns the flags that are set into
 * a list of WSConstants tokens.
 */
package com.jallanix.common.websocket.bean;

import com.jallanix.common.websocket.WSConstants;

import java.util.ArrayList;
import java.util.List;

public class LocalStatusBean {
    private String mainTeacher;

    /**
     * getCurrentStatus reports this flag as RESOURCE_GIVEOUT.
     */
    private boolean showDispatcherResource;

    public boolean isShowDispatcherResource() {
        return showDispatcherResource;
    }

    public void setShowDispatcherResource(boolean showDispatcherResource) {
        this.showDispatcherResource = showDispatcherResource;
    }

    public String getMainTeacher() {
        return mainTeacher;
    }

    public void setMainTeacher(String mainTeacher) {
        this.mainTeacher = mainTeacher;
    }

    // 讨论区
    private boolean isDiscuss = false;

    /**
     * Neither this flag nor isInteract is reported by getCurrentStatus, and the main teacher name
     * is not reported either.
     */
    public boolean isDiscuss() {
        return isDiscuss;
    }

    public void setDiscuss(boolean discuss) {
        isDiscuss = discuss;
    }

    // 签到
    private boolean isSign = false;

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    // 随堂测试
    private boolean isQuiz = false;

    public boolean isQuiz() {
        return isQuiz;
    }

    public void setQuiz(boolean quiz) {
        isQuiz = quiz;
    }

    // 头脑风暴
    private boolean isStorm = false;

    public boolean isStorm() {
        return isStorm;
    }

    public void setStorm(boolean storm) {
        isStorm = storm;
    }

    // 辩论赛
    private boolean isDebate = false;

    public boolean isDebate() {
        return isDebate;
    }

    public void setDebate(boolean debate) {
        isDebate = debate;
    }

    // 板书
    private boolean isBoard = false;

    public boolean isBoard() {
        return isBoard;
    }

    public void setBoard(boolean board) {
        isBoard = board;
    }

    // 学习资源
    private boolean isResource = false;

    public boolean isResource() {
        return isResource;
    }

    public void setResource(boolean resource) {
        isResource = resource;
    }

    // 分组互动
    private boolean isInteract = false;

    public boolean isInteract() {
        return isInteract;
    }

    public void setInteract(boolean interact) {
        isInteract = interact;
    }

    // 天空响应器
    private boolean isResponse = false;

    /**
     * getCurrentStatus reports this flag as WSConstants.RESPONSE.
     */
    public boolean isResponse() {
        return isResponse;
    }

    public void setResponse(boolean response) {
        isResponse = response;
    }

    // 摇一摇
    private boolean isShake = false;

    public boolean isShake() {
        return isShake;
    }

    public void setShake(boolean shake) {
        isShake = shake;
    }

    // 同步板书
    private boolean isSyncWriting = false;

    public boolean isSyncWriting() {
        return isSyncWriting;
    }

    public void setSyncWriting(boolean syncWriting) {
        isSyncWriting = syncWriting;
    }

    /**
     * Builds a new list on every call, adding a token only for each flag that is set, always in
     * this order: INK, SIGN, QUIZ-START, RES, RESPONSE, DEBATE-BEGIN, DOODLE-BEGIN, NDSYNCWRITING,
     * RESOURCE_GIVEOUT, SHAKE-START. For example, with board and storm set it returns [INK,
     * DOODLE-BEGIN]. With no flags set it returns an empty list, never null.
     */
    public List<String> getCurrentStatus() {
        List<String> activities = new ArrayList<>();
        if (isBoard()) {
            // The board flag is reported under the INK token.
            activities.add(WSConstants.INK);
        }
        if (isSign()) {
            activities.add(WSConstants.SIGN);
        }
        // Only the start tokens appear here; a flag that has been cleared is simply left out, so
        // no stop or end token is ever added.
        if (isQuiz()) {
            activities.add(WSConstants.QUIZ_START);
        }
        if (isResource()) {
            activities.add(WSConstants.RES);
        }
        if (isResponse()) {
            activities.add(WSConstants.RESPONSE);
        }
        if (isDebate()) {
            activities.add(WSConstants.DEBATE_BEGIN);
        }
        // The storm flag goes out as DOODLE-BEGIN through the STORM constant.
        if (isStorm()) {
            activities.add(WSConstants.STORM);
        }
        if (isSyncWriting()) {
            activities.add(WSConstants.NDSYNCWRITING);
        }
        if (isShowDispatcherResource()) {
            activities.add(WSConstants.RESOURCE_GIVEOUT);
        }

        if (isShake()) {
            activities.add(WSConstants.SHAKE_START);
        }

        // Each caller gets its own mutable ArrayList, and changing it does not affect the flags.
        return activities;
    }
}
