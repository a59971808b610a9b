/*
 * Confirmation dialog shown before content is shared to chosen recipients. A caller builds it,
 * passes the content to setShareContent, which renders a text or image preview by content type,
 * and then calls show(targets, listener) to render the recipients and open the window. Pressing
 * send calls the stored listener, which can read the typed note through getEditContent. Image
 * previews from any source go through renderImage, which scales them to fit maxImageHeight. Video
 * snapshot URLs arrive through an asynchronous callback.
 */
package com.solbeza.tim.widget.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solbeza.tim.R;
import com.solbeza.tim.bean.CustomMessage;
import com.solbeza.tim.bean.share.ActivityContent;
import com.solbeza.tim.bean.share.ClassRoomNumContent;
import com.solbeza.tim.bean.share.ContactShareContent;
import com.solbeza.tim.bean.share.CourseContent;
import com.solbeza.tim.bean.share.FileContent;
import com.solbeza.tim.bean.share.ImageContent;
import com.solbeza.tim.bean.share.LinkContent;
import com.solbeza.tim.bean.share.LiveContent;
import com.solbeza.tim.bean.share.ShareContent;
import com.solbeza.tim.bean.share.ShareTarget;
import com.solbeza.tim.bean.share.TIMMessageContent;
import com.solbeza.tim.bean.share.TextContent;
import com.solbeza.tim.bean.share.VideoContent;
import com.solbeza.tim.tuikit.component.gatherimage.CornerTransform;
import com.solbeza.tim.tuikit.component.gatherimage.GlideEngine;
import com.solbeza.tim.util.DensityUtil;
import com.solbeza.tim.widget.UIKits;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSnapshot;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideoElem;

import java.util.List;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private RecyclerView recyclerView;
    private LinearLayout ll_user;
    private ImageView iv_user;
    private TextView tv_name;
    private EditText et_content;
    private TextView tv_content;
    private ImageView iv_image;

    private ShareAvatarAdapter adapter;

    /**
     * Set by show(List, OnClickListener) and called when send is pressed. While it is null, send
     * does nothing.
     */
    View.OnClickListener mOkListener;

    ShareContent mContent;

    /**
     * 160dp in pixels, used as the limit for the longer side of the preview image, not just its
     * height, and as the square size for image elements that only have a local path.
     */
    private int maxImageHeight = DensityUtil.dip2px(160);

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_share);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window width is the screen width minus 40dp, and its height wraps the content.
        lp.width = DensityUtil.getScreenWidth() - DensityUtil.dip2px(40);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setGravity(Gravity.CENTER);

        recyclerView = findViewById(R.id.recyclerView);
        ll_user = findViewById(R.id.ll_user);
        iv_user = findViewById(R.id.iv_user);
        tv_name = findViewById(R.id.tv_name);
        et_content = findViewById(R.id.et_content);
        tv_content = findViewById(R.id.tv_content);
        iv_image = findViewById(R.id.iv_image);
        adapter = new ShareAvatarAdapter();
        // Multiple recipients are laid out five avatars per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(adapter);

        // Both buttons are handled by this dialog's onClick.
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
    }

    public ShareDialog(@NonNull Context context) {
        this(context, R.style.LoadingDialog);
    }

    /**
     * Picks the preview from the runtime type of the content. Card-like types show their mark
     * string joined directly to a name or title, with no separator. Images and videos go to the
     * image path. Any other type shows a fixed notice text.
     */
    public void setShareContent(ShareContent content) {
        mContent = content;
        if (mContent instanceof TIMMessageContent) {
            renderTIMMessageContent((TIMMessageContent) mContent);
        } else if (mContent instanceof TextContent) {
            renderTextShareData(((TextContent) mContent).text);
        } else if (mContent instanceof ContactShareContent) {
            ContactShareContent shareContent = (ContactShareContent) mContent;
            renderTextShareData(shareContent.mark + shareContent.name);
        } else if (mContent instanceof LiveContent) {
            LiveContent liveContent = (LiveContent) mContent;
            renderTextShareData(liveContent.mark + liveContent.title);
        } else if (mContent instanceof CourseContent) {
            CourseContent courseContent = (CourseContent) mContent;
            renderTextShareData(courseContent.mark + courseContent.title);
        } else if (mContent instanceof ClassRoomNumContent) {
            ClassRoomNumContent roomNumContent = (ClassRoomNumContent) mContent;
            renderTextShareData(roomNumContent.mark + roomNumContent.title);
        } else if (mContent instanceof ActivityContent) {
            ActivityContent activityContent = (ActivityContent) mContent;
            renderTextShareData(activityContent.mark + activityContent.title);
        } else if (mContent instanceof ImageContent) {
            renderImageContent((ImageContent) mContent);
        } else if (mContent instanceof VideoContent) {
            renderVideoContent((VideoContent) mContent);
        } else if (mContent instanceof FileContent) {
            FileContent fileContent = (FileContent) mContent;
            renderTextShareData(fileContent.mark + fileContent.name);
        } else if (mContent instanceof LinkContent) {
            LinkContent linkContent = (LinkContent) mContent;
            renderTextShareData(linkContent.mark + linkContent.linkName);
        } else {
            renderTextShareData("不支持的内容形式");
        }
    }

    /**
     * Throws IllegalArgumentException on a null or empty list before anything is stored or shown,
     * so the caller must handle it.
     */
    public void show(List<ShareTarget> targets, View.OnClickListener okListener) {
        if (targets == null || targets.isEmpty()) {
            throw new IllegalArgumentException("请先选择联系人");
        }
        mOkListener = okListener;
        renderContacts(targets);
        show();
    }

    private void renderContacts(List<ShareTarget> targets) {
        // A single recipient gets the avatar-and-name row. Otherwise the row is hidden and the
        // list is handed to the grid adapter.
        if (targets.size() == 1) {
            ll_user.setVisibility(View.VISIBLE);
            ShareTarget target = targets.get(0);
            GlideEngine.loadCornerImage(iv_user, target.avatar, null, 4);
            tv_name.setText(target.name);
        } else {
            ll_user.setVisibility(View.GONE);
            adapter.setNewData(targets);
        }
    }

    private void renderTIMMessageContent(TIMMessageContent content) {
        TIMMessage message = content.toTIMMessage();
        // Only the first element of the message decides the preview. Element types not matched
        // below leave the preview as it was.
        TIMElem elem = message.getElement(0);
        if (elem instanceof TIMTextElem) {
            renderTextShareData(((TIMTextElem) elem).getText());
        } else if (elem instanceof TIMFaceElem) {
            renderTextShareData(new String(((TIMFaceElem) elem).getData()));
        } else if (elem instanceof TIMCustomElem) {
            // The custom element's bytes are parsed as JSON into CustomMessage, and its title and
            // card text are shown joined together.
            String json = new String(((TIMCustomElem) elem).getData());
            CustomMessage message1 = JSON.parseObject(json, CustomMessage.class);
            renderTextShareData(message1.getTitle() + message1.getCardText());
        } else if (elem instanceof TIMImageElem) {
            renderTIMImageElem((TIMImageElem) elem);
        } else if (elem instanceof TIMVideoElem) {
            renderTIMVideoElem((TIMVideoElem) elem);
        } else if (elem instanceof TIMFileElem) {
            renderTextShareData("[文件]" + ((TIMFileElem) elem).getFileName());
        }
    }

    /**
     * Shows the text view and hides the image view, so text and image previews never appear
     * together.
     */
    private void renderTextShareData(String text) {
        tv_content.setVisibility(View.VISIBLE);
        iv_image.setVisibility(View.GONE);
        tv_content.setText(text);
    }

    private void renderTIMVideoElem(TIMVideoElem elem) {
        TIMSnapshot snapshot = elem.getSnapshotInfo();
        // The snapshot URL is fetched asynchronously, so the image appears after the dialog may
        // already be visible. The snapshot size is read as long and cast to int.
        snapshot.getUrl(new TIMValueCallBack<String>() {
            @Override
            public void onError(int i, String s) {
                UIKits.showToast(getContext(), "加载图片失败");
                // On failure a toast is shown, and the view is still sized with an empty URL so
                // the box keeps the snapshot's proportions.
                renderImage("", (int) snapshot.getWidth(), (int) snapshot.getHeight());
            }

            @Override
            public void onSuccess(String url) {
                renderImage(url, (int) snapshot.getWidth(), (int) snapshot.getHeight());
            }
        });
    }

    private void renderVideoContent(VideoContent content) {
        // An IM video element takes priority. Without one, the local cover image path is shown at
        // the stored size.
        if (content.elem != null) {
            renderTIMVideoElem(content.elem);
        } else {
            renderImage(content.imagePath, content.width, content.height);
        }
    }

    /**
     * Prefers the thumbnail and otherwise uses the first image. For a list [Original, Thumb,
     * Large] the Thumb is chosen; with no Thumb, the Original is chosen. With no image list, a
     * non-empty local path is shown as a square of maxImageHeight. With neither, nothing is
     * rendered.
     */
    private void renderTIMImageElem(TIMImageElem elem) {
        List<TIMImage> images = elem.getImageList();
        if (images != null && !images.isEmpty()) {
            TIMImage image = null;
            for (TIMImage timImage : images) {
                if (image == null) {
                    image = timImage;
                }
                if (timImage.getType() == TIMImageType.Thumb) {
                    image = timImage;
                }
            }
            renderImage(image.getUrl(), (int) image.getWidth(), (int) image.getHeight());
        } else {
            String path = elem.getPath();
            if (!TextUtils.isEmpty(path)) {
                renderImage(path, maxImageHeight, maxImageHeight);
            }
        }
    }

    private void renderImageContent(ImageContent content) {
        // Visibility is switched here because renderImage only sizes and loads the image and does
        // not touch visibility.
        tv_content.setVisibility(View.GONE);
        iv_image.setVisibility(View.VISIBLE);
        if (content.elem != null) {
            renderTIMImageElem(content.elem);
        } else {
            renderImage(content.path, content.width, content.height);
        }
    }

    private void renderImage(String url, int width, int height) {
        // Scales the longer side down to maxImageHeight and keeps the aspect ratio; smaller images
        // keep their size. With a maxImageHeight of 480 (160dp at density 3), 1080x1920 gives
        // ratio 0.5625, so the height becomes 480 and the width 270. 1920x1080 gives ratio 1.78,
        // so the width becomes 480 and the height 270.
        float ratio = width * 1.0f / height;
        if (ratio < 1f) {
            if (height > maxImageHeight) {
                height = maxImageHeight;
                width = (int) (height * ratio);
            }
        } else {
            if (width > maxImageHeight) {
                width = maxImageHeight;
                height = (int) (width / ratio);
            }
        }

        // The view is resized to the scaled size so the wrap-content dialog fits the preview
        // exactly.
        ViewGroup.LayoutParams params = iv_image.getLayoutParams();
        params.height = height;
        params.width = width;
        iv_image.setLayoutParams(params);

        CornerTransform corner = new CornerTransform(Utils.getApp(), DensityUtil.dip2px(4));

        ColorDrawable drawable = new ColorDrawable(Color.GRAY);
        // The bitmap is decoded at the same pixel size as the view, center-cropped, then given 4dp
        // rounded corners, with a gray placeholder while it loads.
        RequestOptions options = new RequestOptions()
                .override(width, height)
                .placeholder(drawable)
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), corner));
        // Loading with the application context ties the request to the application's lifecycle
        // rather than the dialog's.
        Glide.with(Utils.getApp()).load(url).apply(options).into(iv_image);
    }

    @Override
    public void onClick(View v) {
        // Cancel dismisses the dialog, but send does not. The listener has to dismiss it if that
        // is wanted.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_send) {
            onConfirmClick();
        }
    }

    /**
     * The note the user typed, read by the send listener when it runs.
     */
    public String getEditContent() {
        return et_content.getText().toString();
    }

    private void onConfirmClick() {
        if (mOkListener != null) {
            // The recycler view is passed as the clicked view, not the send button itself.
            mOkListener.onClick(recyclerView);
        }
    }
}
