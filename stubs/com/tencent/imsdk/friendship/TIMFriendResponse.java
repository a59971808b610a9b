// Stand-in for com.tencent.imsdk.friendship.TIMFriendResponse (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk.friendship;

public class TIMFriendResponse {
    /** Agree: the requester gets me, I don't add back. */
    public static final int TIM_FRIEND_RESPONSE_AGREE = 0;
    /** Agree and add back: friends both ways. */
    public static final int TIM_FRIEND_RESPONSE_AGREE_AND_ADD = 1;
    public static final int TIM_FRIEND_RESPONSE_REJECT = 2;

    private String identifier;
    private int responseType;
    private String remark = "";

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public int getResponseType() {
        return responseType;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
