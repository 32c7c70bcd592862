/*
 * Dialog subclass with only a protected constructor passing null and zero.
 */
package com.dalnora.laren.user.ui.dialog;

import com.telrobex.base.dialog.IDialog;

public class SexSelectDialog extends IDialog {

    protected SexSelectDialog() {
        super(null, 0);
    }
}
