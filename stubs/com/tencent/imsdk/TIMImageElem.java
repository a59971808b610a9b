// Stand-in for com.tencent.imsdk.TIMImageElem (Tencent IM SDK 5.1.62; its native libraries can't run here).
// On send the cloud would upload the picture and fill the image list; here the list points at the
// local file (original, large and thumb all the same file).
package com.tencent.imsdk;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private String path = "";
    private ArrayList<TIMImage> imageList = new ArrayList<>();

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ArrayList<TIMImage> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<TIMImage> imageList) {
        this.imageList = imageList;
    }

    /** What the upload on send does: one entry per image type. */
    void fillImageList() {
        if (!imageList.isEmpty() || path == null || path.isEmpty()) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        long size = new File(path).length();
        for (TIMImageType t : TIMImageType.values()) {
            imageList.add(new TIMImage(t, path, Math.max(options.outWidth, 0), Math.max(options.outHeight, 0), size));
        }
    }
}
