package com.rent.zona.baselib.event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: {@link #post} hands an event to everyone subscribed to its type at that
 * moment ({@link #toObservable}); nothing is kept for later subscribers.
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Event> bus = PublishSubject.<Event>create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Event event) {
        bus.onNext(event);
    }

    public <T extends Event> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
