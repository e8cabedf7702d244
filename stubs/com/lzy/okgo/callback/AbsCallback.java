// Stand-in for OkGo's AbsCallback: turns the HTTP answer into T off the main thread; the outcome
// arrives on the main thread in onSuccess or onError.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Log.e("OkGo", "request failed", response.getException());
    }
}
