// Stand-in for the Nemo (valvirex) call SDK's JNI listener (vulture.module.call.sdk, native, not served):
// the roster snapshot the call module posts.
package vulture.module.call.sdk;

import java.util.ArrayList;
import java.util.List;

public interface CallSdkJniListener {

    class PostRosterInfo {
        public int callIndex;
        public List<String> participantIds = new ArrayList<>();
        public int participantsNum;
    }
}
