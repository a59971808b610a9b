/*
 * Bridges a bound BlueToothService to one UI-side listener. When the service binds,
 * onServiceConnected takes the service from the binder and registers an adapter that passes pen
 * packets, connection changes, scan misses and hardware key presses on to the listener. It then
 * asks the listener to update content size if the pen is already linked. The other public methods
 * call the stored service directly, so they rely on onServiceConnected having run first. Only
 * getPanelFile handles an unbound service, by returning null. The listener must be set before
 * binding completes for the already-linked check to fire.
 */
package com.jallanix.common.bluetooth;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ralredex.sdk.entity.XYDataPacket;

import java.io.File;

public class BlueToothConnection implements ServiceConnection {

    /**
     * Set only in onServiceConnected and never cleared, since onServiceDisconnected is empty. It
     * stays null until the first bind.
     */
    BlueToothService service;
    private BlueToothConnectionLisenter mBlueToothConnectionLisenter;
    /**
     * Every callback has an empty default, so a listener overrides only the events it needs.
     */
    public interface BlueToothConnectionLisenter{
        default void onpenColorRed(){
        }

        default void onpenColorBlack(){

        }
        default void onpenColorBlue(){

        }
        default void onpenClear(){

        }
        default void onSaveContentData(){

        }

        default void onPenSizeThickest(){

        }

        default void onpenSizeModerate(){

        }

        default void onpenSizeFine(){

        }

        default void onUpdateContentSize(){
            
        }

        //连接成功
        default void onConnected() {
        }

        //断开连接
        default void onDisconnected() {
        }

        default void notScanned() {
        }

        default void onPenPx(XYDataPacket packet) {
        }

        default void onPenNextPage() {
        }
        default void onPenLastPage() {
        }
    }
    /**
     * Can be called before or after binding. The adapter reads this field at each event, so a
     * listener set later still receives later events.
     */
    public void setmBlueToothConnectionLisenter(BlueToothConnectionLisenter mBlueToothConnectionLisenter) {
        this.mBlueToothConnectionLisenter = mBlueToothConnectionLisenter;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast assumes the binder is the one returned by BlueToothService.onBind in the same
        // process. Any other binder type throws ClassCastException.
        BlueToothService.MyBinder myBinder = (BlueToothService.MyBinder) binder;
        service = myBinder.getService();
        // The service holds one listener, so this replaces whatever adapter an earlier bind
        // registered there.
        service.setmBlueToothServiceLisenter(new BlueToothService.BlueToothServiceLisenter(){
            @Override
            public void onClickbtn(int keyCode) {
               // Key codes 101 to 112 map to listener callbacks. 109 and 110 are ignored on
               // purpose, and codes outside the range do nothing. Like the connection callbacks,
               // this path null-checks the UI listener.
               if (mBlueToothConnectionLisenter==null){
                   return;
               }
               if (keyCode==112){
                   mBlueToothConnectionLisenter.onPenLastPage();
               }else if (keyCode==111){
                   mBlueToothConnectionLisenter.onPenNextPage();
               }
               else if (keyCode==110){
                   //不处理
               }else if (keyCode==109){
                   //不处理
               }else if (keyCode==108){
                   //较粗
                   mBlueToothConnectionLisenter.onPenSizeThickest();
               }else if (keyCode==107){
                   //中等
                   mBlueToothConnectionLisenter.onpenSizeModerate();
               }else if (keyCode==106){
                   //较细
                   mBlueToothConnectionLisenter.onpenSizeFine();
               }else if (keyCode==105){
                   //红色
                   mBlueToothConnectionLisenter.onpenColorRed();
               }else if(keyCode==104){
                   //黑色
                   mBlueToothConnectionLisenter.onpenColorBlack();
               }else if (keyCode==103){
                   //蓝色
                   mBlueToothConnectionLisenter.onpenColorBlue();
               }else if (keyCode==102){
                   //橡皮擦
                   mBlueToothConnectionLisenter.onpenClear();
               }else if (keyCode==101){
                   //仅保存数据
                   mBlueToothConnectionLisenter.onSaveContentData();
               }
            }

            @Override
            public void onPenPx(XYDataPacket packet) {
                // A pen packet that arrives before setmBlueToothConnectionLisenter is dropped.
                if (mBlueToothConnectionLisenter!=null){
                    mBlueToothConnectionLisenter.onPenPx(packet);
                }
            }

            @Override
            public void onConnected() {
                if (mBlueToothConnectionLisenter!=null){
                    mBlueToothConnectionLisenter.onConnected();
                }
            }

            @Override
            public void onDisconnected() {
                if (mBlueToothConnectionLisenter!=null){
                    mBlueToothConnectionLisenter.onDisconnected();
                }
            }

            @Override
            public void notScanned() {
                if (mBlueToothConnectionLisenter!=null){
                    mBlueToothConnectionLisenter.notScanned();
                }
            }
        });
        // onConnected fires only on a later connection notification from the service. This check
        // covers a pen that was already linked when this bind happened.
        if (mBlueToothConnectionLisenter==null){
            return;
        }
        if (service.isConnected()){
            mBlueToothConnectionLisenter.onUpdateContentSize();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /**
     * Hands the context and user id to the service. The service keeps them for the device dialog,
     * the toasts and the note helper built by resizeWorkspace.
     */
    public void startScan(Context mContext,String mUid){
        service.startScan(mContext,mUid);
    }

    public void stopScan(Context mContext) {
        service.stopScan();
    }
    public void closeBlueTooth(){
        service.close();
    }
    /**
     * Returns null when no service is bound or when the service has not built a note helper yet.
     */
    public File getPanelFile(){
        return service == null ? null : service.getPanelFile();
    }

    public boolean isConnected(){
        return service.isConnected();
    }

    /**
     * Both overloads go through the service. The service sets the SDK work region and builds a
     * fresh note helper sized to that region.
     */
    public void resizeWorkspace(int left, int top, int right, int bottom) {
        service.resizeWorkspace(left,top,right,bottom);
    }

    public void resizeWorkspace(int left, int top, int right, int bottom, String mNoteId,String noteUrl) {
        service.resizeWorkspace(left,top,right,bottom,mNoteId,noteUrl);
    }
}
