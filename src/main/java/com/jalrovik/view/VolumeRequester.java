/*
 * Reports volume values while a slider moves, then signals when sliding ends.
 */
package com.jalrovik.view;

public interface VolumeRequester {
    void onVolumeSlide(float volume);
    void onVolumeSlideEnd();
}
