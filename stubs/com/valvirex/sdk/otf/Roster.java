// Stand-in for the Nemo video-meeting SDK (com.valvirex.sdk, cloud and native, not served):
// one participant.
package com.valvirex.sdk.otf;

public class Roster {
    private int participantId;
    private String deviceName;

    public Roster(int participantId, String deviceName) {
        this.participantId = participantId;
        this.deviceName = deviceName;
    }

    public int getParticipantId() {
        return participantId;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
