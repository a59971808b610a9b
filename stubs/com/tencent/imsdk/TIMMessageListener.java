// Stand-in for com.tencent.imsdk.TIMMessageListener (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returns true to stop handing the messages on to the listeners added after this one. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
