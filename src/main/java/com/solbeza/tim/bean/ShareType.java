/*
 * Integer tags for shareable content kinds; ShareContent subclasses set them and
 * ShareContent.toBean reads them to pick a class.
 */
package com.solbeza.tim.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareType {
    int TYPE_CONTENT = 0;
    int TYPE_IMAGE = 1;
    int TYPE_VIDEO = 2;
    int TYPE_USER = 3;
    int TYPE_FILE = 4;
    int TYPE_LIVE = 5;
    int TYPE_CLASS = 6;
    int TYPE_CLASS_ROOM_NUM = 7;
    int TYPE_LINK = 8;
    int TYPE_ACTIVITY = 9;

}
