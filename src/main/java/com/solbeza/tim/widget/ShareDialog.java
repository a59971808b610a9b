/*
 * A dialog that previews content before it is shared with one or more users. A single recipient
 * appears as an avatar and a name; several appear as avatars in a five-column grid. showDialog
 * picks the content preview by send type: a prefixed text label, an image scaled to a maximum
 * size, or a file name. Cancel dismisses the dialog, and send reads the trimmed message text.
 */
package com.solbeza.tim.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseMultipleAdapter;
import com.solbeza.tim.bean.ShareBean;
import com.solbeza.tim.bean.ShareUserBean;
import com.solbeza.tim.tuikit.component.gatherimage.GlideEngine;
import com.solbeza.tim.util.DensityUtil;

public class ShareDialog extends Dialog implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ShareAvatarAdapter adapter;
    private LinearLayout ll_user;
    private ImageView iv_user;
    private TextView tv_name;
    private EditText et_content;
    private TextView tv_content;
    private ImageView iv_image;
    /**
     * The cap, in pixels, for the longer side of a preview image.
     */
    private int maxImageHeight = DensityUtil.dip2px(160);//图片最大高度
    public ShareDialog(Context context) {
        this(context,R.style.LoadingDialog);
    }

    /**
     * The layout is set before the findViewById lookups. The width is the screen width minus 40dp.
     */
    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtil.getScreenWidth() - DensityUtil.dip2px(40);
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        recyclerView=findViewById(R.id.recyclerView);
        ll_user=findViewById(R.id.ll_user);
        iv_user=findViewById(R.id.iv_user);
        tv_name=findViewById(R.id.tv_name);
        et_content=findViewById(R.id.et_content);
        tv_content=findViewById(R.id.tv_content);
        iv_image=findViewById(R.id.iv_image);
        adapter=new ShareAvatarAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(context,5));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
    }

    public void showDialog(ShareBean shareBean) {
        // A null or empty user list returns at once and leaves every view unchanged.
        if(shareBean.getUsers()==null||shareBean.getUsers().size()==0){
            return;
        }

        // Only the multi-user case fills the grid adapter; one user is shown in the ll_user header
        // instead.
        if(shareBean.getUsers()!=null&&shareBean.getUsers().size()==1){
            ll_user.setVisibility(View.VISIBLE);
            ShareUserBean bean = shareBean.getUsers().get(0);
            GlideEngine.loadCornerImage(iv_user, bean.getAvatar(), null, 4);
            tv_name.setText(bean.getUserName());
        }else {
            ll_user.setVisibility(View.GONE);
            adapter.setNewData(shareBean.getUsers());
        }

        // Type 0 shows the content alone, type 3 adds the [个人名片] prefix, and type 5 adds the
        // [课程直播] prefix.
        if(shareBean.getSendType()==0 || shareBean.getSendType()==3 || shareBean.getSendType()==5){
            tv_content.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.GONE);
            StringBuilder type = new StringBuilder();
            if(shareBean.getSendType()==3){
                type.append("[个人名片]");
            }else if(shareBean.getSendType()==6){
                type.append("[课程]");
            }else if(shareBean.getSendType()==5){
                type.append("[课程直播]");
            }
            type.append(shareBean.getContent());
            tv_content.setText(type.toString());
        }else  if(shareBean.getSendType()==1 || shareBean.getSendType()==2){
            tv_content.setVisibility(View.GONE);
            iv_image.setVisibility(View.VISIBLE);
            int height=shareBean.getImgHeight();
            int width = shareBean.getImgWidth();
            float ratio = shareBean.getImgWidth() * 1.0f / shareBean.getImgHeight();

            if(ratio<1){
                if(shareBean.getImgHeight() > maxImageHeight ){
                    height=maxImageHeight;
                    width =(int)(maxImageHeight * ratio);
                }
            }else{
                if(shareBean.getImgWidth() > maxImageHeight ){
                    height=(int)(maxImageHeight/ratio);
                    width =maxImageHeight;
                }
            }

            ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();
            layoutParams.height=height;
            layoutParams.width=width;
            iv_image.setLayoutParams(layoutParams);
            GlideEngine.loadCornerImage(iv_image, shareBean.getImagePath(), null, DensityUtil.dip2px(4));

        }else if(shareBean.getSendType()==4){
            tv_content.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.GONE);
            tv_content.setText("[文件]"+shareBean.getFileName());
        }
    }

    /**
     * Registers a single item type, 1, with the avatar layout; each avatar is loaded with 4dp
     * rounded corners.
     */
    class ShareAvatarAdapter extends BaseMultipleAdapter<ShareUserBean> {

        public ShareAvatarAdapter() {
            addItemType(1, R.layout.item_share_avatar);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShareUserBean shareUserBean) {
            GlideEngine.loadCornerImage((ImageView) holder.findView(R.id.iv_image), shareUserBean.getAvatar(), null, DensityUtil.dip2px(4));
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_cancel){
            dismiss();
        }else if(v.getId()==R.id.tv_send){
            send();
        }
    }

    private void send() {
        String content = et_content.getText().toString().trim();

    }
}
