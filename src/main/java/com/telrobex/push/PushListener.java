/*
 * Callback that PushDispatcher invokes on the main thread for each dispatched message.
 */
package com.telrobex.push;

public interface PushListener {
    void receiveMessage(PushMessage message);
}
