/*
 * Pairs an EditText with a clear button: the button starts hidden, clicking it empties the field,
 * and after each change it is shown only while the text is not empty. The constructor does not
 * attach the watcher, so the caller must add it to the EditText with addTextChangedListener.
 */
package com.telrobex.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class ClearableTextWatcher implements TextWatcher {

	public View clearButton;
	private TextChangeListener listener;

	public ClearableTextWatcher(EditText editText, View clearButton) {
		this.clearButton = clearButton;

		this.clearButton.setVisibility(View.GONE);

		this.clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Emptying the text triggers afterTextChanged, which hides the button again while
				// this watcher is attached.
				editText.setText("");
			}
		});
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
		if (listener != null) {
			// Receives the new text after each change, but only while a listener is set.
			listener.onChanged(s.toString());
		}
	}

	public interface TextChangeListener {
		void onChanged(String text);
	}
}
