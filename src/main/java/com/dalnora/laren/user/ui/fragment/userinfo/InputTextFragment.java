/*
 * Lets the user edit one line of text and returns it to the calling Activity as a result.
 * newInstance copies the title, the current content and the hint from a String array into the
 * arguments. initView fills the title bar and the input field from them, adds a save label to the
 * title bar, and schedules the keyboard to open. Tapping save checks the text and, if it passes,
 * hides the keyboard and finishes the Activity with RESULT_OK and the text under "content".
 * onPause cancels a keyboard popup that is still pending and ends the page tracking that onResume
 * started.
 */
package com.dalnora.laren.user.ui.fragment.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import app.common.helper.PageTracker;

import com.telrobex.util.ClearableTextWatcher;
import com.telrobex.base.util.TitleBarUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;
import com.tdft.user.R2;

public class InputTextFragment extends BaseFragment {

    @BindView(R2.id.et_input)
    EditText etInput;
    @BindView(R2.id.mtb_title_bar)
    MulaTitleBar titleBar;

    private TextView textView;
    private Runnable popRunnable;

    public static InputTextFragment newInstance(IFragmentParams fragmentParams) {
        InputTextFragment fragment = new InputTextFragment();
        String[] params = (String[]) fragmentParams.params;
        Bundle bundle = new Bundle();
        // At least three entries are needed; with fewer the bundle stays empty, so initView reads
        // nulls and shows an empty field, no hint and a null title. The key "titile" must match
        // the key read in initView.
        if (params != null && params.length > 2) {
            bundle.putString("titile", params[0]);
            bundle.putString("content", params[1]);
            bundle.putString("hint", params[2]);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEvent() {
        // The watcher is given the iv_del view from the layout along with the field.
        etInput.addTextChangedListener(new ClearableTextWatcher(etInput, mRootView.findViewById(R.id.iv_del)));

        // textView is assigned in initView, so initView must already have run when this line
        // executes, or it throws a NullPointerException.
        textView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                String content = etInput.getText().toString();
                // Whitespace-only input counts as empty: for "  ", trim gives "" and the hint is
                // shown as a toast instead of saving.
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.show(getArguments().getString("hint"));
                } else {
                    // The untrimmed text is both validated here and returned, so leading and
                    // trailing spaces reach the caller.
                    if (InputValidator.hasInvalidChar(etInput.getText().toString())) {
                        ToastUtils.show(getString(com.telrobex.base.R.string.not_input_emoji));
                    } else {
                        InputMethodManager inputMethodManager = (InputMethodManager)
                                mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("content", content);
                        mActivity.setResult(Activity.RESULT_OK, intent);
                        mActivity.finish();
                    }
                }
            }
        });

    }

    @Override
    protected void initView() {
        textView = TitleBarUtils.setRightText(mRootView, mActivity.getString(R.string.input_save));
        etInput.setText(getArguments().getString("content"));
        etInput.setHint(getArguments().getString("hint"));
        titleBar.setTitle(getArguments().getString("titile"));
        // Puts the caret after the existing text; for content "abc" the selection is 3.
        etInput.setSelection(etInput.getText().toString().length());
        popRunnable = new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) etInput.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etInput, 0);
            }
        };
        // The keyboard is requested 500 ms later rather than at once; onPause cancels the request
        // if it has not run yet.
        etInput.postDelayed(popRunnable, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage(mActivity, "修改昵称页面");
        // Removing the pending Runnable keeps the keyboard from popping up after the page has been
        // left.
        if (popRunnable != null) {
            etInput.removeCallbacks(popRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity, "修改昵称页面");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inputtext;
    }
}
