/*
 * Shows one conversation avatar in an ImageView through Glide, center-cropped and clipped to
 * rounded corners. setRadius must come before setConversation, because the radius is read only
 * when the request is built. The first entry of the icon list is the image source. The default
 * portrait resource shows while loading, on error, and when the list is null or empty.
 */
package com.solbeza.tim.tuikit.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.solbeza.tim.R;

import java.util.List;

/**
 * 会话头像：显示会话的第一张头像（群的多张头像不拼接）
 */
public class ConversationIconView extends ImageView {

    private int mRadius = 1;

    public ConversationIconView(Context context) {
        super(context);
    }

    public ConversationIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        // Glide's RoundedCorners rejects a radius of zero or less, so smaller values are clamped;
        // for example, setRadius(0) stores 1.
        mRadius = Math.max(1, radius);
    }

    public void setConversation(ConversationInfo conversationInfo) {
        // conversationInfo itself must not be null, but its icon list may be.
        List<Object> urls = conversationInfo.getIconUrlList();
        Object url = urls != null && !urls.isEmpty() ? urls.get(0) : null;
        RequestOptions options = new RequestOptions().centerCrop()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(mRadius)))
                .placeholder(R.mipmap.ic_portrait_default).error(R.mipmap.ic_portrait_default);
        Glide.with(getContext()).load(url == null ? R.mipmap.ic_portrait_default : url).apply(options).into(this);
    }
}
