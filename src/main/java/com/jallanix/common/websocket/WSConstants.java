/*
 * Collects the string tokens the websocket code works with: activity names, screen targets, two
 * answer-status codes and two error texts. As interface fields they are implicitly public static
 * final.
 */
package com.jallanix.common.websocket;

public interface WSConstants {

    String VMATRIX = "VMATRIX";
    String NDSVIDEO = "NDSVIDEO";
    String NDSVIEW = "NDSVIEW";
    String NDSYNCWRITING = "NDSYNCWRITING";

    String INK = "INK"; // 批注
    String SIGN = "SIGN";
    String QUIZ_START = "QUIZ-START";
    String QUIZ_STOP = "QUIZ-STOP";
    String DISCUSSSTART = "DISCUSS_START";
    String DISCUSSEND = "DISCUSS_END";

    /**
     * NULL and GLOBAL are two distinct tokens that both mark the main screen.
     */
    String NULL = "NULL"; //主屏
    String GLOBAL = "GLOBAL"; // 主屏
    String QUESTION_LIST = "QUESTION_LIST"; // 课件按题作答 新建试卷
    /**
     * These status codes are the strings "0" and "1", not integers.
     */
    String QUESTION_LIST_STATUS_0 = "0"; // 抢答
    String QUESTION_LIST_STATUS_1 = "1";  // 提交答案

    String RES = "RES";
    /**
     * The constant is named STORM, but the token it carries is DOODLE-BEGIN.
     */
    String STORM = "DOODLE-BEGIN"; // 头脑风暴
    String DEBATE_BEGIN = "DEBATE-BEGIN";
    String DEBATE_CONTINUE = "DEBATE-CONTINUE";
    String DEBATE_END = "DEBATE-END";

    String ON = "ON";
    String GROUPDISCUSS = "GROUPDISCUSS";
    String ANSWERMOD = "ASSIST"; // 答疑讨论
    String ANSWERMN = "ANSWER"; // 答疑讨论

    /**
     * These hold full message sentences rather than short codes.
     */
    String ERROR_LOGOUT_FORCE = "forced logout";
    String ERROR_UNIT_END = "failed to enter the course unit, the unit is end.";

    String SHAKE_START = "SHAKE-START";
    String SYSTEM = "SYSTEM";
    String LIVEDELETE = "LIVEDELETE";

    String RESPONSE = "RESPONSE"; // 分组互动

    String RESPONDER = "RESPONDER"; // 响应器小题模式
    String RESOURCE_GIVEOUT = "RESOURCE_GIVEOUT";
}
