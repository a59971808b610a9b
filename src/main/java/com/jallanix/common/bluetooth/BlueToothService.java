/*
 * Runs the pen-tablet link as a bound Android service. onCreate registers scan and data callbacks
 * with ZXYBSdk, and startScan keeps the caller's context and user id and starts a scan. When the
 * scan stops, the matching devices are offered in a single-choice dialog that opens the picked
 * one. Incoming pen packets become point actions on a NoteDataHelper and are passed to a single
 * listener, along with connection changes, scan misses and key presses. Key presses also change
 * the helper's stroke size or color, or clear it. resizeWorkspace builds the helper and needs
 * startScan to have run first, and pen and key handling need the helper to exist.
 */
package com.jallanix.common.bluetooth;

import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.jess.arms.integration.AppManager;
import com.jallanix.common.tools.FileDownloader;
import com.jallanix.common.ui.note.NoteDataHelper;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FileIOUtils;
import com.jallanix.common.utils.NDFileUtils;
import com.jallanix.common.utils.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.ralredex.sdk.entity.BleDevice;
import com.ralredex.sdk.entity.XYConstant;
import com.ralredex.sdk.entity.XYDataPacket;
import com.ralredex.sdk.entity.XYEnvPacket;
import com.ralredex.sdk.listener.XYDataAvailableCallback;
import com.ralredex.sdk.listener.XYScanDeviceCallback;
import com.ralredex.sdk.sdk.ZXYBSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import timber.log.Timber;

public class BlueToothService extends Service {
    private final int mCurrentDialogStyle = com.qmuiteam.qmui.R.style.QMUI_Dialog;
    /**
     * Rebuilt at each scan start and filled from mMap only when the scan stops. The picker's
     * clicked index selects from this same list.
     */
    private ArrayList<BleDevice> mDatas;
    private Context mContext;
    /**
     * Keyed by device address, so a device reported several times in one scan appears once in the
     * picker.
     */
    private HashMap<String, BleDevice> mMap;
    /**
     * Written on the UI thread by connection notifications: true after status 0, false after any
     * other status.
     */
    private boolean connected = false;
    private NoteDataHelper dataHelper;
    private String mUid;
    /**
     * One listener at a time; a later setter call replaces the earlier one.
     */
    private BlueToothServiceLisenter mBlueToothServiceLisenter;

    public void setmBlueToothServiceLisenter(BlueToothServiceLisenter mBlueToothServiceLisenter) {
        this.mBlueToothServiceLisenter = mBlueToothServiceLisenter;
    }

    public interface BlueToothServiceLisenter{
        void onClickbtn(int keyCode);
        void onPenPx(XYDataPacket packet);
        void onConnected();
        void onDisconnected();
        void notScanned();
    }
    public boolean isConnected(){
        return connected;
    }
    /**
     * getService returns this service instance itself, so a client in the same process calls its
     * methods directly.
     */
    private final MyBinder binder = new MyBinder();
    public class MyBinder extends Binder {
        public BlueToothService getService() {
            return BlueToothService.this;
        }
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Callbacks are registered once per service instance, before any scan can be started
        // through the binder.
        ZXYBSdk.initBoardType(false);
        ZXYBSdk.setScanCallBack(scanDeviceCallback);
        ZXYBSdk.setXYDataCallBasck(dataAvailableCallback);
        ZXYBSdk.setOrientation(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    /**
     * Sets the SDK region first, then builds a new helper. This discards any earlier helper
     * together with its size and color.
     */
    public void resizeWorkspace(int left, int top, int right, int bottom) {
        ZXYBSdk.XYSetWorkRegion(left,top,right,bottom);
        // Width is right minus left and height is bottom minus top. For example, a region of (0, 0, 800, 600)
        // gives an 800 by 600 helper.
        initDataHelper(right-left,bottom-top);
    }
    /**
     * Works like the four-argument form, but the helper is tied to a note id and may load a saved
     * panel from noteUrl.
     */
    public void resizeWorkspace(int left, int top, int right, int bottom, String mNoteId, String noteUrl) {
        ZXYBSdk.XYSetWorkRegion(left,top,right,bottom);
        initDataHelper(right-left,bottom-top,mNoteId,noteUrl);
    }

    /**
     * These stored fields are read later by the picker dialog, the connection toasts and
     * initDataHelper. This call must therefore come before resizeWorkspace.
     */
    public void startScan(Context mContext,String mUid) {
        this.mContext = mContext;
        this.mUid = mUid;
        ZXYBSdk.scanBluetool();
    }

    public void stopScan() {
        ZXYBSdk.stopScan();
    }

    public void close(){
        ZXYBSdk.XYClose();
    }
    private XYScanDeviceCallback scanDeviceCallback = new XYScanDeviceCallback() {
        @Override
        public void onStartScan() {
            // A fresh map and list for each scan, so devices from an earlier scan are not offered
            // again.
            mMap = new HashMap<>();
            mDatas = new ArrayList<BleDevice>();
            if (mDatas!=null){
                mDatas.clear();
            }else {
                mDatas = new ArrayList<BleDevice>();
            }
            // The loading tip stays up until onStopScan hides it.
            Tip.showLoadingTip(AppManager.getAppManager().getTopActivity(), getResources().getString(com.jallanix.common.R.string.scanning));

        }

        @Override
        public void onScanDevice(BleDevice device) {
            // Only devices whose names contain one of these substrings are kept. A device with a
            // null name is skipped.
            if (device.getName()!=null&&(device.getName().contains("ZXY")||device.getName().contains("ET")||device.getName().contains("SK")||device.getName().contains("XJ"))){
                mMap.put(device.getAddress(),device);
            }
        }

        @Override
        public void onStopScan() {
            Tip.hideTip();
            // The list is filled and the dialog shown on the UI thread. With no matching device,
            // the listener gets notScanned instead of an empty dialog.
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDatas.addAll(mMap.values());

                    Timber.i("startscan" + mDatas.toString() + "----" + mMap.toString());

                    if (mDatas.size() != 0) {
                        showSingleChoiceDialog(mDatas);
                    } else {
                        if (mBlueToothServiceLisenter!=null){
                            mBlueToothServiceLisenter.notScanned();
                        }
                    }
                }
            });
        }
    };

    /**
     * Labels come from each device's name in list order, so the clicked index matches the same
     * position in mDatas. The click handler reads the field, which is the list passed in from
     * onStopScan.
     */
    private void showSingleChoiceDialog(ArrayList<BleDevice> mDatas) {
        String[] items = new String[mDatas.size()];
        for (int i = 0; i < mDatas.size(); i++) {
            items[i] = mDatas.get(i).name;
        }
        QMUIDialog.CheckableDialogBuilder singleChoiceBuilder = new QMUIDialog.CheckableDialogBuilder(mContext)
                .setCheckedIndex(1)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BleDevice mDevice = BlueToothService.this.mDatas.get(which);
                        // A null entry at the chosen index ends the click without opening a device
                        // or closing the dialog.
                        if (mDevice == null) {
                            return;
                        }
                        Timber.i("onScanDevice: 开始连接");
                        ZXYBSdk.XYOpen(mDevice);
                        ZXYBSdk.stopScan();
                        dialog.dismiss();
                    }
                });
        singleChoiceBuilder.create(mCurrentDialogStyle).show();
    }
    private XYDataAvailableCallback dataAvailableCallback = new XYDataAvailableCallback() {
        @Override
        public void onXYPackDataProc(XYDataPacket packet) {
            // Only tx and ty reach the helper; the PointF is built just for logging. A status
            // outside the three cases adds no point, but the packet is still forwarded.
            int status = packet.penStatus;
            Timber.i("tx:_status" + status);
            Timber.i("tx:" + packet.tx + "ty:" + packet.ty);
            PointF pointF = new PointF(packet.tx,packet.ty);
            Timber.i("pointFx:"+pointF.x+"pointFy:"+pointF.y);
            // pen status 1 and 3 are passed on as action 0, status 2 as action 1
            switch (status) {
                case XYConstant.XYPenStatus_Down:
                    pointAct(0, packet.tx, packet.ty);
                    break;
                case XYConstant.XYPenStatus_Move:
                    pointAct(1, packet.tx, packet.ty);
                    break;
                case XYConstant.XYPenStatus_Up:
                    pointAct(0, packet.tx, packet.ty);
                    break;
                default:
                    break;
            }
            // Forwarded on whatever thread delivered the packet. Connection notifications, by
            // contrast, are posted to the UI thread.
            if (mBlueToothServiceLisenter!=null){
                mBlueToothServiceLisenter.onPenPx(packet);
            }
        }

        @Override
        public void onXYEnvNotifyProc(XYEnvPacket envPacket) {
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Status 0 counts as connected. Every other status is treated as a disconnect
                    // or a failed connection.
                    if (envPacket.status == 0) {
                        if (mBlueToothServiceLisenter!=null){
                            mBlueToothServiceLisenter.onConnected();
                        }

                        connected = true;
                        // The toasts use the context saved by startScan.
                        Toast.makeText(mContext,"设备连接成功",Toast.LENGTH_SHORT).show();
                    } else {
                        if (mBlueToothServiceLisenter!=null){
                            mBlueToothServiceLisenter.onDisconnected();
                        }
                        connected = false;
                        Toast.makeText(mContext,"设备连接失败",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onBtnIndexCallBack(int btnIndex) {

        }

        @Override
        public void onKeySoftKeyCallBack(int keyCode, boolean pressed) {
            // Only presses act; releases are ignored. The listener sees every pressed code first,
            // including 101 and 109 to 112, which change nothing in this service.
            if (pressed) {
                mBlueToothServiceLisenter.onClickbtn(keyCode);
                // Size and color go straight to the helper. They last until the next key press, or
                // until resizeWorkspace builds a new helper that starts again at size 6 and its
                // initial color.
                if (keyCode==112||keyCode==111||keyCode==110||keyCode==109){
                    //不处理
                }else if (keyCode==108){
                    //较粗
                    dataHelper.setSize(9);
                }else if (keyCode==107){
                    //中等
                    dataHelper.setSize(6);
                }else if (keyCode==106){
                    //较细
                    dataHelper.setSize(3);
                }else if (keyCode==105){
                    //红色
                    dataHelper.setColor(-49345);
                }else if(keyCode==104){
                    //黑色
                    dataHelper.setColor(-14079443);
                }else if (keyCode==103){
                    //蓝色
                    dataHelper.setColor(-14405454);
                }else if (keyCode==102){
                    //橡皮擦
                    clearAct();
                }
            }
        }


    };
    /**
     * Both overloads start every helper at size 6, the same size key 107 sets, and at the color
     * key 105 sets.
     */
    private void initDataHelper(int width, int height) {
        dataHelper = new NoteDataHelper(mContext, mUid);
        dataHelper.setWidth(width);
        dataHelper.setHeight(height);
        dataHelper.registerAct();
        dataHelper.setSize(6);
        dataHelper.setColor(-49345);
    }
    private void initDataHelper(int width, int height, String mNoteId, String noteUrl) {
        Timber.i("note_id----Data---"+mNoteId);
        dataHelper = new NoteDataHelper(mContext, mUid,mNoteId);
        dataHelper.setWidth(width);
        dataHelper.setHeight(height);
        dataHelper.registerAct();
        dataHelper.setSize(6);
        dataHelper.setColor(-49345);
        // A null noteUrl leaves the helper empty. Otherwise the saved panel is downloaded to the
        // cache as the note id plus .txt. A failed download leaves the helper empty and shows a
        // failure tip.
        if (noteUrl!=null){
            Tip.showLoadingTip(mContext);
            File cacheDir = new File(NDFileUtils.getDiskCacheDir(mContext));
            FileDownloader.getInstance().download(noteUrl,cacheDir,mNoteId+".txt", new FileDownloader.DownloadListener() {
                @Override
                public void onStart() {
                }
                @Override
                public void onFinish(File file) {
                    Tip.hideTip();
                    byte[] bytes = FileIOUtils.readFile2BytesByStream(file);
                    dataHelper.setExistPanel(bytes);
                }
                @Override
                public void onFailure() {
                    Tip.showFailureTip(mContext, "加载失败");
                }
                @Override
                public void onProgress(long progress,long total){

                }
            });
        }

    }
    private void pointAct(int action, int tx, int ty) {
        dataHelper.pointAct(action,tx,ty,1);
    }
    /**
     * Does nothing until a workspace has been set. Otherwise it starts a new panel on the existing
     * helper rather than building a new helper.
     */
    public void refreshNoteId(){
        if (dataHelper==null){
            return;
        }
        dataHelper.setNewPanel();
    }

    /**
     * Returns null until resizeWorkspace has built a helper.
     */
    public File getPanelFile() {
        if (dataHelper == null){
            return null;
        }
        return dataHelper.getPanelFile();
    }

    /**
     * Reached from key 102 as well as from direct calls. Either way it needs a helper built by
     * resizeWorkspace.
     */
    public void clearAct() {
        dataHelper.clearAct();
    }

}
