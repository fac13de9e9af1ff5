package com.rent.zona.commponent.base;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.baselib.network.httpbean.TaskException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * How the screens run server requests: off the main thread, answers delivered on it, a refused
 * answer (status other than "y") and every other failure turned into a {@link TaskException}
 * whose desc can be shown to the user.
 */
final class Requests {
    static final String CODE_NETWORK = "-1";
    private static final String TAG = "Requests";

    private Requests() {
    }

    /** The answer is handed on as TResponse<T>: its data is a T (e.g. an ArrayList read as a List). */
    @SuppressWarnings("unchecked")
    static <T> Observable<TResponse<T>> prepare(Observable<? extends TResponse<? extends T>> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new TaskException(response.status, response.msg);
                    }
                    return (TResponse<T>) response;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Passes the failure to onError as a TaskException, or logs it when there is no onError. */
    static Consumer<Throwable> errorHandler(Consumer<? super Throwable> onError) {
        return e -> {
            TaskException taskException = toTaskException(e);
            if (onError != null) {
                onError.accept(taskException);
            } else {
                Log.w(TAG, taskException.getDesc(), e);
            }
        };
    }

    static TaskException toTaskException(Throwable e) {
        if (e instanceof TaskException) {
            return (TaskException) e;
        }
        String desc;
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            desc = "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            desc = "网络连接超时，请稍后重试";
        } else if (e instanceof HttpException) {
            desc = "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            desc = "数据解析错误";
        } else if (e instanceof IOException) {
            desc = "网络异常，请稍后重试";
        } else {
            desc = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
        }
        TaskException taskException = new TaskException(CODE_NETWORK, desc);
        taskException.initCause(e);
        return taskException;
    }
}
