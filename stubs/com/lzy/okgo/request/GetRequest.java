// Stand-in for OkGo's GetRequest: query parameters and an asynchronous GET through OkHttp whose
// outcome is handed to the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest<T> {
    private final HttpUrl.Builder urlBuilder;

    public GetRequest(String url) {
        urlBuilder = HttpUrl.get(url).newBuilder();
    }

    public GetRequest<T> params(String key, String value) {
        urlBuilder.addQueryParameter(key, value);
        return this;
    }

    public void execute(final AbsCallback<T> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(urlBuilder.build()).get().build();
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                try {
                    if (raw.isSuccessful()) {
                        response = Response.success(callback.convertResponse(raw));
                    } else {
                        response = Response.error(new IOException("HTTP " + raw.code() + " " + raw.message()));
                    }
                } catch (Throwable e) {
                    response = Response.error(e);
                } finally {
                    raw.close();
                }
                deliver(handler, callback, response);
            }
        });
    }

    /**
     * Only onSuccess or onError runs here. OkGo's callbacks also get onStart before the request is
     * sent and onFinish after either outcome, and this stub calls neither.
     */
    private static <T> void deliver(Handler handler, final AbsCallback<T> callback, final Response<T> response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
