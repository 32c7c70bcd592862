/*
 * Text watcher base that rewrites an EditText through a subclass filter after each edit, restores
 * the cursor for the removed characters and then notifies onFiltered.
 */
package com.telrobex.base.text;

import android.text.Editable;
import android.widget.EditText;

public abstract class FilterTextWatcher extends BaseTextWatcher {
    protected EditText editText;
    protected boolean suppressChange = true;

    public FilterTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // suppressChange is false while filtering, so the setText below, which fires this watcher
        // again, passes through untouched.
        if (suppressChange) {
            suppressChange = false;
            final String str = editText.getText().toString();
            final int strLength = str.length();
            final int selection = editText.getSelectionStart();
            final String output = filter(str);
            if (!output.equals(editText.getText().toString())) {
                editText.setText(output);
            }
            // The cursor moves left by the number of chars removed, e.g. "ab!c" with the cursor at
            // 3 filtered to "abc" gives 3-1=2.
            final int fix = strLength - output.length();
            final int newSelection = selection - fix;
            // A negative or too-large position throws and is ignored, leaving the cursor where
            // setText put it.
            try {
                editText.setSelection(newSelection);
            } catch (Exception ignored) {
            }
            onFiltered(output);
            suppressChange = true;
        }
    }

    protected void onFiltered(String str) {

    }

    protected abstract String filter(String str);
}
