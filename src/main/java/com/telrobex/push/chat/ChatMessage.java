/*
 * Holds one chat line: a view type that the caller picks from ChatType, and display text taken
 * from a PushMessage built from the raw payload.
 */
package com.telrobex.push.chat;

import com.telrobex.push.PushMessage;

public class ChatMessage {

    private int type;
    private String text;

    public ChatMessage(String text) {
        setText(text);
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setText(String text) {
        PushMessage message = new PushMessage(text);
        this.text = message.getResult();
    }

    public void setSendState(int state) {

    }

}
