// Stand-in for the Nemo video-meeting SDK (com.valvirex.sdk, cloud and native, not served):
// the participant list.
package com.valvirex.sdk.otf;

import java.util.ArrayList;
import java.util.List;

public class RosterWrapper {
    private final List<Roster> rosters = new ArrayList<>();

    public List<Roster> getRosters() {
        return rosters;
    }
}
