/*
 * Mutable holder for one message's fields (content, title, type codes, link, object reference,
 * offline flag). It has no behaviour beyond getters and setters.
 */
package com.telrobex.mode.bean;

public class EnterpriseMsg {
    private String content;
    /**
     * Unlike every other field here, it has no setter, so only the getter exposes it.
     */
    private String createDate;
    private String feedBackId;
    private String messageSign;
    /**
     * An int code whose values are not interpreted anywhere in this class, and likewise objType.
     */
    private int messageType;
    private String messageUrl;
    /**
     * Read through isOffLine, which follows the boolean getter naming instead of getOffLine.
     */
    private boolean offLine;
    private String objId;
    private int objType;
    private String shareholderId;
    private String title;

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFeedBackId() {
        return feedBackId;
    }

    public String getMessageSign() {
        return messageSign;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public String getObjId() {
        return objId;
    }

    public int getObjType() {
        return objType;
    }

    public String getShareholderId() {
        return shareholderId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOffLine() {
        return offLine;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedBackId(String feedBackId) {
        this.feedBackId = feedBackId;
    }

    public void setMessageSign(String messageSign) {
        this.messageSign = messageSign;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setOffLine(boolean offLine) {
        this.offLine = offLine;
    }

    public void setShareholderId(String shareholderId) {
        this.shareholderId = shareholderId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
