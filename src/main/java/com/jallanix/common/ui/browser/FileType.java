/*
 * Lowercase file extensions that the browser classes compare parsed extensions against. Retention
 * is SOURCE only.
 */
package com.jallanix.common.ui.browser;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FileType {
    String MEDIA_MP3 = "mp3";
    String MEDIA_MP4 = "mp4";
    String IMAGE_JPG = "jpg";
    String IMAGE_JPEG = "jpeg";
    String IMAGE_PNG = "png";
    String IMAGE_GIF = "gif";
    String IMAGE_BMP = "bmp";
    String IMAGE_WEBP = "webp";
}
