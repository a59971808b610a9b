// Stand-in for com.zhy:okhttputils (not served): the members the app calls. Runs the request on okhttp3's dispatcher.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final String url;
    private final int id;

    public RequestCall(String url, int id) {
        this.url = url;
        this.id = id;
    }

    public <T> void execute(final Callback<T> callback) {
        Call call;
        try {
            call = OkHttpUtils.getClient().newCall(new Request.Builder().url(url).get().build());
        } catch (IllegalArgumentException e) {
            callback.onError(null, e, id);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(call, e, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        callback.onError(call, new IOException("request failed, response's code is : " + response.code()), id);
                        return;
                    }
                    callback.onResponse(callback.parseNetworkResponse(response, id), id);
                } catch (Exception e) {
                    callback.onError(call, e, id);
                } finally {
                    response.close();
                }
            }
        });
    }
}
