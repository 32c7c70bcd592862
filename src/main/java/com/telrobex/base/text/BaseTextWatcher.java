/*
 * Empty beforeTextChanged and onTextChanged bodies leave afterTextChanged, still abstract, as the
 * only method a subclass must write.
 */
package com.telrobex.base.text;

import android.text.TextWatcher;

/**
 * A TextWatcher whose subclasses only implement afterTextChanged.
 */
public abstract class BaseTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
