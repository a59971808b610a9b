/*
 * Represents one member and can be passed between Android components as a Parcelable. It keeps
 * identity and permission strings, online and hand-raise flags, and several selection flags and
 * positions. videoCanSelect and boardCanSelect combine the online flag with the videointeract and
 * handwrite strings to decide whether the member can be picked. The Parcel constructor and
 * writeToParcel must handle fields in the same order and with the same types, because a Parcel
 * carries no field names.
 */
package com.jallanix.teacher.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MemberBean implements Parcelable{
    private String uid ;
    private String name ;
    //teacher assistant student
    private String type ;
    /**
     * Compared with "1" in videoCanSelect. Any other value, including null, means the member
     * cannot be picked for video.
     */
    private String videointeract ;
    /**
     * Compared with "1" in boardCanSelect, in the same way as videointeract.
     */
    private String handwrite ;
    private String buid ;
    //是否举手
    private boolean handup ;
    //    是否在线
    private boolean online ;
    //视频连麦位置
    private int boardPostion ;
    //举手排名
    private int interctPostion ;
    //是否选中
    private boolean boardSelected ;
    //举手是点击状态
    private boolean interctSelected ;

    //点击后就是选中状态了
    private boolean selectedZoom ;
    //是否是回放时候用到的选中状态
    private boolean selectedHistory;

    //  接收消息老师更在其他老师那里选中放大处理中的点击状态
    private boolean seelctRotate ;

    /**
     * No-argument constructor for building a member field by field through the setters. All
     * booleans start false and both positions start at 0.
     */
    public MemberBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them: six strings, two flag bytes, two
     * ints, then three flag bytes. Any nonzero byte counts as true. selectedHistory and
     * seelctRotate are not read, so a rebuilt member has both false.
     */
    protected MemberBean(Parcel in) {
        uid = in.readString();
        name = in.readString();
        type = in.readString();
        videointeract = in.readString();
        handwrite = in.readString();
        buid = in.readString();
        handup = in.readByte() != 0;
        online = in.readByte() != 0;
        boardPostion = in.readInt();
        interctPostion = in.readInt();
        boardSelected = in.readByte() != 0;
        interctSelected = in.readByte() != 0;
        selectedZoom = in.readByte() != 0;
    }

    /**
     * Rebuilds single members and sized arrays of them. TeacherGroupDiscussListBean also uses it
     * to restore its member list.
     */
    public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
        @Override
        public MemberBean createFromParcel(Parcel in) {
            return new MemberBean(in);
        }

        @Override
        public MemberBean[] newArray(int size) {
            return new MemberBean[size];
        }
    };

    public int getInterctPostion() {
        return interctPostion;
    }

    public void setInterctPostion(int interctPostion) {
        this.interctPostion = interctPostion;
    }

    public boolean isInterctSelected() {
        return interctSelected;
    }

    public void setInterctSelected(boolean interctSelected) {
        this.interctSelected = interctSelected;
    }

    public boolean isSelectedZoom() {
        return selectedZoom;
    }

    public void setSelectedZoom(boolean selectedZoom) {
        this.selectedZoom = selectedZoom;
    }

    public String getVideointeract() {
        return videointeract;
    }

    public void setVideointeract(String videointeract) {
        this.videointeract = videointeract;
    }

    public String getHandwrite() {
        return handwrite;
    }

    public void setHandwrite(String handwrite) {
        this.handwrite = handwrite;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isHandup() {
        return handup;
    }

    public void setHandup(boolean handup) {
        this.handup = handup;
    }

    public String getBuid() {
        return buid;
    }

    public void setBuid(String buid) {
        this.buid = buid;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getBoardPostion() {
        return boardPostion;
    }

    public void setBoardPostion(int boardPostion) {
        this.boardPostion = boardPostion;
    }

    public boolean isBoardSelected() {
        return boardSelected;
    }

    public void setBoardSelected(boolean boardSelected) {
        this.boardSelected = boardSelected;
    }

    /**
     * True only when online is true and videointeract equals "1". TextUtils.equals gives false for
     * a null videointeract, so a member with online true and videointeract null returns false.
     */
    public boolean videoCanSelect(){
        return isOnline() && TextUtils.equals(getVideointeract(),"1");
    }

    /**
     * Same rule as videoCanSelect, but checked against handwrite. Online with handwrite "1" gives
     * true; offline with handwrite "1" gives false.
     */
    public boolean boardCanSelect(){
        return isOnline() && TextUtils.equals(getHandwrite(),"1");
    }

    public boolean isSelectedHistory() {
        return selectedHistory;
    }

    public void setSelectedHistory(boolean selectedHistory) {
        this.selectedHistory = selectedHistory;
    }

    public boolean isSeelctRotate() {
        return seelctRotate;
    }

    public void setSeelctRotate(boolean seelctRotate) {
        this.seelctRotate = seelctRotate;
    }

    @Override
    public String toString() {
        // Lists the same thirteen fields that are parceled. selectedHistory and seelctRotate are
        // left out of the text.
        return "MemberBean{" +
                "uid='" + uid + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", videointeract='" + videointeract + '\'' +
                ", handwrite='" + handwrite + '\'' +
                ", buid='" + buid + '\'' +
                ", handup=" + handup +
                ", online=" + online +
                ", boardPostion=" + boardPostion +
                ", interctPostion=" + interctPostion +
                ", boardSelected=" + boardSelected +
                ", interctSelected=" + interctSelected +
                ", selectedZoom=" + selectedZoom +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the thirteen parceled fields, with each boolean as one byte of 1 or 0. A new field
     * must be added here and in the Parcel constructor at the same position, or every later value
     * is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(videointeract);
        dest.writeString(handwrite);
        dest.writeString(buid);
        dest.writeByte((byte) (handup ? 1 : 0));
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeInt(boardPostion);
        dest.writeInt(interctPostion);
        dest.writeByte((byte) (boardSelected ? 1 : 0));
        dest.writeByte((byte) (interctSelected ? 1 : 0));
        dest.writeByte((byte) (selectedZoom ? 1 : 0));
    }
}
