/*
 * Loads the province list from the raw area JSON resource off the main thread and hands it to a
 * callback on the main thread. getAddressList schedules the work on RxScheduler's IO thread, where
 * getAreaJson reads the resource into one string and fastjson parses it into ProvinceBean objects.
 * The parsed list is then posted back through a UI task.
 */
package com.jallanix.ss.mvp.usercenter.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallanix.common.utils.rx.RxScheduler;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.usercenter.model.bean.ProvinceBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class AddressUtil {

    /**
     * Returns at once; the list arrives later through callback, and is discarded when callback is
     * null.
     */
    public static void getAddressList(Context context,OnGetAddressCallback callback){
        RxScheduler.doOnIOThread(new RxScheduler.IOTask() {
            @Override
            public void doOnIOThread() {
                List<ProvinceBean> provinceBeans = JSON.parseArray(getAreaJson(context), ProvinceBean.class);
                RxScheduler.doOnUIThread(new RxScheduler.UITask() {
                    @Override
                    public void doOnUIThread() {
                        if (callback != null) {
                            callback.onGetAddressSuccess(provinceBeans);
                        }
                    }
                });
            }
        });

    }

    /**
     * Joins the lines without separators, which leaves JSON meaning unchanged because a line break
     * can only fall between tokens. If reading fails midway, the exception is printed and the text
     * read so far is returned.
     */
    private static String getAreaJson(Context context) {
        InputStream in = context.getResources().openRawResource(R.raw.area);
        //创建字符输入流
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        String line;
        String areaJson = "";
        try {
            while ((line = br.readLine()) != null) {
                areaJson += line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return areaJson;
    }

    /**
     * Receives the parsed provinces, always on the main thread.
     */
    public interface OnGetAddressCallback{
        void onGetAddressSuccess(List<ProvinceBean> provinceBeans);
    }

}
