/*
 * Treats a message as targeted when its first element is a custom element; all other behavior
 * comes from ChatHelper.
 */
package com.solbeza.tim.ui.fragment;

import androidx.annotation.NonNull;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

public class OfficialAccountChatHelper extends ChatHelper {

    public OfficialAccountChatHelper(@NonNull ChatHelperCallBack back) {
        super(back);
    }

    @Override
    protected boolean isTargetMessage(TIMMessage message) {
        TIMElem elem = message.getElement(0);
        return elem instanceof TIMCustomElem;
    }
}
