package com.telrobex.base.utils.text;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports the length and the text of the field after every change.
 */
public abstract class CountTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        onCountChanged(s.length(), s.toString());
    }

    /**
     * @param count  输入的字符数
     * @param string 输入的内容
     */
    public abstract void onCountChanged(int count, String string);
}
