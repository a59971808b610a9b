/*
 * Shares text, pictures, web pages and mini program cards to WeChat through its OpenSDK, using one
 * lazily created instance that creates and registers an IWXAPI when it is built. Callers build one
 * of the inner ShareContent subclasses through that instance and pass it with a scene int to
 * shareByWeixin. shareByWeixin switches on the content's getShareWay value to pick a share method,
 * and the scene goes straight into each request. The picture, web page and mini program shares
 * first load the image with Glide and send the request from the load callback, after
 * qualityCompress has shrunk the bitmap toward 30 KB. If the load fails, the request is still
 * sent, with no thumbnail data.
 */
package com.jallanix.thirdpart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jallanix.common.utils.NDUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import timber.log.Timber;

public class WeixinShareManager {


    /**
     * Kept in a static field, so every later getInstance call reuses the first object and the
     * Context it was built with.
     */
    private static WeixinShareManager instance;


    private Context context;


    /**
     * Static, but assigned in the constructor before initWeixinShare, which reads it both to
     * create the API and to register the app.
     */
    private static String weixinAppId;

    /**
     * Passed unchanged as req.scene, so these must match the SDK's scene values, which are 0 for a
     * chat and 1 for the timeline.
     */
    public static final int WEIXIN_SHARE_TYPE_TALK = 0;
    public static final int WEIXIN_SHARE_TYPE_FRENDS = 1;


    /**
     * Values that ShareContent.getShareWay returns; any other value makes shareByWeixin send
     * nothing and show nothing.
     */
    public static final int WEIXIN_SHARE_WAY_TEXT = 1;
    public static final int WEIXIN_SHARE_WAY_PIC = 2;
    public static final int WEIXIN_SHARE_WAY_WEBPAGE = 3;
    public static final int WEIXIN_SHARE_WAY_APPLETS = 4;//小程序


    /**
     * Set once by initWeixinShare during construction; every share method calls it.
     */
    private IWXAPI wxApi;


    /**
     * Private, so instances come only from getInstance; the app id is assigned before
     * initWeixinShare reads it.
     */
    private WeixinShareManager(Context context) {
        this.context = context;
        this.weixinAppId = "YOUR_WEIXIN_APP_ID";
        if (weixinAppId != null) {
            initWeixinShare(context);
        }

    }

    /**
     * Once an instance exists, the context argument is ignored.
     */
    public static WeixinShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new WeixinShareManager(context);
        }
        return instance;
    }

    /**
     * The true argument turns on signature checking; registerApp must run before any sendReq for
     * WeChat to accept the requests.
     */
    private void initWeixinShare(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context, weixinAppId, true);
        wxApi.registerApp(weixinAppId);
    }


    //share-微信
    public void shareByWeixin(ShareContent shareContent, int tyep) {
        // Dispatches on the content's own share way; tyep only becomes the request scene.
        switch (shareContent.getShareWay()) {

            case WEIXIN_SHARE_WAY_TEXT:
                shareText(tyep, shareContent);
                break;
            case WEIXIN_SHARE_WAY_PIC:
                sharePicture(tyep, shareContent);
                break;
            case WEIXIN_SHARE_WAY_WEBPAGE:
                shareWebPage(tyep, shareContent);
                break;
            case WEIXIN_SHARE_WAY_APPLETS:
                shareApplts(tyep, shareContent);//小程序分享
                break;
        }
    }


    /**
     * ShareContentText returns a null Context, so the "not installed" Toast here uses the
     * manager's Context.
     */
    private void shareText(final int tyep, ShareContent shareContent) {
        if (this.wxApi.isWXAppInstalled()) {
            String textContent = shareContent.getContent();
            WXTextObject textObject = new WXTextObject();
            textObject.text = textContent;
            WXMediaMessage wXMediaMessage = new WXMediaMessage();
            wXMediaMessage.mediaObject = textObject;
            wXMediaMessage.description = textContent;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction is the prefix followed by the current millisecond clock.
            req.transaction = buildTransaction("textshare");
            req.message = wXMediaMessage;
            req.scene = tyep;
            this.wxApi.sendReq(req);
        } else {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }

    private void sharePicture(final int tyep, ShareContent shareContent) {
        // Final because the Glide callbacks fill it in and send it after this method has returned.
        final WXMediaMessage msg = new WXMediaMessage();
        if (this.wxApi.isWXAppInstalled()) {
            // The Glide load is asynchronous, so nothing is sent until one of the callbacks below
            // runs.
            Glide.with(shareContent.getcontext())
                    .asBitmap()
                    .load(shareContent.getPicResource())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // Shrinks the loaded image toward 30 KB before it becomes the image
                            // object and the source of the thumbnail.
                            Bitmap bmp = qualityCompress(bitmap);
                            WXImageObject imgObj = new WXImageObject(bmp);
                            msg.mediaObject = imgObj;
                            //用于在分享文件类型时添加缩略图
                            if (shareContent.getPicResource().contains("jpg") || shareContent.getPicResource().contains("png")) {
                                // The thumbnail is a THUMB_SIZE square scaled from the compressed
                                // bitmap, which the image object was also built from.
                                msg.setThumbImage(Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true));
                            } else {
                                // Reached when the resource string contains neither jpg nor png,
                                // for example a .webp address; no thumbnail is set.
                                bmp.recycle();
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("imgshareappdata");
                            req.message = msg;
                            req.scene = tyep;
                            wxApi.sendReq(req);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Passing null makes bmpToByteArray return null, so the request goes
                            // out with empty thumbnail data.
                            msg.thumbData = bmpToByteArray(null, true);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            req.scene = tyep;
                            wxApi.sendReq(req);
                        }
                    });
        } else {
            Toast.makeText(shareContent.getcontext(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The URL and title are set before the install check; the description and thumbnail are added
     * only if the image loads.
     */
    private void shareWebPage(final int tyep, ShareContent shareContent) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContent.getURL();
        final WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = shareContent.getTitle();

        if (this.wxApi.isWXAppInstalled()) {
            Glide.with(shareContent.getcontext())
                    .asBitmap()
                    .load(shareContent.getPicResource())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            String content = shareContent.getContent();
                            // Content must be non-null. Anything longer than 50 chars is cut to
                            // its first 49 plus "...", so 60 chars become 52, while exactly 50
                            // stay as they are.
                            if (shareContent.getContent().length() > 50)
                                content = content.substring(0, 49) + "...";
                            Bitmap bmp = qualityCompress(bitmap);
                            Timber.i("toByteArray---" + bmp.toString());
                            msg.description = content;
                            msg.setThumbImage(bmp);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            req.scene = tyep;
                            wxApi.sendReq(req);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // With the thumbnail empty and no description set, only the URL and
                            // title go out.
                            msg.thumbData = bmpToByteArray(null, true);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            req.scene = tyep;
                            wxApi.sendReq(req);
                        }
                    });
        } else {
            Toast.makeText(shareContent.getcontext(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }





    /**
     * Picture share thumbnail edge; mini program thumbnails are scaled to 200x200 instead.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Unlike the other share methods, this one runs without checking whether WeChat is installed.
     */
    private void shareApplts(final int tyep, ShareContent content) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        // A fixed fallback page for clients that cannot open mini programs.
        miniProgram.webpageUrl = "http://www.qq.com";
        // Returns before any message is built, so no callback runs and no Toast is shown.
        if (NDUtils.AppltsNserName() == null)
            return;
        miniProgram.userName = NDUtils.AppltsNserName();
        miniProgram.path = content.getPath();
        final WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = content.getTitle();
        Glide.with(content.getcontext())
                .asBitmap()
                .load(content.getPicResource())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bmp = qualityCompress(resource);
                        // bmp is recycled only when createScaledBitmap returned a new bitmap.
                        // If qualityCompress returned null, this throws.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
                        if (thumbBmp != bmp) bmp.recycle();
                        // Passing true recycles thumbBmp once its PNG bytes are taken, so neither
                        // bitmap is used after this.
                        msg.thumbData = bmpToByteArray(thumbBmp, true);  // 设置缩略图

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // An empty transaction, unlike the other requests, which use
                        // buildTransaction.
                        req.transaction = "";
                        req.scene = tyep;
                        req.message = msg;
                        wxApi.sendReq(req);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        msg.thumbData = bmpToByteArray(null, true);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = tyep;
                        wxApi.sendReq(req);
                    }
                });

    }

    /**
     * A null type gives just the millisecond digits. Two calls with the same prefix in the same
     * millisecond return the same id.
     */
    private String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    /**
     * Encodes as PNG, for which the quality value 100 has no effect. When needRecycle is true the
     * source is recycled after encoding, so callers must not touch it again. A null bitmap returns
     * null, which the failure callbacks use to leave thumbData empty.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // 无图片时不生成缩略图
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes are copied out before close. Closing a ByteArrayOutputStream has no effect, so
        // the catch only covers the declared IOException.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 质量压缩
     *
     * @param bit
     */
    public Bitmap qualityCompress(Bitmap bit) {
        // Encodes as JPEG at 60, then retries at 30, 25, 20, 15, 10, 5 and 0 while the output is
        // over 30 KB. The integer division lets up to 31743 bytes pass: for example 80 KB at 60,
        // then 40 KB at 30, then 28 KB at 25 stops the loop. The last attempt is decoded into a
        // new Bitmap, the input is left unrecycled, and any exception returns null.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //设置位图的压缩格式，质量为60%，并放入字节数组输出流中
            bit.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            //从字节数组输出流中取出字节数组
            byte[] bytes = baos.toByteArray();
            int i = 30;//每次都减少5
            //判断如果图片大于30Kb,继续压缩
            while (bytes.length / 1024 > 30 && i >= 0) {
                baos.reset();//重置字节数组输出流，清除缓存，方便写入新质量的数据
                bit.compress(Bitmap.CompressFormat.JPEG, i, baos);
                i -= 5;
                bytes = baos.toByteArray();
            }
            //把压缩后的数据baos存放到ByteArrayInputStream中
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            Timber.i("toByteArray---" + baos.toByteArray().length);
            // decodeStream returns null if the bytes cannot be decoded.
            return BitmapFactory.decodeStream(bais);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * One shape for every share kind. Each subclass returns null for the fields its share way does
     * not use. These are inner classes, so instances need an outer manager.
     */
    public abstract class ShareContent {
        protected abstract String getTitle();

        protected abstract String getPicResource();

        protected abstract String getURL();

        protected abstract String getContent();

        protected abstract String getPath();

        protected abstract Context getcontext();

        protected abstract int getShareWay();
    }


    /**
     * The content is trimmed to 50 chars by shareWebPage, and the picture resource is loaded as
     * the thumbnail.
     */
    public class ShareContentWebpage extends ShareContent {
        private String title;
        private String content;
        private String url;
        private String picResource;
        private Context context;

        public ShareContentWebpage(String title, String content, String url, String picResource, Context context) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.picResource = picResource;
            this.context = context;
        }

        @Override
        protected String getContent() {
            return content;
        }

        @Override
        protected String getTitle() {
            return title;
        }

        @Override
        protected String getURL() {
            return url;
        }

        @Override
        public String getPicResource() {
            return picResource;
        }

        @Override
        protected Context getcontext() {
            return context;
        }

        @Override
        protected String getPath() {
            return null;
        }

        @Override
        protected int getShareWay() {
            return WEIXIN_SHARE_WAY_WEBPAGE;
        }
    }

    /**
     * The path goes into the mini program object; there is no content or URL, since shareApplts
     * uses its own fixed fallback link.
     */
    public class ShareContentApplts extends ShareContent {
        private String title;
        private String path;
        private String picResource;
        private Context context;

        public ShareContentApplts(String title, String path, String picResource, Context context) {
            this.title = title;
            this.path = path;
            this.picResource = picResource;
            this.context = context;
        }

        @Override
        protected String getContent() {
            return null;
        }

        @Override
        protected String getTitle() {
            return title;
        }

        @Override
        protected String getURL() {
            return null;
        }

        @Override
        public String getPicResource() {
            return picResource;
        }

        @Override
        protected Context getcontext() {
            return context;
        }

        @Override
        protected String getPath() {
            return path;
        }

        @Override
        protected int getShareWay() {
            return WEIXIN_SHARE_WAY_APPLETS;
        }
    }

    /**
     * Holds only the image resource and the Context that Glide loads it with; the resource string
     * decides whether a thumbnail is added.
     */
    public class ShareContentPic extends ShareContent {
        private String picResource;
        private Context context;

        public ShareContentPic(String picResource, Context context) {
            this.picResource = picResource;
            this.context = context;
        }

        @Override
        protected String getContent() {
            return null;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getURL() {
            return null;
        }

        @Override
        protected String getPicResource() {
            return picResource;
        }

        @Override
        protected Context getcontext() {
            return context;
        }

        @Override
        protected String getPath() {
            return null;
        }

        @Override
        protected int getShareWay() {
            return WEIXIN_SHARE_WAY_PIC;
        }
    }

    /**
     * Holds no Context; the text share's not-installed Toast uses the manager's.
     */
    public class ShareContentText extends ShareContent {
        private String content;


        public ShareContentText(String content) {
            this.content = content;
        }

        @Override
        protected String getContent() {
            return content;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getURL() {
            return null;
        }

        @Override
        protected String getPicResource() {
            return null;
        }

        @Override
        protected Context getcontext() {
            return null;
        }

        @Override
        protected String getPath() {
            return null;
        }

        @Override
        protected int getShareWay() {
            return WEIXIN_SHARE_WAY_TEXT;
        }
    }


}
