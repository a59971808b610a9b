/*
 * Turns high-level actions into text messages and sends them through WebSocketHelper. Each public
 * static method passes its arguments unchanged to a matching WSMessagePkgUtil builder, which
 * returns a String. That string goes to the private sendMessage, which hands it to the instance
 * from WebSocketHelper.getInstance(). The class holds no state, and no method returns a value or
 * reports whether the send worked. No call order is enforced here, so a start method and its stop
 * method are separate calls.
 */
package com.jallanix.common.websocket.send;

import android.util.Log;

import com.jallanix.common.websocket.WebSocketHelper;

import java.util.List;

/**
 * Holds only static methods and no fields, so callers never need an instance, and the only shared
 * resource is the helper reached through getInstance().
 */
public class WSMessageSendUtil {

    /**
     * Every public method funnels through here, so a change to how messages leave the app, such as
     * queuing or logging, belongs in this one place. The helper is looked up again on each call
     * rather than cached.
     */
    private static void sendMessage(String message){
        WebSocketHelper.getInstance().sendMessage(message);
    }

    /**
     * Nothing here checks for null or empty arguments. All seven values go straight to the
     * builder, in the same order they arrive.
     */
    public static void sendRegisterCloud(String uuid, String account, String userName, String avatar, String openId, String unionId,String sex) {
        sendMessage(WSMessagePkgUtil.registerCloud(uuid, account, userName, avatar, openId, unionId, sex));
    }

    /**
     * Takes the same seven arguments as sendRegisterCloud and differs only in calling
     * registerLocal, so the two message shapes are decided entirely inside WSMessagePkgUtil.
     */
    public static void sendRegisterLocal(String uuid, String account, String userName, String avatar, String openId, String unionId,String sex) {
        sendMessage(WSMessagePkgUtil.registerLocal(uuid, account, userName, avatar, openId, unionId, sex));
    }

    /**
     * The direction string is passed through as given. Any rule about which values are valid lives
     * in the builder or on the receiving side, not here.
     */
    public static void sendControlDirection(String direction,String deviceSm){
        sendMessage(WSMessagePkgUtil.controlDirection(direction,deviceSm));
    }

    public static void sendControlBack(String deviceSm){
        sendMessage(WSMessagePkgUtil.controlBack(deviceSm));
    }

    public static void sendControlHome(String deviceSm){
        sendMessage(WSMessagePkgUtil.controlHome(deviceSm));
    }

    public static void sendControlOk(String deviceSm){
        sendMessage(WSMessagePkgUtil.controlOk(deviceSm));
    }

    /**
     * The start call takes a unitSm, while the stop call below takes a checkInSm. Stopping
     * therefore needs an identifier that this class never produces.
     */
    public static void sendStartCheckIn(String unitSm){
        sendMessage(WSMessagePkgUtil.startCheckIn(unitSm));
    }

    /**
     * This method keeps no record of an earlier start, so calling it without a prior
     * sendStartCheckIn still sends a message.
     */
    public static void sendStopCheckIn(String checkInSm) {
        sendMessage(WSMessagePkgUtil.stopCheckIn(checkInSm));
    }

    public static void sendStartQuiz(String quizSm, String unitSm) {
        sendMessage(WSMessagePkgUtil.startQuiz(quizSm, unitSm));
    }

    /**
     * Like the other no-argument senders, the whole message content is fixed inside
     * WSMessagePkgUtil, because nothing from the caller reaches it.
     */
    public static void sendStopQuiz() {
        sendMessage(WSMessagePkgUtil.stopQuiz());
    }

    public static void sendScreeningQuiz() {
        sendMessage(WSMessagePkgUtil.screeningQuiz());
    }

    public static void sendPageQuiz(String page) {
        sendMessage(WSMessagePkgUtil.pageQuiz(page));
    }

    public static void sendSubmitQuiz() {
        sendMessage(WSMessagePkgUtil.submitQuiz());
    }

    public static void sendEnterDebate(String debateSm, String unitSm) {
        sendMessage(WSMessagePkgUtil.enterDebate(debateSm, unitSm));
    }

    /**
     * Both teacher lists are handed over by reference, with no copy and no null or empty check, so
     * their contents at the moment of the call decide the message.
     */
    public static void sendStartDebate(List<String> positionTeacher, List<String> negativeTeacher, String topic, String debateSm) {
        sendMessage(WSMessagePkgUtil.startDebate(positionTeacher, negativeTeacher, topic, debateSm));
    }

    public static void sendDebateSupportPositive() {
        sendMessage(WSMessagePkgUtil.debateSupportPositive());
    }

    public static void sendDebateSupportNegative() {
        sendMessage(WSMessagePkgUtil.debateSupportNegative());
    }

    public static void sendStopDebate() {
        sendMessage(WSMessagePkgUtil.stopDebate());
    }

    public static void sendExitDebate() {
        sendMessage(WSMessagePkgUtil.exitDebate());
    }

    /**
     * Position, zoom, rotation and page are all plain Strings. Any numeric formatting, for example
     * "1.5" for zoom, must be done by the caller before this call.
     */
    public static void sendScreeningResource(String screenX, String screenY, String zoom, String imURL, String rotate, String page) {
        sendMessage(WSMessagePkgUtil.screeningResource(screenX, screenY, zoom, imURL, rotate, page));
    }

    /**
     * Delegates to the builder method of the same name, sendResource. That is a different method
     * in WSMessagePkgUtil, not a recursive call.
     */
    public static void sendResource(String fileSm) {
        sendMessage(WSMessagePkgUtil.sendResource(fileSm));
    }

    public static void sendStartLive() {
        sendMessage(WSMessagePkgUtil.startLive());
    }

    public static void sendCloseCamera() {
        sendMessage(WSMessagePkgUtil.closeCamera());
    }

    public static void sendOpenCamera() {
        sendMessage(WSMessagePkgUtil.openCamera());
    }

    public static void sendLeaveRoom() {
        sendMessage(WSMessagePkgUtil.leaveRoom());
    }

    public static void sendCloseMac() {
        sendMessage(WSMessagePkgUtil.closeMac());
    }

    public static void sendOpenMac() {
        sendMessage(WSMessagePkgUtil.openMac());
    }

    /**
     * The builder used here is endUnitJson, whose name does not follow the pattern of the other
     * builders. Renaming one side requires updating this mapping.
     */
    public static void sendUnitEnd() {
        sendMessage(WSMessagePkgUtil.endUnitJson());
    }

    public static void sendDeleteLive() {
        sendMessage(WSMessagePkgUtil.deleteLive());
    }

    public static void sendStartShake() {
        sendMessage(WSMessagePkgUtil.startShake());
    }

    public static void sendChangeMainTeacher(String openId, String userName, String userAvatar) {
        sendMessage(WSMessagePkgUtil.changeMainTeacher(openId, userName, userAvatar));
    }

    public static void sendSwitchTeachingMode(String openId, String type) {
        sendMessage(WSMessagePkgUtil.switchTeachingMode(openId, type));
    }

    /**
     * Stroke data arrives as a list of Strings and is passed on untouched together with the width
     * and height strings.
     */
    public static void sendScreeningWriting(String screenX, List<String> data, String width, String height) {
        sendMessage(WSMessagePkgUtil.screeningWriting(screenX, data, width, height));
    }

    /**
     * This method and seeSingleBoardHistory below lack the send prefix but still transmit
     * immediately, like every other method here.
     */
    public static void setBoardModelResource(String fileSm, String userSm) {
        sendMessage(WSMessagePkgUtil.setBoardModelResource(fileSm, userSm));
    }

    public static void seeSingleBoardHistory(String bookScreenSm) {
        sendMessage(WSMessagePkgUtil.seeSingleBoardHistory(bookScreenSm));
    }

    public static void sendCancelScreeningWriting(String bookScreenSm) {
        sendMessage(WSMessagePkgUtil.cancelScreeningWriting(bookScreenSm));
    }

    public static void sendZoomScreeningWriting(String bookScreenSm) {
        sendMessage(WSMessagePkgUtil.zoomScreeningWriting(bookScreenSm));
    }

    public static void sendRotateScreeningWriting(String bookScreenSm) {
        sendMessage(WSMessagePkgUtil.rotateScreeningWriting(bookScreenSm));
    }

    /**
     * Maps the cancel-zoom action onto the builder reductionScreeningWriting. A search for a
     * builder named cancelZoom will not find the call path.
     */
    public static void sendCancelZoomScreeningWriting() {
        sendMessage(WSMessagePkgUtil.reductionScreeningWriting());
    }

    public static void sendBeginFace() {
        sendMessage(WSMessagePkgUtil.beginFace());
    }

    public static void sendDisplayStatistics() {
        sendMessage(WSMessagePkgUtil.displayStatistics());
    }

    public static void sendInstrumentDisplay() {
        sendMessage(WSMessagePkgUtil.instrumentDisplay());
    }

    /**
     * The boolean start is passed to the builder, so a single method covers both the start and the
     * stop message for a show.
     */
    public static void sendStartShow(String showSm, boolean start) {
        sendMessage(WSMessagePkgUtil.startShow(showSm, start));
    }

    public static void sendScreeningQuestion() {
        sendMessage(WSMessagePkgUtil.screeningQuestion());
    }

    public static void sendStopScreeningQuestion() {
        sendMessage(WSMessagePkgUtil.stopScreeningQuestion());
    }

    public static void sendStartWeChatGraffiti(String openId, String classroomSm) {
        sendMessage(WSMessagePkgUtil.startWeChatGraffiti(openId, classroomSm));
    }

    public static void sendStopWeChatGraffiti(String messageSm) {
        sendMessage(WSMessagePkgUtil.stopWeChatGraffiti(messageSm));
    }

    public static void sendPauseWeChatGraffiti(String messageSm) {
        sendMessage(WSMessagePkgUtil.pauseWeChatGraffiti(messageSm));
    }

    public static void sendResumeWeChatGraffiti(String messageSm) {
        sendMessage(WSMessagePkgUtil.resumeWeChatGraffiti(messageSm));
    }

    /**
     * Zoom and restore take identical arguments and differ only in which builder they call.
     */
    public static void sendZoomWeChatGraffitiMessage(String messageSm, String previewSm, String width, String height) {
        sendMessage(WSMessagePkgUtil.zoomWeChatGraffitiMessage(messageSm, previewSm, width, height));
    }

    public static void sendRestoreWeChatGraffitiMessage(String messageSm, String previewSm, String width, String height) {
        sendMessage(WSMessagePkgUtil.restoreWeChatGraffitiMessage(messageSm, previewSm, width, height));
    }

    public static void sendHandsUp() {
        sendMessage(WSMessagePkgUtil.handsUp());
    }

    public static void sendTalkTextMessage(String roomSm, String userSm, String msgType, String textContent) {
        sendMessage(WSMessagePkgUtil.talkTextMessage(roomSm, userSm, msgType, textContent));
    }

    /**
     * Image height comes before width in this signature. Swapping them at a call site compiles
     * without error because both are Strings.
     */
    public static void sendTalkImageMessage(String roomSm, String userSm, String msgType, String imagePath, String imageHeight, String imageWidth) {
        sendMessage(WSMessagePkgUtil.talkImageMessage(roomSm, userSm, msgType, imagePath, imageHeight, imageWidth));
    }

    public static void sendGetNotesFromUser(String userSm) {
        sendMessage(WSMessagePkgUtil.getNotesFromUser(userSm));
    }

    /**
     * The side-screen list is passed by reference. Changing it after the call has no effect on the
     * already-built message, since the builder returns a String.
     */
    public static void sendStartInteractiveSideScreen(List<String> screenSmList, String messageSm) {
        sendMessage(WSMessagePkgUtil.startInteractiveSideScreen(screenSmList, messageSm));
    }

    public static void sendStopInteractiveSideScreen() {
        sendMessage(WSMessagePkgUtil.stopInteractiveSideScreen());
    }

    public static void sendStartInteractiveMainScreen(String mainScreen, List<String> sideScreen, String messageSm) {
        sendMessage(WSMessagePkgUtil.startInteractiveMainScreen(mainScreen, sideScreen, messageSm));
    }

    public static void sendStopInteractiveMainScreen() {
        sendMessage(WSMessagePkgUtil.stopInteractiveMainScreen());
    }

    public static void sendCancelInteractMainScreen() {
        sendMessage(WSMessagePkgUtil.cancelInteractMainScreen());
    }

    /**
     * The nested list represents groups of member strings, for example [["a","b"],["c"]] for two
     * groups. It is forwarded as is, and the stop call takes the same shape.
     */
    public static void sendStartGroupDiscuss(List<List<String>> data) {
        sendMessage(WSMessagePkgUtil.startGroupDiscuss(data));
    }

    public static void sendStopGroupDiscuss(List<List<String>> data) {
        sendMessage(WSMessagePkgUtil.stopGroupDiscuss(data));
    }

    /**
     * The public name differs from the builder name startBrowserScreen, which matters when tracing
     * this message back to its sender.
     */
    public static void sendBrowserScreen(String browserScreenSm,String currentPage,String pdfUrl){
        sendMessage(WSMessagePkgUtil.startBrowserScreen(browserScreenSm,currentPage,pdfUrl));
    }

    public static void sendScreeningResourceStatus(String screenX, String screenY, String resourceSm, String page) {
        sendMessage(WSMessagePkgUtil.screeningResourceStatus(screenX, screenY, resourceSm, page));
    }

    public static void sendCancelProjectionStatus() {
        sendMessage(WSMessagePkgUtil.cancelProjectionStatus());
    }

    public static void sendWriteBoardStatus(String bookScreenSm, String bookScreenType) {
        sendMessage(WSMessagePkgUtil.writeBoardStatus(bookScreenSm, bookScreenType));
    }

    /**
     * This is the only sender that keeps the built message in a local variable, so the same string
     * can be both sent and logged.
     */
    public static void sendAnswerToTeacher(String openId, String classRoomId, String content, String typeId) {
        String message = WSMessagePkgUtil.sendAnswerToTeacher(openId, classRoomId, content, typeId);
        sendMessage(message);
        // Logs after sending, at error level under the tag "Answer", with the full message
        // appended. The log therefore shows exactly what was handed to the helper, even though it
        // is not an error.
        Log.e("Answer", "提交答案啦" + message);
    }
}
