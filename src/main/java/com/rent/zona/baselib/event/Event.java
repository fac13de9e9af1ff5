package com.rent.zona.baselib.event;

/**
 * Marks a class as an event that screens post and receive through {@link RxBus}.
 */
public interface Event {
}
