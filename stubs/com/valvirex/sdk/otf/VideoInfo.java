// Stand-in for the Nemo video-meeting SDK (com.valvirex.sdk, cloud and native, not served):
// one video source in the meeting.
package com.valvirex.sdk.otf;

public class VideoInfo {
    private int participantId;
    private String dataSourceID;
    private String remoteName;
    private String layoutVideoState;
    private boolean activeSpeaker;

    public int getParticipantId() {
        return participantId;
    }

    public void setParticipantId(int participantId) {
        this.participantId = participantId;
    }

    public String getDataSourceID() {
        return dataSourceID;
    }

    public void setDataSourceID(String dataSourceID) {
        this.dataSourceID = dataSourceID;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public String getLayoutVideoState() {
        return layoutVideoState;
    }

    public void setLayoutVideoState(String layoutVideoState) {
        this.layoutVideoState = layoutVideoState;
    }

    public boolean isActiveSpeaker() {
        return activeSpeaker;
    }

    public void setActiveSpeaker(boolean activeSpeaker) {
        this.activeSpeaker = activeSpeaker;
    }
}
