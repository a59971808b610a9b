// Stand-in for the Nemo video-meeting SDK (com.valvirex.sdk, cloud and native, not served):
// a layout resolution.
package com.valvirex.sdk.otf;

public class ResolutionRatio {
    public int width;
    public int height;
    public String layoutPriority;
    public String videoQuality;

    public ResolutionRatio(int width, int height, String layoutPriority, String videoQuality) {
        this.width = width;
        this.height = height;
        this.layoutPriority = layoutPriority;
        this.videoQuality = videoQuality;
    }
}
