package com.telrobex.web.callback;

/**
 * Receives page-load progress values and the page title for display.
 */
public interface WebChromeCallback {
    void setProgressBar(int progress);

    void setWebTitle(String webTitle);
}
