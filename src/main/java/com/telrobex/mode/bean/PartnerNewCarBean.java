/*
 * Groups shareable card types: two share URLs, a shared description and image, and a list of
 * CardInfo entries, each with its own share title, image, type, name, count and list of codes.
 * Accessors store and return references as given, with no validation or copying. Unlike the other
 * partner beans, neither class implements Serializable or Parcelable, so instances cannot go
 * through Java serialization as they stand.
 */
package com.telrobex.mode.bean;

import java.util.List;

public class PartnerNewCarBean {

    private String memberShareUrl;
    private String shareDesc;
    private String shareImg;
    private String vipShareUrl;
    private List<CardInfo> list;

    public String getMemberShareUrl() {
        return memberShareUrl;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getVipShareUrl() {
        return vipShareUrl;
    }

    public void setMemberShareUrl(String memberShareUrl) {
        this.memberShareUrl = memberShareUrl;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setVipShareUrl(String vipShareUrl) {
        this.vipShareUrl = vipShareUrl;
    }

    public List<CardInfo> getList() {
        return list;
    }

    public void setList(List<CardInfo> list) {
        this.list = list;
    }

    public static class CardInfo {

        private String cardImage;
        private int cardType;
        private String shareTitle;
        /**
         * Set independently of cardCode, so it can differ from cardCode.size(); for example, a
         * count of 3 with two codes is accepted as is.
         */
        private int cardCount;
        private String cardName;
        private List<String> cardCode;

        public String getCardImage() {
            return cardImage;
        }

        public int getCardType() {
            return cardType;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public int getCardCount() {
            return cardCount;
        }

        /**
         * Returns the stored list itself, or null if it was never set, so callers should check
         * before reading the codes.
         */
        public List<String> getCardCode() {
            return cardCode;
        }

        public void setCardImage(String cardImage) {
            this.cardImage = cardImage;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setCardCount(int cardCount) {
            this.cardCount = cardCount;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCardCode(List<String> cardCode) {
            this.cardCode = cardCode;
        }
    }

}
