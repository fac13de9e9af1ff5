package com.rent.zona.commponent.base;

import android.support.v4.app.Fragment;

import com.rent.zona.baselib.event.Event;
import com.rent.zona.baselib.event.RxBus;
import com.rent.zona.baselib.network.httpbean.TResponse;
import com.rent.zona.commponent.helper.ActivityUIHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Base of the app's fragments: server requests and event subscriptions that end with the
 * fragment's view, and its activity's toasts. See {@link BaseActivity#sendRequest}.
 */
public class BaseFragment extends Fragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ActivityUIHelper activityHelper;

    public ActivityUIHelper getActivityHelper() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getActivityHelper();
        }
        if (activityHelper == null && getActivity() != null) {
            activityHelper = new ActivityUIHelper(getActivity());
        }
        return activityHelper;
    }

    /** As {@link BaseActivity#sendRequest}; the request is dropped with the fragment's view. */
    public <T> Disposable sendRequest(Observable<? extends TResponse<? extends T>> observable, Consumer<? super TResponse<T>> onSuccess,
                                      Consumer<Throwable> onError) {
        Disposable disposable = Requests.prepare(observable).subscribe(onSuccess, Requests.errorHandler(onError));
        disposables.add(disposable);
        return disposable;
    }

    /** Receives every event of the type posted on the {@link RxBus}, on the main thread, while the view lives. */
    public <T extends Event> Disposable subscribeEvent(Class<T> type, Consumer<T> consumer) {
        Disposable disposable = RxBus.getDefault().toObservable(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, Requests.errorHandler(null));
        disposables.add(disposable);
        return disposable;
    }

    /**
     * Offered the back key by the activity showing this fragment; true if the fragment handled
     * it. By default it doesn't.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
