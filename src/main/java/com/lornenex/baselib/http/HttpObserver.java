package com.lornenex.baselib.http;

import android.content.Context;
import android.text.TextUtils;

import com.lornenex.baselib.R;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;
import toast.ToastUtils2;

/**
 * Observer of a request through ResponseTransformers.handleResponse: data goes to onSuccess, a
 * success without data to onEmptyData, a server error code or a failed request to onFailure.
 * Unless told not to, the base versions of onEmptyData and onFailure show the message.
 */
public abstract class HttpObserver<T> extends DisposableObserver<T> {

    protected final Context context;
    private final boolean showMessage;

    public HttpObserver(Context context) {
        this(context, true);
    }

    public HttpObserver(Context context, boolean showMessage) {
        this.context = context;
        this.showMessage = showMessage;
    }

    protected abstract void onSuccess(T data);

    protected void onEmptyData(String msg) {
        show(msg);
    }

    protected void onFailure(String msg) {
        show(msg);
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ResponseTransformers.EmptyDataException) {
            onEmptyData(e.getMessage());
        } else if (e instanceof ResponseTransformers.ApiException) {
            onFailure(e.getMessage());
        } else if (context == null) {
            onFailure(e.getMessage());
        } else if (e instanceof IOException) {
            onFailure(context.getString(R.string.common_neterror_exc));
        } else {
            onFailure(context.getString(R.string.common_syserror_exc));
        }
    }

    @Override
    public void onComplete() {
    }

    private void show(String msg) {
        if (showMessage && context != null && !TextUtils.isEmpty(msg)) {
            ToastUtils2.show(context, msg);
        }
    }
}
