/*
 * Shadows Glide's ViewTarget so that setTagId only writes the static tagId field by reflection,
 * which lets every test's Application start set it again.
 */
package com.jallanix.ss;

import com.bumptech.glide.request.target.ViewTarget;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of the app's start: on a device each start is a new process, so the Application
 * sets Glide's view tag once; Robolectric keeps Glide's static state from an earlier test's start.
 */
@Implements(ViewTarget.class)
public class ShadowViewTarget {

    @Implementation
    protected static void setTagId(int tagId) {
        ReflectionHelpers.setStaticField(ViewTarget.class, "tagId", tagId);
    }
}
