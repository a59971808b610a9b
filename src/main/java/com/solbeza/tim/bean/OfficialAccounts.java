/*
 * List row wrapping a single IM message, always reporting view type 1.
 */
package com.solbeza.tim.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.imsdk.TIMMessage;

public class OfficialAccounts implements MultiItemEntity {

    private TIMMessage timMessage;

    public OfficialAccounts(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public TIMMessage getTimMessage() {
        return timMessage;
    }

    @Override
    public String toString() {
        return "OfficialAccounts{" +
                "timMessage=" + timMessage +
                '}';
    }

    /**
     * Returns the fixed view type 1 regardless of the wrapped message.
     */
    @Deprecated
    @Override
    public int getItemType() {
        return 1;
    }
}
