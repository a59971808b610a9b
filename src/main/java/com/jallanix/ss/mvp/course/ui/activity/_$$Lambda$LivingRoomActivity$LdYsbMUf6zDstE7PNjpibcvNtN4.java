/*
 * Click listener that captures a LivingRoomActivity together with a share title, content, link,
 * image and a popup window. On each click it passes all of them, plus the clicked view, to the
 * activity's living-share handler. The values are fixed at construction, so each set of share data
 * needs its own instance.
 */
package com.jallanix.ss.mvp.course.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

public final class _$$Lambda$LivingRoomActivity$LdYsbMUf6zDstE7PNjpibcvNtN4 implements View.OnClickListener {
   private final LivingRoomActivity activity;
   private final String shareTitle;
   private final String shareContent;
   private final String shareUrl;
   private final String shareImage;
   private final PopupWindow window;

   public _$$Lambda$LivingRoomActivity$LdYsbMUf6zDstE7PNjpibcvNtN4(LivingRoomActivity activity, String shareTitle, String shareContent, String shareUrl, String shareImage, PopupWindow window) {
      this.activity = activity;
      this.shareTitle = shareTitle;
      this.shareContent = shareContent;
      this.shareUrl = shareUrl;
      this.shareImage = shareImage;
      this.window = window;
   }

   @Override
   public final void onClick(View view) {
      this.activity._lambda$livingShare$14$LivingRoomActivity(this.shareTitle, this.shareContent, this.shareUrl, this.shareImage, this.window, view);
   }
}
