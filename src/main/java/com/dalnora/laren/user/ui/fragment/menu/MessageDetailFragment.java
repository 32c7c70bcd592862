/*
 * Displays one message's title and content, both passed in as fragment arguments.
 */
package com.dalnora.laren.user.ui.fragment.menu;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import app.mvp.view.JourneyView;

import com.dalnora.laren.user.presenter.MessageDetailPresenter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class MessageDetailFragment extends BaseFragment<MessageDetailPresenter> implements JourneyView {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.message_content)
    TextView tvContent;

    /**
     * Expects params.params to hold the title at index 0 and the content at index 1, as the
     * message list supplies them; a shorter array throws.
     */
    public static MessageDetailFragment newInstance(IFragmentParams<String[]> params) {
        Bundle bundle = new Bundle();
        bundle.putString("title", params.params[0]);
        bundle.putString("content", params.params[1]);
        MessageDetailFragment fragment = new MessageDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Without arguments, the title bar and text keep what the layout gives them.
        if (null != getArguments()) {
            titleBar.setTitle(getArguments().getString("title"));
            // Content falls back to an empty string when its key is absent; the title has no such
            // fallback.
            tvContent.setText(getArguments().getString("content",""));
        }
    }

    @Override
    public MessageDetailPresenter createPresenter() {
        return new MessageDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_fragment_message_detail;
    }
}
