/*
 * Fans each pushed message out to registered listeners on the main thread. Listeners are held as
 * weak references, so registering one does not keep it alive, and a collected listener is skipped
 * at delivery. One shared instance is created lazily, and addListener, removeListener and dispatch
 * all work on its single listener list.
 */
package com.telrobex.push;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PushDispatcher {
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile PushDispatcher instance;

    private List<WeakReference<PushListener>> listeners;

    private PushDispatcher() {
        listeners = new ArrayList();
    }

    public static PushDispatcher getInstance() {
        if (instance == null) {
            synchronized (PushDispatcher.class) {
                if (instance == null) {
                    instance = new PushDispatcher();
                }
            }
        }
        return instance;
    }

    public void addListener(PushListener listener) {
        for (WeakReference<PushListener> wr : listeners) {
            // Matches by identity, so the same listener object is added at most once.
            if (listener == wr.get()) {
                return;
            }
        }
        listeners.add(new WeakReference(listener));
    }

    public void removeListener(PushListener listener) {
        for (WeakReference<PushListener> wr : listeners) {
            if (listener == wr.get()) {
                // Returning right after the removal matters, because continuing the for-each loop
                // over the modified list would throw ConcurrentModificationException.
                listeners.remove(wr);
                return;
            }
        }
    }

    public void dispatch(final PushMessage message) {
        if (message == null) {
            return;
        }
        try {
            Log.e("MULA","message:"+message.toString());
            // Delivery is posted, so listeners run later on the main thread, after dispatch has
            // already returned.
            new Handler(Looper.getMainLooper()).post(() -> {
                for (WeakReference<PushListener> wr : listeners) {
                    PushListener listener = wr.get();
                    if (listener != null) {
                        listener.receiveMessage(message);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
