/*
 * Shows a bottom sheet that lists classrooms in a vertical RecyclerView with dividers and reports
 * the tapped row's classroom id as a string. As with the share sheet, the constructor dims the
 * host window to 0.5, builds the list and adapter, and shows the popup at once. setRecyclerView
 * then supplies the rows and setCallBack the receiver. Row taps and the cancel button both dismiss
 * the sheet, and dismissal restores full opacity.
 */
package com.jallanix.common.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallanix.common.R;
import com.jallanix.common.bean.UserManageClassRoomBean;
import com.jallanix.common.ui.adapter.ManageClassRoomAdapter;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UserManageClassRoomPop implements View.OnClickListener {


    private final WeakReference<Activity> mContext;
    /**
     * Starts empty and is replaced wholesale by setRecyclerView; the item click handler indexes
     * into whatever list is stored here.
     */
    private List<UserManageClassRoomBean.ListBean> listBeans = new ArrayList<>();
    private PopupWindow popupWindow;
    private PopItemClickCallBack clickCallBack;
    private RecyclerView recyclerView;
    private ManageClassRoomAdapter adapter;


    public UserManageClassRoomPop(Activity context) {
        this.mContext = new WeakReference<>(context);
        setPopupWindowAlpha(0.5f);
        showPopup();
    }



    /**
     * Stores the list and pushes it to the adapter. The adapter is created during construction, so
     * it exists by the time a caller can reach this.
     */
    public void setRecyclerView(List<UserManageClassRoomBean.ListBean> listBeans){
        this.listBeans = listBeans;
        if(adapter!=null){
            adapter.setNewData(listBeans);
        }
    }

    public void setCallBack(PopItemClickCallBack callBack) {
        this.clickCallBack = callBack;
    }

    private void showPopup() {
        View popView = View.inflate(mContext.get(), R.layout.user_manage_class_room_public_pop_layout, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popView,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.bottom_pop_anim);
        }

        recyclerView = popView.findViewById(R.id.user_manage_class_room_rv);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext.get(), DividerItemDecoration.VERTICAL));
        TextView cancelButton = popView.findViewById(R.id.cancel_button);
        adapter = new ManageClassRoomAdapter(R.layout.user_manage_class_room_item_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext.get());
        recyclerView.setLayoutManager(layoutManager);
        if (adapter != null)
            recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is mapped back through listBeans. For example, tapping the third
                // row sends get(2).getClassroom_no_id() joined with "" to turn it into a String.
                if (clickCallBack != null && listBeans != null)
                    clickCallBack.itemClick(listBeans.get(position).getClassroom_no_id() + "");
                // Dismisses even when no callback or data is set.
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setPopupWindowAlpha(1f);
            }
        });
        cancelButton.setOnClickListener(this);

        popupWindow.showAtLocation(((ViewGroup) (mContext.get().findViewById(android.R.id.content))).getChildAt(0),
                Gravity.BOTTOM, 0, 0);
    }

    private void setPopupWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mContext.get().getWindow().getAttributes();
        params.alpha = alpha;
        mContext.get().getWindow().setAttributes(params);
    }

    /**
     * Only the cancel button is registered with this listener, so any click here just closes the
     * sheet.
     */
    @Override
    public void onClick(View v) {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    public interface PopItemClickCallBack {
        void itemClick(String classroomNo);
    }
}
