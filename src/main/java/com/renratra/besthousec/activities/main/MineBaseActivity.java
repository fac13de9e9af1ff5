/*
 * An activity base that sits between BaseActivity and the screens built on it, and overrides only
 * the request helper.
 */
package com.renratra.besthousec.activities.main;

import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.commponent.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MineBaseActivity extends BaseActivity {


    /**
     * Forwards to BaseActivity.sendRequest with the same arguments and returns its Disposable,
     * which callers can dispose to drop the request.
     */
    @Override
    public <T> Disposable sendRequest(Observable<? extends TResponse<? extends T>> observable, Consumer<? super TResponse<T>> onNext, Consumer<Throwable> onError) {
        return super.sendRequest(observable, onNext, onError);
    }
}
