package com.telrobex.push.chat;

/**
 * View types of the chat bubbles. A ChatMessage's type stays 0 until one of these is set, and 0
 * gets the empty layout.
 */
public enum ChatType {
    TEXT_SEND(1),
    TEXT_RECEIVE(2);

    public final int type;

    ChatType(int type) {
        this.type = type;
    }
}
