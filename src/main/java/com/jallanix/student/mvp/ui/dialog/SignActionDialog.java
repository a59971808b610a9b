/*
 * Shows a sign-in dialog for one unit, finds the device's position on a background thread, and
 * sends sign requests through the injected MainPresenter, whose callbacks then update the dialog's
 * views. The constructor injects the presenter and builds the views in createDialog. When GPS is
 * on and location permission is granted, it then calls LatitudeLongitude. Because the dialog is
 * not showing yet, that call only marks the lookup as stopped, so the first show() starts it.
 * Dismissing the dialog interrupts a running lookup and sets the same flag. The coordinates found
 * are sent to getRecentClassRoom and passed with every sign request.
 */
package com.jallanix.student.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.PermissionUtils;
import com.jallanix.common.utils.constants.PermissionConstants;
import com.jallanix.student.R;
import com.jallanix.student.di.component.DaggerMainComponent;
import com.jallanix.student.mvp.contract.MainContract;
import com.jallanix.student.mvp.model.bean.RecentClassroomBean;
import com.jallanix.student.mvp.model.bean.SignActionBean;
import com.jallanix.student.mvp.presenter.MainPresenter;
import com.jallanix.student.mvp.ui.activity.MainActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.math.BigDecimal;

import javax.inject.Inject;

import timber.log.Timber;

public class SignActionDialog implements MainContract.View {

    @Inject
    protected MainPresenter mPresenter;
    /**
     * Static, so every instance shares it and each new dialog replaces it; openPosition casts it
     * to MainActivity.
     */
    private static Context mContext;
    private QMUIDialog mDialog;
    private ImageView img_icon;
    private TextView tv_online, tv_place, tv_signin, tv_set;
    private LinearLayout no_positioning_linear, linear_signin, checkin_ok_linear;
    /**
     * Stays 0.0 until the lookup thread finds a location; a sign tapped before that sends 0.0 for
     * both coordinates.
     */
    private double latitude = 0.0;
    private String signid;
    private double longitude = 0.0;
    /**
     * Set by GPSPermission, while locationManager is set inside the lookup thread; both hold the
     * same system service type.
     */
    private android.location.LocationManager lm;
    private LocationManager locationManager;
    private SignActionBean signActionbean;
    private View view;
    /**
     * True once the unit is signed; the sign button then closes the dialog instead of sending
     * another request.
     */
    private boolean istrue;
    private String unitId;
    private String ClassRoomId;
    private boolean isRemoteStudent;
    private AccountService accountService;
    /**
     * Volatile because the UI thread starts, reads and interrupts this thread while it runs.
     */
    private volatile Thread locationThread;
    /**
     * True when a lookup was cut short by a dismiss or skipped because the dialog was hidden;
     * show() clears it and starts a new lookup.
     */
    private volatile boolean locationStopped;

    /**
     * Injection comes first so mPresenter exists, and createDialog must run before GPSPermission
     * because GPSPermission changes no_positioning_linear and tv_place.
     */
    public SignActionDialog(Context context,boolean isRemoteStudent,String unitId,String ClassRoomId,AccountService accountService) {
        DaggerMainComponent.builder().appComponent(ArmsUtils.obtainAppComponentFromContext(context))
                .view(this)
                .build().inject(this);
        this.unitId = unitId;
        this.ClassRoomId = ClassRoomId;
        mContext = context;
        this.isRemoteStudent = isRemoteStudent;
        this.accountService = accountService;
        createDialog();
        if(GPSPermission()) {
            LatitudeLongitude();
        }
    }

    public String getSignid() {
        return signid;
    }

    public void setSignid(String signid) {
        this.signid = signid;
    }

    public SignActionBean getSignActionbean() {
        return signActionbean;
    }

    public void setSignActionbean(SignActionBean signActionbean) {
        this.signActionbean = signActionbean;
        // Needs a non-null bean and a built dialog; the signed state sets istrue so the same
        // button later just dismisses.
        if (signActionbean.isSigned()) {
            istrue = true;
            linear_signin.setVisibility(View.GONE);
            checkin_ok_linear.setVisibility(View.VISIBLE);
            tv_signin.setText(mContext.getString(R.string.student_ok));
        } else {
            linear_signin.setVisibility(View.VISIBLE);
            checkin_ok_linear.setVisibility(View.GONE);
            tv_signin.setText(mContext.getString(R.string.student_sign));
            istrue = false;
        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
            // A lookup is restarted only if one was stopped; GPSPermission also refreshes the
            // no-positioning hint before that.
            if (locationStopped) {
                locationStopped = false;
                if (GPSPermission()) {
                    LatitudeLongitude();
                }
            }
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }


    public final void createDialog() {
        view = View.inflate(mContext, R.layout.student_signin_remote_dialog,null);
        mDialog =  ActionDialogBuilder.createEmptyDialog();
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only a thread that is still alive is interrupted and flagged, so a finished
                // lookup keeps its coordinates and is not rerun on the next show().
                Thread t = locationThread;
                if (t != null && t.isAlive()) {
                    locationStopped = true;
                    t.interrupt();
                }
            }
        });
        linear_signin = (LinearLayout) view.findViewById(R.id.linear_signin);
        img_icon = (ImageView) view.findViewById(R.id.img_icon);
        tv_online = (TextView) view.findViewById(R.id.tv_online);
        tv_place = (TextView) view.findViewById(R.id.tv_place);
        tv_signin = (TextView) view.findViewById(R.id.tv_signin);
        tv_set = (TextView) view.findViewById(R.id.tv_set);
        checkin_ok_linear = (LinearLayout) view.findViewById(R.id.checkin_ok_linear);
        no_positioning_linear = (LinearLayout) view.findViewById(R.id.no_positioning_linear);
        Context context = img_icon.getContext();
        tv_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (istrue) {
                    mDialog.dismiss();
                } else {
                    // Remote students sign with a null classroom id, others with ClassRoomId; both
                    // pass the current latitude and longitude, which may still be 0.0.
                    if (isRemoteStudent) {
                        mPresenter.sign(unitId,signid, accountService.getToken(), "1",null, accountService.getUserInfo().getUid(),latitude,longitude);
                    } else {
                        mPresenter.sign(unitId,signid, accountService.getToken(), "1",ClassRoomId, accountService.getUserInfo().getUid(),latitude,longitude);
                    }
                }
            }
        });

        /***************************加载网路头像***************************************/
        ImageLoaderUtils.loadCircleImage(context,accountService.getAvatarUrl(),img_icon);
        mDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPosition();
            }
        });
        // Gives the same view MATCH_PARENT size as the dialog content; checkIn sets it the same
        // way after a successful sign.
        mDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

    }

    /***
     * 前往设置中开启位置功能
     */
    private void openPosition() {
        // Opens the system location settings; the result, under request code 1315, goes to
        // MainActivity, so mContext must be that activity or the cast throws.
        Intent locationIntent = new Intent();
        locationIntent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        ((MainActivity)mContext).startActivityForResult(locationIntent,1315);
    }

    private static final int LOCATION_CODE = 1;

    /***
     * 判断GPS功能
     */
    public final boolean GPSPermission() {
        // Returns true only when the GPS provider is enabled and the location permission group is
        // granted, and switches between the no-positioning hint and the place text to match.
        lm = (android.location.LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean ok = lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        boolean isGranted = PermissionUtils.isGranted(PermissionConstants.getPermissions("android.permission-group.LOCATION"));
        if (ok && isGranted ) {
            if (no_positioning_linear.getVisibility() == View.VISIBLE){
                no_positioning_linear.setVisibility(View.GONE);
            }
            if (tv_place.getVisibility() == View.GONE) {
                tv_place.setVisibility(View.VISIBLE);
            }
        } else {
            if (no_positioning_linear.getVisibility() == View.GONE) {
                no_positioning_linear.setVisibility(View.VISIBLE);
            }
            if (tv_place.getVisibility() == View.VISIBLE) {
                tv_place.setVisibility(View.GONE);
            }
        }
        return ok && isGranted;
    }

    /***
     * 获取经纬度数据信息
     */
    @SuppressLint("MissingPermission")
    public final void LatitudeLongitude() {
        // An earlier lookup is stopped; a closed dialog starts its lookup again in show().
        if (locationThread != null) {
            locationThread.interrupt();
        }
        if (!mDialog.isShowing()) {
            locationStopped = true;
            return;
        }

        // Uses the network provider's last known location first, then the GPS provider's, and
        // polls both every two seconds until one returns a fix or the thread is interrupted.
        locationThread = new Thread(new Runnable() {
            public void run() {
                locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                String provider = LocationManager.NETWORK_PROVIDER;
                Location location = null;
                boolean isfirst = true;
                while (isfirst && !Thread.currentThread().isInterrupted()) {
                    location = locationManager.getLastKnownLocation(provider);
                    if (location == null) {
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    }
                    Timber.i("location---" + location);
                    if (location != null) {
                        isfirst = false;
                    } else {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            // Catching InterruptedException clears the flag, so it is set again
                            // here; otherwise the loop condition would not see the dismiss and
                            // would keep polling.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                // Null here only when the lookup was stopped by dismissing the dialog. The
                // fields are written from this worker thread and read on the UI thread.
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    Timber.i("经纬度--" + latitude + "-----" + longitude);
                    // The result comes back through onRecentClassroomBeanSuccess, which fills
                    // tv_place.
                    mPresenter.getRecentClassRoom(unitId,latitude,longitude);
                }
            }
        });
        locationThread.start();
    }

    /***
     * @param bean
     * 当前位置和最近课堂
     */
    @Override
    public void onRecentClassroomBeanSuccess(RecentClassroomBean bean) {
        Timber.i("RecentClassroomBean---" + bean);
        // With a nearby classroom, a non-zero distance is shown in kilometres, for example 2567 m
        // becomes 2.567 and is rounded half-up to 2.57. A zero distance means the student is in
        // the room, and type 1 picks the lecture-room label. Without a classroom, province and
        // city are shown instead.
        if (bean.getClassroom() != null) {
            RecentClassroomBean.ClassroomBean classroom = bean.getClassroom();
            int type = classroom.getType();
            double distance = classroom.getDistance();
            Timber.i("toStringdistance---" + distance);
            if (distance != 0d) {
                /*距离不为0时换算为公里，保留两位小数*/
                double length = new BigDecimal(distance / 1000d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tv_online.setVisibility(View.VISIBLE);
                tv_place.setText(mContext.getString(R.string.student_recent_classroom) + classroom.getTitle() + mContext.getString(R.string.student_current_location_distance_from_classroom)  + length + mContext.getString(R.string.student_km));
            } else {
                tv_online.setVisibility(View.GONE);
                if (type == 1) {
                    tv_place.setText(mContext.getString(R.string.student_in_the_classroom) + "\n" + mContext.getString(R.string.student_lecture_room)+classroom.getTitle());
                } else {
                    tv_place.setText(mContext.getString(R.string.student_in_the_classroom) + "\n" + mContext.getString(R.string.student_classroom)+classroom.getTitle());
                }
            }
        } else {
            RecentClassroomBean.AddressBean address = bean.getAddress();
            String province = address.getProvince();
            String city = address.getCity();
            tv_online.setVisibility(View.VISIBLE);
            tv_place.setText(mContext.getString(R.string.student_current_position) + province + "-" + city);
        }
    }

    @Override
    public void onRecentClassroomBeanFailed(RecentClassroomBean bean) {

    }

    /**
     * Swaps the sign panel for the success panel; onSignSuccess sets istrue first, so the next tap
     * dismisses.
     */
    private void checkIn() {
        linear_signin.setVisibility(View.GONE);
        checkin_ok_linear.setVisibility(View.VISIBLE);
        tv_signin.setText("签到完成");
        mDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onSignSuccess() {
        istrue = true;
        checkIn();
    }

    @Override
    public void onSignFailed(BaseResponse response) {
        // A null response is a network error; the dialog stays open so that signing can be tried
        // again.
        if (response == null) {
            Tip.showFailureTip(mContext, mContext.getString(R.string.student_chat_net_work_not_connect));
            return;
        }
        Tip.showFailureTip(mContext, response.getErrmsg());
        // Error code 0 only shows the message and keeps the dialog open; any other code also
        // closes it.
        if(response.getErrcode() != 0) {
            dismiss();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }


}
