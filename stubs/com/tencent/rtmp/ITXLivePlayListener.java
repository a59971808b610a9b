// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, not served; native player/pusher that cannot run here):
// the player's event listener.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
