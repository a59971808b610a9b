/*
 * Finds a local server on the network, then polls its status and publishes the result through
 * LearningEnvChecker. Each start command cancels any running poll and, unless a wait is already
 * running, listens on a UDP socket on a background thread for a packet whose payload parses as
 * LocalServerInfo. The sender's address then drives a poll of its /status path every four seconds
 * through the injected CommonHttpModel. Both phases share timeoutCount: discovery ends after
 * MAX_TIMEOUT failed receives, and polling stops once failures exceed MAX_TIMEOUT.
 */
package com.jallanix.common.tools.learningEnvCheck;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.bean.LocalServerInfoResponse;
import com.jallanix.common.di.DaggerCommonHttpComponent;
import com.jallanix.common.model.CommonHttpModel;
import com.jallanix.common.utils.NetworkUtils;
import com.jallanix.common.utils.rx.RxScheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class LearningEnvCheckerService extends Service {

    /**
     * True while the receive loop runs. Clearing it, as onDestroy does, ends the loop after the
     * current receive returns or times out.
     */
    private boolean isWaitUdpBroadcast = false;
    private final static int DEFAULT_LISTEN_PORT = 9601;
    @Inject
    CommonHttpModel checkerModel;
    @Inject
    RxErrorHandler mErrorHandler;
    private Disposable loopDisposable;
    private int timeoutCount = 0;
    private final int MAX_TIMEOUT = 5;
    public LearningEnvCheckerService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A bare Notification is enough before Android O. From O on, a notification must belong to
        // a channel, so a minimal-importance channel is created first. startForeground has to run
        // here because LearningEnvChecker uses startForegroundService on those versions.
        Notification notification = new Notification();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("learning_env_checker", "教室环境检测", NotificationManager.IMPORTANCE_MIN);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            notification = new Notification.Builder(this, "learning_env_checker").build();
        }
        startForeground(1, notification);
        // Fills checkerModel and mErrorHandler, which stay null until this runs.
        DaggerCommonHttpComponent
                .builder()
                .appComponent(((ArmsUtils.obtainAppComponentFromContext(getApplicationContext()))))
                .build()
                .inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Cancels any running poll first, so a new discovery never overlaps polling of an older
        // address.
        stopLoopLocalHostInfo();
        receiveUdpBroadcast();
        return super.onStartCommand(intent, flags, startId);
    }

    private void receiveUdpBroadcast(){
        // The count is reset even while a wait is in progress, which gives the running loop a
        // fresh MAX_TIMEOUT attempts.
        timeoutCount = 0;
        if (isWaitUdpBroadcast) return;
        RxScheduler.doOnIOThread(()->{
            // The socket is created unbound so that SO_REUSEADDR can be set before bind.
            // try-with-resources closes it when the loop ends or throws.
            try (DatagramSocket ds = new DatagramSocket(null)){
                ds.setReuseAddress(true);
                // Each receive blocks for at most 4000 ms. With MAX_TIMEOUT at 5, discovery gives
                // up after about 20 seconds without a usable packet.
                ds.setSoTimeout(4000);
                ds.bind(new InetSocketAddress(DEFAULT_LISTEN_PORT));
                byte[] data = new byte[1024];
                DatagramPacket dp = new DatagramPacket(data, data.length);
                String address = "";
                isWaitUdpBroadcast = true;
                while (isWaitUdpBroadcast && timeoutCount < MAX_TIMEOUT){
                    try {
                        Timber.i("等待udp广播数据");
                        ds.receive(dp);
                    } catch (IOException e){
                        Timber.e("等待超时!!!");
                        timeoutCount = timeoutCount + 1;
                        continue;
                    }
                    Timber.i("接收到内容");
                    // 跳过前两个字节
                    if (dp.getLength() < 2) {
                        timeoutCount = timeoutCount + 1;
                        Timber.e("解析内容异常!!!");
                        continue;
                    }
                    byte[] buf = dp.getData();
                    // Decodes from offset 2, so a 5-byte packet yields a 3-byte string. Packets
                    // shorter than 2 bytes were already counted as failed attempts.
                    String content = new String(buf, 2, dp.getLength() - 2, "utf-8");
                    Timber.i("content :" + content);
                    if (!isParsable(content)) {
                        timeoutCount = timeoutCount + 1;
                        Timber.e("解析内容异常!!!");
                        continue;
                    }
                    // The sender's address, not anything in the payload, becomes the address to
                    // poll.
                    address  = dp.getAddress().getHostAddress();
                    break;
                }
                isWaitUdpBroadcast = false;
                timeoutCount = 0;
                Timber.i("本地中控地址 : " + address);
                // An empty address means every attempt failed, so polling never starts and the
                // published info is left unchanged.
                if (!TextUtils.isEmpty(address)){
                    startLoopLocalHostInfo(address);
                }
            } catch (Exception e){
                Timber.e(e);
            }
        });
    }

    private void startLoopLocalHostInfo(String localServerAddress){
        Timber.i("开启轮询教室状态...");
        // The first request fires at once and then every 4 seconds on the UI thread.
        // loopDisposable keeps the handle so stopLoopLocalHostInfo can cancel it.
        loopDisposable = RxScheduler.doOnUIThreadInterval(new RxScheduler.UITask<Long>() {
            @Override
            public void doOnUIThread(Long aLong) {
                getLocalServerInfo(localServerAddress);
            }
        }, 0, 4 ,  TimeUnit.SECONDS);
    }

    private void stopLoopLocalHostInfo(){
        if (loopDisposable !=null && !loopDisposable.isDisposed()){
            loopDisposable.dispose();
        }
    }

    private void getLocalServerInfo(String localServerAddress){
        String url = String.format("http://%s/status", localServerAddress);
        checkerModel.getLocalServerInfo(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<LocalServerInfoResponse>(mErrorHandler) {
                    @Override
                    public void onNext(@NotNull LocalServerInfoResponse response) {
                        try {
                            if (response != null) {
                                // msg must hold JSON for LocalServerInfo. Bad JSON or a null
                                // wsAddress throws here, and the catch below counts it as a failed
                                // poll.
                                LocalServerInfo info = JSON.parseObject(response.getMsg(), LocalServerInfo.class);
                                info.getWsAddress().setIp(localServerAddress);
                                info.setControlDomain("http://" + localServerAddress + "/");
                                Timber.i(info.toString());
                                LearningEnvChecker.setLocalServerInfo(info);
                                // A good response resets the count, so only consecutive failures
                                // can stop polling.
                                setLoopTimeoutCount(0);
                            } else {
                                Timber.e("解析数据失败!!!");
                                setLoopTimeoutCount(timeoutCount + 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Timber.e("解析数据失败!!!");
                            setLoopTimeoutCount(timeoutCount + 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("请求超时!!!");
                        // Without Wi-Fi each failure adds MAX_TIMEOUT. From 0, a first failure
                        // gives 5, which is not over the limit, and a second gives 10, which stops
                        // polling. On Wi-Fi it takes six failures in a row.
                        if (NetworkUtils.isWifiConnected()){
                            setLoopTimeoutCount(timeoutCount+ 1);
                        } else {
                            setLoopTimeoutCount(timeoutCount+ MAX_TIMEOUT);
                        }

                    }
                });
    }

    private void setLoopTimeoutCount(int count){
        timeoutCount = count;
        // Because the comparison is strict, a count of exactly 5 keeps polling. From 6 up,
        // listeners are notified with null and the interval stops. Discovery does not restart
        // here; only a new start command runs it again.
        if (timeoutCount > MAX_TIMEOUT){
            LearningEnvChecker.setLocalServerInfo(null);
            stopLoopLocalHostInfo();
        }
    }

    /**
     * Returns false when parsing throws or yields null. Any JSON that maps to LocalServerInfo is
     * accepted, whatever its fields hold.
     */
    private boolean isParsable(String txt){
        boolean result = true;
        LocalServerInfo info = null;
        try {
            info = JSON.parseObject(txt, LocalServerInfo.class);
        } catch (Exception e){
        }
        if (info == null){
            result = false;
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the UDP loop at its next check and cancels polling. The published LocalServerInfo
        // is left as it was.
        isWaitUdpBroadcast = false;
        stopLoopLocalHostInfo();
        Timber.i("service destroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
