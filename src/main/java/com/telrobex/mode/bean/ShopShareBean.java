/*
 * Share payload for a shop product: content, href and title Strings plus a nested ShareInnerBean
 * holding price, score, product name, zuan and thumbnail data. getThumb picks one image out of the
 * inner bean, so callers need not check its list themselves.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.util.List;

public class ShopShareBean {

    private String content;
    private String href;
    private ShareInnerBean shareInner;
    private String title;

    public String getContent() {
        return content;
    }

    public String getHref() {
        return href;
    }

    public ShareInnerBean getShareInner() {
        return shareInner;
    }

    /**
     * Returns the first thumbnail, or an empty string when shareInner is null, its list is null,
     * or the list is empty. For example, thumbnails [a, b] give a, and an inner bean with no list
     * gives an empty string. The && chain short-circuits, so each check guards the call after it.
     */
    public String getThumb() {
        if (shareInner != null && shareInner.getThumbnail() != null && shareInner.getThumbnail().size() > 0) {
            return shareInner.getThumbnail().get(0);
        } else {
            return "";
        }
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setShareInner(ShareInnerBean shareInner) {
        this.shareInner = shareInner;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Serializable, unlike the outer ShopShareBean. Its prices and score are Strings, and getThumb
     * reads the first entry of its thumbnail list.
     */
    public static class ShareInnerBean implements Serializable {

        private String marketPrice;
        private String paymentScore;
        private String price;
        private String productName;
        private String zuan;
        /**
         * May be null or empty; getThumb checks both before reading index 0.
         */
        private List<String> thumbnail;

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getPaymentScore() {
            return paymentScore;
        }

        public String getPrice() {
            return price;
        }

        public String getProductName() {
            return productName;
        }

        public List<String> getThumbnail() {
            return thumbnail;
        }

        public String getZuan() {
            return zuan;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setPaymentScore(String paymentScore) {
            this.paymentScore = paymentScore;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setThumbnail(List<String> thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setZuan(String zuan) {
            this.zuan = zuan;
        }
    }
}
