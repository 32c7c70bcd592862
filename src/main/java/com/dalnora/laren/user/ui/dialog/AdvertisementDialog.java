/*
 * Fetches advertisement banners for a placement type from the server, downloads each banner image
 * with Glide, and shows them in a paged dialog once every download has either finished or failed.
 * The static show methods only construct the dialog. The constructor starts the request, and
 * show() is reached later from the image callbacks. Static fields for the last show time, the
 * interval and the showing flag are shared by all instances, so the "openApp" ad is throttled
 * across dialogs. Every way out (nothing to show, a failed request, a dismiss) goes through
 * handleDismissAction, which chains the next step: an "openApp" ad after a member-upgrade dialog,
 * or a deferred popup.
 */
package com.dalnora.laren.user.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.helper.CallCarHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnora.laren.user.ui.fragment.CommonInterfaceWebFragment;
import com.dalnora.laren.user.ui.fragment.RegisterFragment;
import com.dalnora.laren.user.ui.fragment.login_new.LoginFragment2;
import com.dalnora.laren.user.ui.fragment.share.ShareMainFragment;
import com.dalnora.laren.user.ui.fragment.share.ShareWebFragment;
import com.dalnora.laren.user.ui.fragment.wallet.RechargeFragment;
import com.telrobex.account.TravelApi;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.util.LoginChecker;
import com.telrobex.mode.bean.AdvertisementBean;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.RegisterInfo;
import com.telrobex.mode.bean.ShareWebBean;
import com.telrobex.mode.order.EventType;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.push.PushManager2;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.RetrofitClient;
import com.tdft.user.R;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdvertisementDialog extends IDialog {
    private ImageView closeButton;
    private ViewPager viewPager;
    private LinearLayout indexContainer;
    private FragmentActivity activity;
    private AdvertisementBean advertisement;
    private BannerPagerAdapter adapter;
    private String type;
    private List<AdvertisementBean.ListBean> banners;
    /**
     * Counts image loads that have finished, whether they succeeded or failed; show() runs when
     * this reaches the size of the ad list.
     */
    private int loadedCount = 0;
    /**
     * Time of the last "openApp" ad shown, shared by all instances. A value of 0 means no ad has
     * been shown since process start or since resetLastShowTime(), and the first load then flags
     * the deferred popup.
     */
    private static long lastShowTime;
    private DomesticOrderDetails orderDetails;
    private BigDecimal amount;
    /**
     * True between a successful super.show() and dismiss(); it lets another "openApp" response
     * back off while an ad is on screen.
     */
    private static boolean adShowing;
    private List<View> indexViews;
    /**
     * Set only by the first "openApp" response, while lastShowTime is still 0; showPopup() clears
     * it so this dialog opens the popup at most once.
     */
    private boolean pendingPopup;
    /**
     * Minimum gap between "openApp" ads in milliseconds, taken from the latest response's interval
     * in seconds. It starts at 0, so the pre-request check never blocks until a response has set
     * it.
     */
    private static int intervalMillis;

    public AdvertisementDialog(FragmentActivity fragmentActivity, String type) {
        this(fragmentActivity, type, null, null);
    }

    private void initBanners() {
        banners = new ArrayList<>();
        loadAdvertisement();
    }

    private void bindListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // indexViews stays null until show() builds the dots, because this listener is
                // attached in the constructor before any page exists.
                for (int i = 0; indexViews != null && i < indexViews.size(); i++) {
                    indexViews.get(i).setSelected(position == i);
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdvertisementDialog.this.dismiss();
            }
        });
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.ad_viewpager);
        indexContainer = (LinearLayout) findViewById(R.id.ad_index_ll);
        closeButton = (ImageView) findViewById(R.id.ad_close);

        // The member-upgrade dialog shows a single full-width card with its own close icon.
        if ("memberAutomaticUp".equals(type)) {
            viewPager.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            closeButton.setImageResource(R.mipmap.ad_close_c);
        }
    }

    /**
     * Runs at every end of this dialog's life, including when it never showed. For
     * "memberAutomaticUp" it starts a fresh "openApp" dialog, whose own end then triggers the
     * deferred popup and the home notification.
     */
    private void handleDismissAction() {
        // 升级弹窗关闭后，弹出广告弹窗
        if ("memberAutomaticUp".equals(type)) {
            showAdvertisement(activity, "openApp");
        } else {
            showPopup();
        }

        // 开屏广告流程结束，通知首页
        if ("openApp".equals(type)) {
            EventBus.getDefault().post(new EventMessage(EventType.HOME_AD_CLOSE));
        }
    }

    /**
     * 延迟弹窗逻辑，有广告在广告关闭后弹
     */
    private void showPopup() {
        // Nothing to do unless the first "openApp" response flagged a popup. advertisement is
        // still null when the request failed or was throttled before any response.
        if (!pendingPopup || advertisement == null) {
            return;
        }
        if (activity != null && !activity.isFinishing()) {
            // The flag is cleared before showing so the popup appears once, even if
            // handleDismissAction runs again.
            pendingPopup = false;
            CallCarHelper.showPopup(activity, advertisement.getPopupType(), advertisement.getPopupData(), advertisement.getOrderId());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // adShowing is cleared before chaining, so an "openApp" dialog started from
        // handleDismissAction is not blocked by this one.
        adShowing = false;

        handleDismissAction();
    }

    @Override
    public void show() {
        // Reached after all image loads report back. If none succeeded, banners is empty: the
        // dialog is skipped but the follow-up chain still runs.
        if (banners == null || banners.size() == 0) {
            handleDismissAction();
        } else {
            if (activity == null || activity.isFinishing()) {
                handleDismissAction();
                return;
            }
            // Glide callbacks add banners in completion order, so they are re-sorted by num before
            // the pages are built.
            sortBanners(banners);
            List<View> views = new ArrayList<>();
            for (AdvertisementBean.ListBean item : banners) {
                ImageView imageView = new ImageView(activity);
                imageView.setImageBitmap(item.getBitmap());
                imageView.setAdjustViewBounds(true);
                views.add(imageView);
                // A tap first reports the click to the server, then navigates without waiting for
                // that response.
                imageView.setOnClickListener((view) -> {
                    postAdClick(item.getId());
                    onBannerClick(item);
                });
            }
            adapter = new BannerPagerAdapter(views);
            viewPager.setAdapter(adapter);
            createIndexDots(views.size());
            super.show();
            adShowing = true;
        }
    }

    public AdvertisementDialog(FragmentActivity activity, String type, DomesticOrderDetails order, BigDecimal moneyAmount) {
        super(activity, R.layout.dialog_advertisement);
        this.activity = activity;
        this.type = type;
        this.orderDetails = order;
        this.amount = moneyAmount;

        // Not cancelable, so the back key does not close it.
        setCancelable(false);
        if (getWindow() != null) {
            // 居中显示
            getWindow().getAttributes().gravity = Gravity.CENTER;
            // 宽度铺满
            getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Views are looked up before the request starts; the response arrives later on the main
        // thread and builds pages into them.
        initViews();
        initBanners();
        bindListeners();
    }

    /**
     * Clearing lastShowTime lets the next "openApp" load pass the interval check and flag the
     * deferred popup again.
     */
    public static void resetLastShowTime() {
        lastShowTime = 0;
    }

    public void loadAdvertisement() {
        // Early throttle using the interval from an earlier response. For example, with an
        // interval of 600 s and a last show 5 minutes ago, period 300000 < 600000, so no request
        // is made.
        if ("openApp".equals(type)) {
            long period = System.currentTimeMillis() - lastShowTime;
            // 间隔时间内，不再弹
            if (period < intervalMillis) {
                handleDismissAction();
                return;
            }
        }

        // A missing order or amount is sent as an empty string.
        String orderId = orderDetails != null ? orderDetails.getOrderId() : "";
        String moneyAmount = amount != null ? amount.toString() : "";
        Observable<ApiResult<AdvertisementBean>> task = RetrofitClient.getInstance()
                .create(TravelApi.class)
                .getAdList(type, orderId, moneyAmount)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        // When the host is an RxFragmentActivity, the subscription is dropped once the activity is
        // destroyed.
        if (activity instanceof RxFragmentActivity) {
            task = task.compose(((RxFragmentActivity) activity).bindUntilEvent(ActivityEvent.DESTROY));
        }
        task.subscribe(new ApiSubscriber<AdvertisementBean>() {

            @Override
            public void onFailure(ApiResult<AdvertisementBean> ret) {
                handleDismissAction();
            }

            @Override
            public void onSuccess(ApiResult<AdvertisementBean> ret) {
                advertisement = ret.getResult();

                // 适配会员升级弹窗
                if ("memberAutomaticUp".equals(type) && advertisement.getMemberMark() != null) {
                    List<AdvertisementBean.ListBean> list = new ArrayList<>();
                    list.add(advertisement.getMemberMark());
                    advertisement.setList(list);
                }

                // 广告在首页加载，如果开启弹窗，需要延迟，等广告关闭再弹
                if (lastShowTime == 0 && "openApp".equals(type)) {
                    pendingPopup = true;
                }

                // 更新推送标识
                bindPushToken(advertisement.getToke());

                // For example, an intervalTime of 300 gives 300000 ms. The value is stored
                // statically and also used by the next dialog's early check.
                intervalMillis = (advertisement.getIntervalTime() * 1000);
                if ("openApp".equals(type)) {
                    long period = System.currentTimeMillis() - lastShowTime;
                    // 正在显示或间隔时间内，不再弹
                    if (adShowing || period < intervalMillis) {
                        handleDismissAction();
                        return;
                    }
                    // Recorded before the images load, so the interval counts from the fetch even
                    // if no image ends up shown.
                    lastShowTime = System.currentTimeMillis();
                }
                loadBitmaps();
            }
        });
    }

    public void loadBitmaps() {
        // A missing or empty list skips straight to the follow-up chain.
        if (advertisement.getList() == null || advertisement.getList().size() == 0) {
            handleDismissAction();
        } else {
            if (activity == null || activity.isFinishing()) {
                handleDismissAction();
                return;
            }
            for (AdvertisementBean.ListBean item : advertisement.getList()) {
                // One load per entry. Each callback counts itself, so whichever finishes last,
                // success or failure, calls show().
                GlideImageLoader.loadBitmap(activity, item.getImageUrl(), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                        item.setBitmap(bitmap);
                        banners.add(item);
                        loadedCount += 1;
                        // 图片全部处理完毕
                        if (loadedCount == advertisement.getList().size()) {
                            show();
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        loadedCount += 1;
                        if (loadedCount == advertisement.getList().size()) {
                            show();
                        }
                    }
                });
            }
        }
    }

    private void onBannerClick(AdvertisementBean.ListBean item) {
        // The member-upgrade banner opens the equity page from the user's banner config and closes
        // the dialog. With an empty URL, the tap does nothing beyond the click report.
        if ("memberAutomaticUp".equals(type)) {
            String memberUrl = UserManager.getUserHome().getBannerConfig().getEquityUrl();
            if (!TextUtils.isEmpty(memberUrl)) {
            FragmentLauncher.startFragment(activity, CommonInterfaceWebFragment.class, new IFragmentParams(memberUrl));
            dismiss();
        }
        } else {
            // Other banners navigate only when isLinkUrl is 1, and these taps leave the dialog
            // open.
            if (item.getIsLinkUrl() == 1) {
                String linkUrl = item.getLinkUrl();
                if ("inside".equals(item.getLinkType())) {
                    // Inside links carry a code in linkUrl: "1" opens registration, "2" opens
                    // recharge and "3" opens sharing. The last two fall back to login when logged
                    // out, and any other code does nothing.
                    if ("1".equals(linkUrl)) {
                        FragmentLauncher.startFragment(activity, RegisterFragment.class, new IFragmentParams(new RegisterInfo("register")));
                    } else if ("2".equals(linkUrl)) {
                        if (LoginChecker.isLoggedIn()) {
                        FragmentLauncher.startFragment(activity, RechargeFragment.class, null);
                        } else {
                            FragmentLauncher.startFragment(activity, LoginFragment2.class, null);
                        }
                    } else if ("3".equals(linkUrl)) {
                        if (LoginChecker.isLoggedIn()) {
                        FragmentLauncher.startFragment(activity, ShareMainFragment.class, null);
                        } else {
                            FragmentLauncher.startFragment(activity, LoginFragment2.class, null);
                        }
                    }
                } else if ("web".equals(item.getLinkType())) {
                    String sn;
                    // A placeholder is filled only when its data exists; otherwise the literal
                    // placeholder stays in the URL.
                    if (linkUrl.contains("{$sn}") && orderDetails != null) {
                        sn = orderDetails.getOrder().getNumber();
                        linkUrl = linkUrl.replace("{$sn}", sn);
                    }

                    String mobile;
                    if (linkUrl.contains("{$mobile}") && LoginChecker.isLoggedIn()) {
                        mobile = UserManager.getCurrentUser().getPhone();
                        linkUrl = linkUrl.replace("{$mobile}", mobile);
                    }

                    // Relative links and image paths get the service base URL as a prefix; links over HTTPS, as they
                    // may carry the phone number.
                    String webUrl = linkUrl.startsWith("http") ? linkUrl : "https://service.ridehail.example/" + linkUrl;

                    // The banner image URL is passed along as the share image and gets a base
                    // prefix when it is relative.
                    String shareUrl = item.getImageUrl();
                    shareUrl = shareUrl.startsWith("http") ? shareUrl : "http://service.ridehail.example/" + shareUrl;

                    FragmentLauncher.startFragment(activity, ShareWebFragment.class, new IFragmentParams(new ShareWebBean(webUrl, shareUrl)));
                }
            }
        }
    }

    /**
     * Skips when logged out. If the server's value already equals userId + "_USER" (for example
     * "42_USER"), nothing happens. Otherwise the local push manager receives the server value and
     * the user id is posted as the new tag, with the result ignored.
     */
    private void bindPushToken(String pushToken) {
        if (!LoginChecker.isLoggedIn()) {
            return;
        }

        String userPushTag = PriceFormatter.getUserId();
        String orderPushTag = userPushTag + "_USER";
        if (!TextUtils.isEmpty(pushToken) && pushToken.equals(orderPushTag)) {
            return;
        }

        PushManager2.updateToken(pushToken);

        Observable<ApiResult<Object>> ob = RetrofitClient.getInstance().create(TravelApi.class).updatePushToken(userPushTag);
        subscribeTask(ob, new ApiSubscriber<Object>() {
            @Override
            public void onFailure(ApiResult<Object> ret) {
            }

            @Override
            public void onSuccess(ApiResult<Object> ret) {
            }
        });
    }

    /**
     * Dots are built only for two or more pages; a single page hides the indicator. Each dot is 7
     * dp square with 5 dp side margins, and the first starts selected to match page 0.
     */
    private void createIndexDots(int size) {
        indexViews = new ArrayList<>();
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                View dot = new View(activity);
                dot.setBackgroundResource(R.drawable.selector_ad_index);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(7.0F), SizeUtils.dp2px(7.0F));
                params.setMargins(SizeUtils.dp2px(5.0F), 0, SizeUtils.dp2px(5.0F), 0);
                dot.setLayoutParams(params);
                dot.setSelected(i == 0);
                indexViews.add(dot);
                indexContainer.addView(dot);
            }
        } else {
            indexContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts ascending by num; Collections.sort is stable, so equal nums keep their relative order.
     */
    private void sortBanners(List<AdvertisementBean.ListBean> banners) {
        Collections.sort(banners, new Comparator<AdvertisementBean.ListBean>() {
            @Override
            public int compare(AdvertisementBean.ListBean a, AdvertisementBean.ListBean b) {
                if (a.getNum() > b.getNum()) {
                    return 1;
                } else if (a.getNum() < b.getNum()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * The pages are the prebuilt ImageViews themselves: each view serves as its own key, added on
     * instantiate and removed on destroy.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        private List<View> list;

        public BannerPagerAdapter(List<View> list) {
            super();
            this.list = list;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(list.get(position));
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Sends the click count to the server and ignores the result; the subscription is tied to the
     * activity's destruction in the same way as the ad request.
     */
    private void postAdClick(String id) {
        Observable<ApiResult<Object>> task = RetrofitClient.getInstance()
                .create(TravelApi.class)
                .addAdCount(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        if (activity instanceof RxFragmentActivity) {
            task = task.compose(((RxFragmentActivity) activity).bindUntilEvent(ActivityEvent.DESTROY));
        }
        task.subscribe(new ApiSubscriber<Object>() {
            @Override
            public void onSuccess(ApiResult<Object> ret) {
            }
        });
    }

    /**
     * Constructing the dialog is enough, since it fetches and shows itself; callers keep no
     * reference.
     */
    public static void showAdvertisement(FragmentActivity activity, String type) {
        new AdvertisementDialog(activity, type);
    }

    public static void showAdvertisementWithOrder(FragmentActivity fragmentActivity, String type, DomesticOrderDetails orderDetails) {
        new AdvertisementDialog(fragmentActivity, type, orderDetails, null);
    }

    public static void showAdvertisementWithAmount(FragmentActivity fragmentActivity, String type, BigDecimal amount) {
        new AdvertisementDialog(fragmentActivity, type, null, amount);
    }
}
