/*
 * Destination of a share: display avatar and name plus the id and type that locate the
 * conversation.
 */
package com.solbeza.tim.bean.share;

import com.tencent.imsdk.TIMConversationType;

public class ShareTarget {
    public String avatar;
    public String name;
    public String conversationId;
    public TIMConversationType conversationType;

}
