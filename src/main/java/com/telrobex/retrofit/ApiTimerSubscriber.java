package com.telrobex.retrofit;

import rx.Subscriber;

/**
 * Subscriber of a timer (Observable.interval, a countdown): subclasses act on each tick in
 * onNext. The ticks themselves need nothing else; an error is only logged.
 */
public abstract class ApiTimerSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        NetLogger.debug("timer:" + e.toString());
    }

    @Override
    public void onNext(T t) {

    }
}
