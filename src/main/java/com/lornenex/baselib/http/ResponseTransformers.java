package com.lornenex.baselib.http;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The two steps of every Retrofit request: run it off the main thread and answer on it, and
 * unwrap the server's envelope.
 */
public final class ResponseTransformers {

    private ResponseTransformers() {
    }

    public static <T> ObservableTransformer<T, T> ioMainTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * error 0 with data gives the data; error 0 without data ends in an EmptyDataException; any
     * other error code ends in an ApiException with the server's code and message.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResponse() {
        return upstream -> upstream.flatMap(response -> {
            if (response.error != 0) {
                return Observable.error(new ApiException(response.error, response.message));
            }
            if (response.data == null) {
                return Observable.error(new EmptyDataException(response.message));
            }
            return Observable.just(response.data);
        });
    }

    /**
     * The server answered with an error code other than 0.
     */
    public static class ApiException extends RuntimeException {
        public final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * The server answered success without data.
     */
    public static class EmptyDataException extends RuntimeException {
        public EmptyDataException(String message) {
            super(message);
        }
    }
}
