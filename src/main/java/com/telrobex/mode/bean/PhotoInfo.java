package com.telrobex.mode.bean;

/**
 * Result of an image upload: the address of the stored image.
 */
public class PhotoInfo {

    private String url;

    public String getUrl() {
        return url;
    }
}
