/*
 * Receives the confirm dialog's answer and, only when it is true, asks the owning order adapter to
 * submit the receipt confirmation for the order that was tapped.
 */
package com.dalnora.laren.user.mode.adapter;

import com.telrobex.base.dialog.MessageDialog;

class ConfirmReceiveCallback implements MessageDialog.ResultCallback<Boolean> {

    final ConfirmReceiveClickListener listener;

    ConfirmReceiveCallback(ConfirmReceiveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Boolean aBoolean) {
        if (aBoolean) {
            listener.adapter.submitVerify(listener.bean);
        }
    }
}
