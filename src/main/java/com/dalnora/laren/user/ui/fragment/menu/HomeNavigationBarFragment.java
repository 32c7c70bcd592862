/*
 * Runs the home drawer's content: a header with the signed-in user's name or phone and avatar, a
 * membership badge, and an eight-row menu list. initView builds the rows and the row-tap handler,
 * onResume refreshes the header, and updateHomeData copies counts, addresses and member level into
 * fields. The tap handlers and MenuAdapter.getView both read those fields. Rows are matched to
 * actions only by position, so the add order in getMenuList, the switch in initView and the
 * position checks in getView must stay in step. Drawer closing casts mActivity to HomeActivity, so
 * the fragment only works inside that activity.
 */
package com.dalnora.laren.user.ui.fragment.menu;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.PageTracker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnora.laren.user.ui.activity.HomeActivity;
import com.dalnora.laren.user.ui.fragment.CommonInterfaceWebFragment;
import com.dalnora.laren.user.ui.fragment.community.CommunityEnterpriseFragment;
import com.dalnora.laren.user.ui.fragment.corpaudit.EnterpriseAuditStatusFragment;
import com.dalnora.laren.user.ui.fragment.corpaudit.EnterpriseSubmitResultFragment;
import com.dalnora.laren.user.ui.fragment.distribution.DistributionAwardFragment;
import com.dalnora.laren.user.ui.fragment.login_new.LoginFragment2;
import com.dalnora.laren.user.ui.fragment.share.ShareMainFragment;
import com.dalnora.laren.user.ui.fragment.userinfo.UserInfoFragment;
import com.dalnora.laren.user.ui.fragment.wallet.MyWalletFragment;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.CompanyInfo;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.User;
import com.telrobex.mode.bean.UserHomeBean;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.telrobex.util.LoginChecker;
import com.tdft.user.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeNavigationBarFragment extends BaseFragment {
    @BindView(R.id.image_avatar)
    ImageView imageAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.lv_navigation)
    ListView lvNavigation;
    @BindView(R.id.iv_distribution_adsense)
    ImageView ivDistributionAdsense;
    @BindView(R.id.tv_membership_level)
    TextView tvMembershipLevel;
    @BindView(R.id.iv_seed)
    ImageView ivSeed;
    @BindView(R.id.ll_membership_level)
    LinearLayout llMembershipLevel;
    /**
     * Holds the adapter's rows, and each map stores only resource ids. initMenuList refills this
     * same instance, so the adapter always reads the current contents.
     */
    private List<Map<String, Integer>> menuList = new ArrayList<>();
    private MenuAdapter mMenuAdapter;
    /**
     * Unread message count from updateHomeData; getView shows it on row 2 only when it is above
     * zero.
     */
    private int unReadNum;
    /**
     * Passed to the settings screen as a one-element int array, and shows the red dot on row 7
     * when it is zero.
     */
    private int securityNum;
    private String mCustomListUrl = "";
    private String equityUrl = "";
    /**
     * Starts at 0, so until updateHomeData runs the adapter hides rows 3, 4 and 6 and shows row 5;
     * it is also handed to the wallet screen.
     */
    private int memberLv = 0;

    @Override
    public int getLayoutId() {
        return R.layout.zlr_layout_navigation_view;
    }

    @Override
    protected void initView() {
        //初始化列表
        initMenuList();

        // The login check runs before the switch, so a signed-out tap on any row opens login
        // instead, and jumpToLogin closes the drawer.
        lvNavigation.setOnItemClickListener((parent, view, position, id) -> {
            if (!LoginChecker.isLoggedIn()) {
                jumpToLogin();

                return;
            }

            switch (position) {
                case 0://我的钱包
                    FragmentLauncher.startFragment(mActivity, MyWalletFragment.class, new IFragmentParams(memberLv));

                    break;
                case 1://我的定制
                    FragmentLauncher.startFragment(mActivity, MyOrderListFragment.class, new IFragmentParams(mCustomListUrl));

                    break;
                case 2://我的消息
                    FragmentLauncher.startFragment(mActivity, MessageCenterFragment.class, null);

                    break;
                case 3://分销奖励

                    FragmentLauncher.startFragment(mActivity, DistributionAwardFragment.class, null);

                    break;
                case 4://企业申请

                    jumpEnterprise();

                    break;
                case 5:
                    FragmentLauncher.startFragment(mActivity, ShareMainFragment.class, null);

                    break;
                case 6://粉丝
                    // Appends the current user's id to a fixed page address; this branch is
                    // reached only after the login check above passed.
                    String url = "http://api.tripservice.example/travelpage/myshop/#/fans?userId=" + UserManager.getCurrentUser().getId();
                    FragmentLauncher.startFragment(mActivity, CommonWebFragment.class, new IFragmentParams(new RequestParam(url)));
                    break;
                case 7://设置
                    FragmentLauncher.startFragment(mActivity, MoreSettingFragment.class, new IFragmentParams(new int[]{securityNum}));

                    break;
            }

            // Runs after every case, so the drawer closes whether or not the chosen screen
            // actually opened, for example when jumpEnterprise finds no company info.
            closeDrawer();
        });
    }

    /**
     * Dispatches by view id. The avatar opens the profile when signed in and login otherwise,
     * while the nickname only acts for signed-out users. The ad image and membership row open
     * their pages with no login check and leave the drawer open.
     */
    @OnClick({R.id.image_avatar, R.id.tv_nickname, R.id.view_blank, R.id.iv_distribution_adsense, R.id.ll_membership_level, R.id.rl_menu_top})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_avatar) {
            if (LoginChecker.isLoggedIn()) {
                FragmentLauncher.startFragment(mActivity, UserInfoFragment.class, null);

                closeDrawer();
            } else {
                jumpToLogin();
            }
        } else if (v.getId() == R.id.tv_nickname) {
            if (!LoginChecker.isLoggedIn()) {
                jumpToLogin();
            }
        } else if (v.getId() == R.id.rl_menu_top || v.getId() == R.id.view_blank) {
            // nothing to do for these views
        } else if (v.getId() == R.id.iv_distribution_adsense) {
            FragmentLauncher.startFragment(mActivity, DistributionAwardFragment.class, null);
        } else if (v.getId() == R.id.ll_membership_level) {
            FragmentLauncher.startFragment(mActivity, CommonInterfaceWebFragment.class, new IFragmentParams(equityUrl));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Uses the same page name as startPage in onResume, so each visible period is closed under
        // a matching name.
        PageTracker.endPage("我的页面");
    }

    @Override
    public void onResume() {
        super.onResume();

        PageTracker.startPage("我的页面");

        // Refreshing here means a login or logout made on another screen shows in the header when
        // the drawer's fragment comes back.
        updateUserInfo();
    }

    /**
     * Reads the bean without a null check and ends with mMenuAdapter.notifyDataSetChanged, so it
     * must be called only after initView has created the adapter.
     */
    public void updateHomeData(UserHomeBean userHomeBean) {
        unReadNum = userHomeBean.getMessageNum();
        securityNum = userHomeBean.getSecurityNum();
        mCustomListUrl = userHomeBean.getMadeTravelOrderListUrl();
        memberLv = userHomeBean.getMemberLv();

        // When the bean has no banner config, equityUrl keeps its earlier value, empty at first.
        if (userHomeBean.getBannerConfig() != null) {
            equityUrl = userHomeBean.getBannerConfig().getEquityUrl();
        }

        updateDistributionMember(userHomeBean);

        // Redraws rows so the new unread count, member level and security count take effect in
        // getView.
        mMenuAdapter.notifyDataSetChanged();
    }

    private void jumpEnterprise() {
        CompanyInfo companyInfo = UserManager.getCompanyInfo();

        // With no company info nothing opens, but the caller still closes the drawer.
        if (companyInfo == null) {
            return;
        }

        int status = companyInfo.getStatus();

        // Status picks the screen: -1 opens the introduction page, 0 or 3 the audit status screen,
        // 2 the submit result screen, and 1, 4 or 5 the enterprise community. Any other status
        // opens nothing.
        if (status == -1) {
            FragmentLauncher.startFragment(mActivity, CommonInterfaceWebFragment.class, new IFragmentParams("http://api.tripservice.example/" + companyInfo.getIntroductionCompanyPageUrl()));
        } else if (status == 0 || status == 3) {
            // The params are a string array; for status 3 it holds "3", the company id and the
            // agreement page address built on the same fixed base.
            FragmentLauncher.startFragment(mActivity, EnterpriseAuditStatusFragment.class, new IFragmentParams(new String[]{String.valueOf(status), companyInfo.getCompanyId(),
                    "http://api.tripservice.example/" + companyInfo.getCooperationAgreement()}));
        } else if (status == 2) {
            // Here the third slot carries the failure reason text rather than an address.
            FragmentLauncher.startFragment(mActivity, EnterpriseSubmitResultFragment.class, new IFragmentParams(new String[]{String.valueOf(status), companyInfo.getCompanyId(),
                    companyInfo.getExaminationFailReason()}));
        } else if (status == 1 || status == 4 || status == 5) {
            FragmentLauncher.startFragment(mActivity, CommunityEnterpriseFragment.class, null);
        }
    }

    /**
     * Builds new maps on every call. Each map holds a string resource under "menuName" and an icon
     * resource under "menuIcon", the keys getView reads. The add order sets each item's position.
     */
    private List<Map<String, Integer>> getMenuList() {
        // Maps are built fresh, so callers can clear and refill menuList without sharing entries.
        Map<String, Integer> walletItem = new HashMap<>();
        walletItem.put("menuName", R.string.my_wallet);
        walletItem.put("menuIcon", R.mipmap.my_wallet);

        Map<String, Integer> orderItem = new HashMap<>();
        orderItem.put("menuName", R.string.my_order);
        orderItem.put("menuIcon", R.mipmap.my_mission);

        Map<String, Integer> messageItem = new HashMap<>();
        messageItem.put("menuName", R.string.my_message);
        messageItem.put("menuIcon", R.mipmap.my_message);

        Map<String, Integer> memberQrcodeItem = new HashMap<>();
        memberQrcodeItem.put("menuName", R.string.member_qrcode);
        memberQrcodeItem.put("menuIcon", R.mipmap.member_qrcode);

        Map<String, Integer> enterpriseItem = new HashMap<>();
        enterpriseItem.put("menuName", R.string.alliance_enterprise);
        enterpriseItem.put("menuIcon", R.mipmap.alliance_enterprise);

        Map<String, Integer> shareItem = new HashMap<>();
        shareItem.put("menuName", R.string.share_reward);
        shareItem.put("menuIcon", R.mipmap.share_icon);

        Map<String, Integer> fansItem = new HashMap<>();
        fansItem.put("menuName", R.string.fans);
        fansItem.put("menuIcon", R.mipmap.icon_fans);

        Map<String, Integer> settingItem = new HashMap<>();
        settingItem.put("menuName", R.string.more_setting);
        settingItem.put("menuIcon", R.mipmap.moresetting);

        List<Map<String, Integer>> menuList = new ArrayList<>();

        menuList.add(walletItem);
        menuList.add(orderItem);
        menuList.add(messageItem);
        menuList.add(memberQrcodeItem);
        menuList.add(enterpriseItem);
        menuList.add(shareItem);
        menuList.add(fansItem);
        menuList.add(settingItem);

        return menuList;
    }

    private void updateUserInfo() {
        if (LoginChecker.isLoggedIn()) {
            User user = UserManager.getCurrentUser();

            // TextUtils.isEmpty treats null and "" alike, so a missing name falls back to the
            // phone number.
            if (!TextUtils.isEmpty(user.getName())) {
                tvNickname.setText(user.getName());
            } else {
                tvNickname.setText(user.getPhone());
            }

            GlideImageLoader.loadWithTransform(imageAvatar, user.getImage(), R.mipmap.default_user_avatar);
        } else {
            // The signed-out text comes from the base library's resources, not this module's R.
            tvNickname.setText(getString(com.telrobex.R.string.login_register));
            imageAvatar.setImageResource(R.mipmap.default_user_avatar);
        }
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by another activity.
     */
    private void closeDrawer() {
        ((HomeActivity) mActivity).getDrawerLayout().closeDrawer(Gravity.START);
    }

    private void jumpToLogin() {
        FragmentLauncher.startFragment(mActivity, LoginFragment2.class, null);

        closeDrawer();
    }

    private void initMenuList() {
        if (mMenuAdapter == null) {
            // The first call creates the adapter and attaches it to the list.
            menuList.addAll(getMenuList());

            mMenuAdapter = new MenuAdapter();

            lvNavigation.setAdapter(mMenuAdapter);
        } else {
            // Later calls rebuild in place. Without clear the eight rows would be appended again
            // and duplicated.
            menuList.clear();
            menuList.addAll(getMenuList());

            mMenuAdapter.notifyDataSetChanged();
        }
    }

    private void loadDistributionAdsense(final ImageView imageView, String url) {
        // A null or empty address returns early, leaving the image view as it was.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(GlideImageLoader.resolveUrl(url))
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // Fits the image to the list width less 20dp while keeping its aspect
                        // ratio. For a 600x200 bitmap, a 1080px list and 20dp = 60px, showWidth is
                        // 1020 and the height is 1020*200/600 = 340.
                        int showWidth = lvNavigation.getMeasuredWidth() - com.blankj.utilcode.util.SizeUtils.dp2px(20.0F);
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.width = showWidth;
                        layoutParams.height = (int) ((float) showWidth * height / width);

                        // The view is shown only once a bitmap has arrived, so a failed load
                        // leaves its visibility unchanged.
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageBitmap(resource);
                    }
                });
    }


    private void updateDistributionMember(UserHomeBean userHomeBean) {
        // A non-null bean shows the membership row and fills the badge; a null bean hides both
        // that row and the ad image.
        if (userHomeBean != null) {
            llMembershipLevel.setVisibility(View.VISIBLE);

            setPartnerGrade(tvMembershipLevel, userHomeBean);
        } else {
            llMembershipLevel.setVisibility(View.GONE);
            ivDistributionAdsense.setVisibility(View.GONE);
        }
    }

    private void setPartnerGrade(TextView textView, UserHomeBean userHomeBean) {
        // Hidden first so the seed icon appears only for level 2, member type 2 with seed 1.
        ivSeed.setVisibility(View.GONE);

        // Level 0 is normal, 1 is VIP, 2 splits by member type into alliance or corporate partner,
        // and 3 is managing partner. An unmatched level or type leaves the text and icon from the
        // previous call.
        if (userHomeBean.getMemberLv() == 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.mipmap.icon_fenxiao_normal), null, null, null);
            textView.setText(mActivity.getString(R.string.membership_normal));
        } else if (userHomeBean.getMemberLv() == 1) {
            textView.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.mipmap.icon_fenxiao_vip), null, null, null);
            textView.setText(mActivity.getString(R.string.membership_vip));
        } else if (userHomeBean.getMemberLv() == 2) {
            if (userHomeBean.getMemberType() == 1) {
                textView.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.mipmap.icon_alliance_partner), null, null, null);
                textView.setText(getString(R.string.alliance_partner));
            } else if (userHomeBean.getMemberType() == 2) {
                textView.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.mipmap.icon_corporate_partner), null, null, null);
                textView.setText(getString(R.string.corporate_partner));

                if (userHomeBean.getSeed() == 1) {
                    ivSeed.setVisibility(View.VISIBLE);
                }
            }
        } else if (userHomeBean.getMemberLv() == 3) {
            textView.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.mipmap.icon_fenxiao_cause), null, null, null);
            textView.setText(getString(R.string.managing_partner));
        }
    }

    /**
     * Adapts menuList to the list view, using each row's position as its item id.
     */
    private class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return menuList.size();
        }

        @Override
        public Object getItem(int position) {
            return menuList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses recycled rows through the holder stored in the view's tag, so findViewById
            // runs only for newly inflated rows.
            MenuItemHolder holder = null;
            if (convertView == null) {
                holder = new MenuItemHolder();
                convertView = View.inflate(getActivity(), R.layout.zlr_layout_menu_item, null);
                holder.menuLayout = (RelativeLayout) convertView.findViewById(R.id.menu_layout);
                holder.tvMenuName = (TextView) convertView.findViewById(R.id.tv_menu_name);
                holder.ivMenuIcon = (ImageView) convertView.findViewById(R.id.iv_menu_icon);
                holder.tvMenuNum = (TextView) convertView.findViewById(R.id.tv_menu_num);
                holder.littleRed = convertView.findViewById(R.id.little_red);
                convertView.setTag(holder);
            } else {
                holder = (MenuItemHolder) convertView.getTag();
            }
            holder.tvMenuName.setText(getString(menuList.get(position).get("menuName")));
            holder.ivMenuIcon.setImageResource(menuList.get(position).get("menuIcon"));
            // These resets come before the position rules because a recycled row still carries the
            // visibility set for its previous position.
            holder.menuLayout.setVisibility(View.VISIBLE);
            holder.tvMenuNum.setVisibility(View.GONE);
            holder.littleRed.setVisibility(View.GONE);
            // Only the inner layout is hidden, and the list item itself stays. For example, with
            // memberLv 1, rows 3 and 6 show while rows 4 and 5 are hidden.
            if (position == 2) {
                if (unReadNum > 0) {
                    holder.tvMenuNum.setVisibility(View.VISIBLE);
                    holder.tvMenuNum.setText(String.valueOf(unReadNum));
                }
            } else if (position == 3) {//分销奖励判断会员等级
                if (memberLv == 0) {
                    holder.menuLayout.setVisibility(View.GONE);
                }
            } else if (position == 4) {//联盟企业判断会员等级
                if (memberLv == 0 || memberLv == 1) {
                    holder.menuLayout.setVisibility(View.GONE);
                }
            } else if (position == 5) {//分享奖励判断会员等级
                if (memberLv != 0) {
                    holder.menuLayout.setVisibility(View.GONE);
                }
            }
            else if (position == 6) {//粉丝判断会员等级
                if (memberLv == 0) {
                    holder.menuLayout.setVisibility(View.GONE);
                }
            }
            else if (position == 7) {
                if (securityNum == 0) {
                    holder.littleRed.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }
    }

    /**
     * Caches one row's child views; getView sets it as that row's tag.
     */
    class MenuItemHolder {
        private RelativeLayout menuLayout;
        private TextView tvMenuName;
        private TextView tvMenuNum;
        private ImageView ivMenuIcon;
        private View littleRed;//安全中心小红点
    }
}
