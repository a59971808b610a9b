// Stand-in for the Nemo video-meeting SDK (com.valvirex.sdk, cloud and native, not served):
// a face-recognition result.
package com.valvirex.sdk.model;

public class AIParam {
    public int participantId;
    public String name;
    public int x;
    public int y;
    public int width;
    public int height;
}
