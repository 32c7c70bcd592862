/*
 * Lists the shareholders of the user's community company and leads on to the add, detail and
 * appeal screens. initData attaches a StockholderAdapter and asks the presenter for the list,
 * using the company id held by UserManager. The presenter returns results through showList, which
 * replaces the adapter's data. An UPDATE_STOCKHOLDER_LIST event, such as the one the detail screen
 * posts after a delete, triggers the same request. Rows are drawn by shareholder type: companies
 * show their share percentage and an appeal button. Individuals show their phone number plus
 * either a share percentage (legal person) or their activation state.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnora.laren.user.presenter.StockholderInfoPresenter;
import com.telrobex.R;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.CompanyInfo;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;

import androidx.core.content.ContextCompat;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 社群企业股东管理界面
 */
public class StockholderInfoFragment extends BaseFragment<StockholderInfoPresenter>
        implements StockholderInfoPresenter.StockholderInfoView {

    @BindView(2953)
    MulaTitleBar mtbTitleBar;
    @BindView(2925)
    ListView listView;
    @BindView(2712)
    ImageView ivFaq;

    /**
     * Backs listView. showList replaces its dataList, and item clicks read from that same list by
     * position.
     */
    private StockholderAdapter mAdapter;

    public static StockholderInfoFragment newInstance() {
        return new StockholderInfoFragment();
    }

    @Override
    protected void initData() {
        mAdapter = new StockholderAdapter();
        listView.setAdapter(mAdapter);
        getListData(mActivity);
    }

    /**
     * Nothing is requested when the user's company info has no company DTO, so the list keeps
     * whatever rows it already shows.
     */
    private void getListData(Activity activity) {
        CompanyInfo companyInfo = UserManager.getUserHome().getCompanyInfo().getPubMemberCompanyDto();
        if (companyInfo == null) {
            return;
        }
        mvpPresenter.loadshareholderList(activity, companyInfo.getCompanyId());
    }

    @Override
    protected void initEvent() {
        // The title bar's right button opens AddStockholderFragment with no parameters.
        mtbTitleBar.setOnRightBtnClickListener(view -> FragmentLauncher.startFragment(mActivity, AddStockholderFragment.class, null));
        ivFaq.setOnClickListener(view -> showFaqDialog());
        // No header is added to this ListView, so i indexes mAdapter.dataList directly.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            CompanyInfo companyInfo = mAdapter.dataList.get(i);
            //只有个人股东且不是法人才可以跳转到详情
            if ("0".equals(companyInfo.getShareholderType()) && companyInfo.getLegalUser() == 0) {
                // Only rows with shareholder type "0" and legalUser 0 open the detail screen. For
                // example, a company row (type "1") or a type "0" row with legalUser 1 ignores the
                // tap. These are exactly the rows the adapter draws without an arrow.
                IFragmentParams<CompanyInfo> params = new IFragmentParams<>(companyInfo);

                FragmentLauncher.startFragment(mActivity, StockholderDetailFragment.class,
                        params);
            }

        });
    }

    private void showFaqDialog() {
        // The FAQ text uses strong tags for headings and br tags for line breaks. Html.fromHtml
        // turns it into styled text.
        String str = "<strong>1.什么是股东？</strong><br>是线下签订股东合同，共同经营社群企业的个人，成为社群企业的股东，在示例购物平台购物享受股东价，享受社群企业收益分红。<br><br>" +
                "<strong>2.怎样成为本社群企业的股东？</strong><br>" +
                "第一步：点击右上角“+”按钮，输入股东的手机号，完成添加。" +
                "第二步：添加完成指导股东激活身份。<br><br>" +
                "<strong>3.怎么激活股东？</strong><br>" +
                "股东添加完成后，指导股东通过邀请人的二维码或邀请链接，购买成为股东的商品礼包，礼包里包括10张（张数为购买卡的实际数量）会员卡，可以转赠。";
        Spanned spanned = Html.fromHtml(str);
        // The dialog has a single button, with left-aligned 14sp dark content text.
        MessageDialog dialog = new MessageDialog(mActivity)
                .setSingleButton()
                .setTitleText("帮助")
                .setContentTextSize(14)
                .setContentColor(ContextCompat.getColor(mActivity, R.color.color_333333))
                .setContentGravity(Gravity.LEFT);

        // The title and content are written directly onto the dialog's views after it is built.
        // The bold HTML title therefore replaces the plain title text set above, and the content
        // becomes the styled FAQ.
        dialog.getTitleView().setTextColor(ContextCompat.getColor(mActivity,R.color.color_333333));
        dialog.getTitleView().setTextSize(16);
        dialog.getTitleView().setText(Html.fromHtml("<strong>帮助</strong>"));
        dialog.getContentView().setText(spanned);
        dialog.show();
    }

    /**
     * Runs on the main thread. Any event type other than UPDATE_STOCKHOLDER_LIST is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleCommand(EventMessage message) {
        if (message.getEventType() == EventType.UPDATE_STOCKHOLDER_LIST) {
            getListData(null);
        }
    }

    /**
     * The list is replaced rather than appended to, so each reload shows exactly the presenter's
     * latest list. An empty list clears the screen.
     */
    @Override
    public void showList(List<CompanyInfo> list) {
        mAdapter.dataList.clear();
        mAdapter.dataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public StockholderInfoPresenter createPresenter() {
        return new StockholderInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return com.tdft.user.R.layout.layout_stock_holder_info;
    }

    /**
     * Builds rows from BaseListAdapter's dataList and reuses each row's holder through the view
     * tag.
     */
    private class StockholderAdapter extends BaseListAdapter<CompanyInfo> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StockholderViewHolder mHolder;
            // A new row inflates the item layout and caches a holder in its tag. A recycled row
            // takes its holder back, so any view a branch relies on must be set again in that
            // branch.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity)
                        .inflate(com.tdft.user.R.layout.layout_stock_holder_item, parent, false);
                mHolder = new StockholderViewHolder(convertView);
                convertView.setTag(mHolder);
            } else {
                mHolder = (StockholderViewHolder) convertView.getTag();
            }

            CompanyInfo companyInfo = dataList.get(position);
            // Company rows hide the phone number and the arrow, show the appeal button and use the
            // enterprise placeholder icon.
            if ("1".equals(companyInfo.getShareholderType())) {
                //企业
                mHolder.tvPhone.setVisibility(View.GONE);
                mHolder.tvAppeal.setVisibility(View.VISIBLE);
                mHolder.ivArrow.setVisibility(View.GONE);
                GlideImageLoader.loadWithPlaceholder(mHolder.ivIcon, companyInfo.getHoldingSharesImg(), com.tdft.user.R.mipmap.icon_enterprice_default);
                mHolder.tvLeft.setText(getString(com.tdft.user.R.string.share_holding_left));
                mHolder.tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_00adef));
                // The share figure parses holdingShares as a double, formats it with
                // PriceFormatter and appends "%".
                mHolder.tvState.setText(PriceFormatter.format(Double.valueOf(companyInfo.getHoldingShares())) + "%");
                // The listener is set again on every bind so that a recycled row opens
                // StockholderAppealFragment with this row's shareholder id.
                mHolder.tvAppeal.setOnClickListener(view -> {
                    FragmentLauncher.startFragment(mActivity, StockholderAppealFragment.class,
                            new IFragmentParams(companyInfo.getShareholderId()));
                });
            } else if ("0".equals(companyInfo.getShareholderType())) {
                //个人
                mHolder.tvPhone.setVisibility(View.VISIBLE);
                mHolder.tvAppeal.setVisibility(View.GONE);
                // Legal-person rows hide the arrow because the item click ignores them.
                if (companyInfo.getLegalUser() == 1) {
                    //法人不能点击，不显示箭头
                    mHolder.ivArrow.setVisibility(View.GONE);
                } else {
                    mHolder.ivArrow.setVisibility(View.VISIBLE);
                }
                GlideImageLoader.loadWithPlaceholder(mHolder.ivIcon, companyInfo.getHoldingSharesImg(), com.tdft.user.R.mipmap.icon_community_user);
                mHolder.tvPhone.setText("(" + companyInfo.getShareholderPhone() + ")");

                // Legal persons show their share percentage the way companies do. Other
                // individuals show the activated or non-activated label instead, and a status
                // other than "1" or "0" sets neither label.
                if (companyInfo.getLegalUser() == 1) {
                    //法人
                    mHolder.tvLeft.setText(getString(com.tdft.user.R.string.share_holding_left));
                    mHolder.tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_00adef));
                    mHolder.tvState.setText(PriceFormatter.format(Double.valueOf(companyInfo.getHoldingShares())) + "%");
                } else if ("1".equals(companyInfo.getShareholderStatus())) {
                    //普通股东、已激活
                    mHolder.tvLeft.setText(getString(com.tdft.user.R.string.state_left));
                    mHolder.tvState.setText(getString(com.tdft.user.R.string.activated));
                    mHolder.tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                } else if ("0".equals(companyInfo.getShareholderStatus())) {
                    mHolder.tvLeft.setText(getString(com.tdft.user.R.string.state_left));
                    mHolder.tvState.setText(getString(com.tdft.user.R.string.nonactivated));
                    mHolder.tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_00adef));
                }
            }
            // The name is set for every row, whatever its type.
            mHolder.tvName.setText(companyInfo.getShareholderName());

            return convertView;
        }

        /**
         * Caches the row's child views so that a recycled row skips findViewById.
         */
        private class StockholderViewHolder {
            ImageView ivIcon;
            TextView tvName;
            TextView tvPhone;
            TextView tvLeft;
            TextView tvState;
            TextView tvAppeal;
            ImageView ivArrow;

            StockholderViewHolder(View view) {
                ivIcon = view.findViewById(com.tdft.user.R.id.iv_icon);
                tvName = view.findViewById(com.tdft.user.R.id.tv_name);
                tvPhone = view.findViewById(com.tdft.user.R.id.tv_phone);
                tvLeft = view.findViewById(com.tdft.user.R.id.tv_left);
                tvState = view.findViewById(com.tdft.user.R.id.tv_state);
                tvAppeal = view.findViewById(com.tdft.user.R.id.tv_appeal);
                ivArrow = view.findViewById(com.tdft.user.R.id.iv_arrow);
            }
        }
    }
}
