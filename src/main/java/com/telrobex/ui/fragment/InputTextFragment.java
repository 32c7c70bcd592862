/*
 * Single-field text editor that returns the entered text to the caller. newInstance stores the
 * title, initial content and hint in the arguments. initView fills the bound views from them and
 * opens the keyboard after a delay. The save text in the title bar validates the input and ends
 * the activity with it. initView must run before initEvent, because the save listener is attached
 * to the view that initView creates.
 */
package com.telrobex.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.telrobex.R;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.util.TitleBarUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.util.ClearableTextWatcher;

public class InputTextFragment extends BaseFragment {
    @BindView(R.id.et_input)
    EditText etInput;
    /**
     * Save button created in the title bar by TitleBarUtils; ButterKnife does not bind it.
     */
    private TextView textView;
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    /**
     * Kept so that onPause can cancel the keyboard popup if it has not run yet.
     */
    private Runnable popRunnable;

    public static InputTextFragment newInstance(IFragmentParams fragmentParams) {
        InputTextFragment fragment = new InputTextFragment();
        // params must be a String[] of title, content and hint. With null or fewer than three
        // entries the bundle stays empty, and all three later read as null. The key "titile" must
        // match the one read in initView.
        String[] params = (String[]) fragmentParams.params;
        Bundle bundle = new Bundle();
        if (null != params && params.length > 2) {
            bundle.putString("titile", params[0]);
            bundle.putString("content", params[1]);
            bundle.putString("hint", params[2]);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inputtext;
    }

    @Override
    protected void initEvent() {
        ClearableTextWatcher clearableTextWatcher = new ClearableTextWatcher(etInput, mRootView.findViewById(R.id.iv_del));
        etInput.addTextChangedListener(clearableTextWatcher);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String textStr = etInput.getText().toString();
                // Whitespace-only input is rejected, with the hint as the toast text. Text that
                // passes is returned untrimmed, so " ab " comes back with its spaces.
                if (TextUtils.isEmpty(textStr.trim())) {
                    ToastUtils.show(getArguments().getString("hint"));
                    return;
                }
                if (InputValidator.hasInvalidChar(etInput.getText().toString())) {
                    ToastUtils.show(getString(R.string.not_input_emoji));
                    return;
                }
                // The keyboard is closed before the result is set and the activity finishes.
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                }
                Intent intent = new Intent();
                intent.putExtra("content", textStr);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });
    }

    @Override
    protected void initView() {
        textView = TitleBarUtils.setRightText(mRootView, mActivity.getString(R.string.input_save));
        etInput.setText(getArguments().getString("content"));
        etInput.setHint(getArguments().getString("hint"));
        titleBar.setTitle(getArguments().getString("titile"));
        // Places the cursor after the initial content.
        etInput.setSelection(etInput.getText().toString().length());
        //弹起键盘
        popRunnable = new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etInput, 0);
            }
        };
        // The keyboard is requested 500 ms after setup; onPause removes the request so it never
        // fires for a paused screen.
        etInput.postDelayed(popRunnable, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (popRunnable != null) {
            etInput.removeCallbacks(popRunnable);
        }
    }
}
