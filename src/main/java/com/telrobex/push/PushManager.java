/*
 * Single access point that forwards token, client id, alias, tags, start, stop and message
 * handling to one PushService supplied through setService. It holds no logic of its own.
 * setService must run before any other method, because each one calls the service directly and
 * throws NullPointerException while it is unset.
 */
package com.telrobex.push;

import android.content.Context;

public class PushManager {

    private static PushManager instance;

    private PushService service;

    private PushManager() {}

    /**
     * Created on the first call and shared from then on.
     */
    public static PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void setService(PushService service) {
        this.service = service;
    }

    public String getToken() {
        return service.getToken();
    }

    public String getClientId() {
        return service.getClientId();
    }

    public String[] getTags() {
        return service.getTags();
    }

    public String getAlias() {
        return service.getAlias();
    }

    public void start() {
        service.start();
    }

    public void stop() {
        service.stop();
    }

    public boolean handleMessage(Context context, PushMessage message) {
        return service.handleMessage(context, message);
    }

    public void showMessage(Context context, PushMessage message) {
        service.showMessage(context, message);
    }


    /**
     * The implementation plugged in through setService; every PushManager method delegates to it.
     */
    public interface PushService {
        void start();

        void stop();

        String getToken();

        String getClientId();

        String getAlias();

        String[] getTags();

        void showMessage(Context context, PushMessage message);

        boolean handleMessage(Context context, PushMessage message);
    }

}
