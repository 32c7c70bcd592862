/*
 * Shows the user's distribution earnings as a list of income rows under a header that holds a
 * banner, revenue totals, the invited-friend count, the invitation code and a QR code. initData
 * builds the adapter and the header, then asks the presenter for data, which reports back through
 * getIncomeDataSuccess or getIncomeDataCompleted. The header stays hidden until the banner image
 * has either loaded or failed, and the QR code is drawn only when the banner loads. A tap on the
 * copy icon puts the invitation code on the clipboard, and a tap on the invite text passes the
 * last received IncomeBean to the presenter's share dialog.
 */
package com.dalnora.laren.user.ui.fragment.distribution;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.common.helper.AppUtils;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnora.laren.user.mode.adapter.IncomeAdapter;
import com.dalnora.laren.user.presenter.DistributionAwardPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.IncomeBean;
import com.tdft.user.R;
import com.tdft.user.R2;

public class DistributionAwardFragment extends BaseFragment<DistributionAwardPresenter> implements DistributionAwardPresenter.DistributionAwardView {


  public static DistributionAwardFragment newInstance() {
    return new DistributionAwardFragment();
  }

  @BindView(R2.id.mtb_title_bar)
  MulaTitleBar mtbTitleBar;

  /**
   * The header and the views below are inflated in addHeader rather than bound, so they stay null
   * until addHeader runs.
   */
  View headerView;
  @BindView(R2.id.share_award_friend_list)
  PullToRefreshListView listView;

  ImageView ivBanner;
  TextView tvInvite;
  TextView tvInviteIncomeTotal;//累计收益
  TextView tvInviteIncomeNo;//预估收益
  ImageView ivQrcode;
  ImageView ivCodeCopy;
  TextView tvCodeText;
  TextView tvInviteNum;//已邀好友
  LinearLayout llNoData;

  /**
   * Rows shown under the header; each success replaces its whole dataList rather than appending.
   */
  private IncomeAdapter mAdapter;
  /**
   * The last successful result, which goes to the share dialog; it is null until the first
   * success, so an invite tap before then passes null.
   */
  private IncomeBean mIncomeBean;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_distribution_award;
  }

  @Override
  public DistributionAwardPresenter createPresenter() {
    return new DistributionAwardPresenter(this);
  }


  @Override
  protected void initView() {
    mtbTitleBar.setTitle(getString(R.string.member_qrcode));
  }

  @Override
  protected void initData() {
    mAdapter = new IncomeAdapter(mActivity);
    listView.setAdapter(mAdapter);
    // Only pulling from the end is allowed, and the mode is switched to DISABLED once data
    // arrives.
    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

    addHeader();

    // The result arrives later in getIncomeDataSuccess, which writes into the adapter and header
    // views, so both must be set up above first.
    mvpPresenter.getIncomeData();
  }

  private void addHeader() {
    headerView = View.inflate(mActivity, R.layout.layout_distribution_award_header, null);

    ivBanner = headerView.findViewById(R.id.share_award_banner);
    tvInvite = headerView.findViewById(R.id.share_award_invite);

    tvInviteIncomeTotal = headerView.findViewById(R.id.share_invite_income_total);
    tvInviteIncomeNo = headerView.findViewById(R.id.share_invite_income_no);
    tvInviteNum = headerView.findViewById(R.id.share_invite_num);
    llNoData = headerView.findViewById(R.id.share_award_no_data_ll);

    ivQrcode = headerView.findViewById(R.id.share_award_qrcode);
    tvCodeText = headerView.findViewById(R.id.share_award_code_text);
    ivCodeCopy = headerView.findViewById(R.id.share_award_code_copy);

    // The header is added to the list and then hidden; only the banner load callbacks in
    // getIncomeDataSuccess make it visible.
    listView.getRefreshableView().addHeaderView(headerView);
    headerView.setVisibility(View.GONE);
  }

  @Override
  protected void initEvent() {
    // Both views come from the header, so addHeader must have run before this or these calls throw
    // NullPointerException.
    ivCodeCopy.setOnClickListener(this);
    tvInvite.setOnClickListener(this);
  }

  @Override
  public void getIncomeDataSuccess(IncomeBean incomeBean) {
    mIncomeBean = incomeBean;
    // Clearing before addAll replaces the old rows, and an empty result list leaves the adapter
    // empty so the no-data row below becomes visible.
    mAdapter.dataList.clear();
    mAdapter.dataList.addAll(incomeBean.getResultList());
    mAdapter.setShowDivider(true);
    mAdapter.notifyDataSetChanged();
    listView.onRefreshComplete();

    // After the first success the list can no longer be pulled, so no further load starts from the
    // list.
    listView.setMode(PullToRefreshBase.Mode.DISABLED);
    llNoData.setVisibility(mAdapter.dataList.size() > 0 ? View.GONE : View.VISIBLE);

    // The code that is shown, and later copied, comes from the stored user home rather than from
    // incomeBean.
    tvCodeText.setText(UserManager.getUserHome().getInvitationCode());
    tvInviteIncomeTotal.setText(PriceFormatter.formatPrice(Double.valueOf(incomeBean.getAccumulativeRevenue())));
    tvInviteIncomeNo.setText(PriceFormatter.formatPrice(Double.valueOf(incomeBean.getEstimatedRevenue())));
    tvInviteNum.setText(incomeBean.getNum() + " 人");//已邀好友

    // Both callbacks make the header visible, so a failed banner load still shows the totals and
    // the code, only without the banner and the QR image.
    GlideImageLoader.loadBitmap(mActivity, incomeBean.getBannerImageUrl(), new SimpleTarget<Bitmap>() {
      @Override
      public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        headerView.setVisibility(View.VISIBLE);
        ivBanner.setImageBitmap(resource);
        String shareUrl = AppUtils.buildShareUrl(incomeBean.getShareUrl(), 6);
        // The QR bitmap is sized to the ImageView's current width and height in pixels, and a null
        // result leaves the view's existing image in place.
        Bitmap qrCodeBitmap = AppUtils.createQrCode(mActivity, shareUrl, ivQrcode.getWidth(), ivQrcode.getHeight(),
                com.blankj.utilcode.util.SizeUtils.dp2px(7.0F), R.mipmap.coupon_logo);
        if (qrCodeBitmap != null) {
          ivQrcode.setImageBitmap(qrCodeBitmap);
        }
      }

      @Override
      public void onLoadFailed(Exception e, Drawable errorDrawable) {
        headerView.setVisibility(View.VISIBLE);
      }
    });

  }

  @Override
  public void getIncomeDataCompleted() {
    listView.onRefreshComplete();
  }

  @Override
  public void onClick(View v) {
    // Repeated taps that ClickUtils counts as a fast double click are dropped.
    if (ClickUtils.isFastDoubleClick()) {
      return;
    }

    int id = v.getId();
    if (id == R.id.share_award_code_copy) {
      String userCode = tvCodeText.getText().toString().trim();
      ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
      cmb.setPrimaryClip(ClipData.newPlainText(null, userCode));
      ToastUtils.show("复制成功");

    } else if (id == R.id.share_award_invite) {
      mvpPresenter.showShareDialog(mIncomeBean);

    } else {
      // Any other id goes to BaseFragment's handling.
      super.onClick(v);
    }
  }
}
