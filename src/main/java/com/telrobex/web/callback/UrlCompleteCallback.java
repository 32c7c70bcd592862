package com.telrobex.web.callback;

/**
 * Receives a URL once it has been obtained.
 */
public interface UrlCompleteCallback {
    void getUrlComplete(String url);
}
