package com.telrobex.mode.bean;

import java.io.Serializable;

/**
 * Page link and share image of a web page opened from an ad.
 */
public class ShareWebBean implements Serializable {

    private String link;
    private String image;

    public ShareWebBean(String link, String image) {
        this.link = link;
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
