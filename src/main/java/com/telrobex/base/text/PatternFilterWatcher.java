/*
 * Filter watcher that optionally drops the chars InputValidator rejects, then deletes every match
 * of its regex pattern field from the text.
 */
package com.telrobex.base.text;

import android.widget.EditText;

public class PatternFilterWatcher extends FilterTextWatcher {

    private String pattern = "";
    private boolean stripInvalid = false;

    public PatternFilterWatcher(EditText editText) {
        super(editText);
    }

    /**
     * Returns the watcher, so it can be turned on inline when the watcher is created.
     */
    public PatternFilterWatcher enableInvalidCharStrip() {
        this.stripInvalid = true;
        return this;
    }

    @Override
    protected final String filter(String str) {
        if (stripInvalid) {
            // Stripping runs before the regex, so the pattern only sees accepted chars.
            str = InputValidator.removeInvalidChars(str);
        }
        return str.replaceAll(pattern, "");
    }
}
