/*
 * Shows a bottom, full-width sheet that lists ShareOptions in a grid and runs the tapped one. The
 * static show methods build the option list for a bean and pass title, description, link and image
 * to the constructor, which copies them into each option through prepareOption before the adapter
 * gets it. On a tap with auto-recording on, the option's url is tagged with a platform code. If
 * the platform can share directly, a share record is also posted. The option's share2 then runs
 * and the dialog closes.
 */
package com.dalnora.laren.user.ui.view.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.common.helper.AppUtils;

import com.telrobex.account.TravelApi;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.mode.bean.ShareBean;
import com.telrobex.mode.bean.ShopShareBean;
import com.telrobex.mode.bean.TripShareBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.RetrofitClient;
import com.tdft.user.R;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareDialog extends IDialog {

  /**
   * Set only when the constructing context is an Activity, otherwise null; prepareOption hands it
   * to each option as the host for SDK calls and toasts.
   */
  private Activity activity;
  private ShareAdapter adapter;
  private GridView gridView;
  private TextView cancelView;
  private int shareStyle = 4;
  private String title = "";
  private String description = "";
  private String link = "";
  private String imageUrl = "";
  /**
   * When non-null, prepareOption gives it to each option as the thumbnail, which switches the
   * social options to image sharing; otherwise the options get imageUrl as their image path.
   */
  private Bitmap picture;
  /**
   * Turns on url tagging and share recording for item taps; showTripShare passes false.
   */
  private boolean autoRecord;

  public ShareDialog(Context ctx, String shareTitle, String shareDescription,
      String shareLink, String shareImage, List<ShareOption> options, boolean isAutoRecord) {
    super(ctx, R.layout.dialog_share);
    this.context = ctx;
    if (ctx instanceof Activity) {
      activity = (Activity) ctx;
    }

    // These fields must be assigned before the option loop below, because prepareOption copies
    // them into each option.
    title = shareTitle;
    description = shareDescription;
    link = shareLink;
    imageUrl = shareImage;

    autoRecord = isAutoRecord;

    setCanceledOnTouchOutside(true);

    // Bottom gravity with MATCH_PARENT width places the dialog as a full-width sheet at the screen
    // bottom.
    if (getWindow() != null) {
      getWindow().getAttributes().gravity = Gravity.BOTTOM;
      getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;

    }

    // The views can be found here because the super constructor has already applied dialog_share.
    gridView = findViewById(R.id.share_gridview);
    cancelView = findViewById(R.id.share_cancel);

    adapter = new ShareAdapter(context);
    for (ShareOption option : options) {
      adapter.dataList.add(prepareOption(option));
    }
    gridView.setAdapter(adapter);

    initListeners();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (getWindow() != null) {
      // Sets the action sheet animation when focus is gained and no animation is set. Any other
      // focus change, including losing focus, clears it to 0, so the next focus gain sets it
      // again.
      if (hasFocus && getWindow().getAttributes().windowAnimations == 0) {
        getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
      } else {
        getWindow().setWindowAnimations(0);
      }
    }
  }

  /**
   * Offers WeChat Moments, WeChat, QQ and QR code options for an activity bean, with recording on;
   * a null bean shows nothing.
   */
  public static void showShare(FragmentActivity activity, ShareBean shareBean) {
    if (shareBean == null) {
      return;
    }

    List<ShareOption> options = new ArrayList<>();
    options.add(new WechatMomentsShareOption());
    options.add(new WechatShareOption());
    options.add(new QqShareOption());
    options.add(new QrCodeShareOption(shareBean));

    ShareDialog dialog = new ShareDialog(activity, shareBean.getActivityTitle(),
        shareBean.getActivityDescribe(), shareBean.getActivityLink(), shareBean.getActivityImage(),
        options, true);
    dialog.show();
  }

  private void initListeners() {
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Drops taps that ClickUtils judges too fast, so a second tap cannot run share2 before
        // dismiss.
        if (ClickUtils.isFastClick()) {
          return;
        }
        ShareOption shareOption = adapter.dataList.get(position);
        if (autoRecord) {
          // platform code added to the shared link
          int recordType = 6;
          if (shareOption instanceof WechatShareOption) {
            recordType = 1;
          } else if (shareOption instanceof WechatMomentsShareOption) {
            recordType = 2;
          } else if (shareOption instanceof QqShareOption) {
            recordType = 3;
          } else if (shareOption instanceof QzoneShareOption) {
            recordType = 4;
          }
          // The tagged url replaces the option's url before share2, so a web share carries the
          // code.
          shareOption.setUrl(AppUtils.buildShareUrl(shareOption.getUrl(), recordType));
          // The record is posted before any share result is known and is skipped when the client
          // check fails; options that always return true are always recorded.
          if (shareOption.canShareDirectly()) {
            recordShare();
          }
        }

        // The dialog closes right after share2 returns; share results are reported by the option's
        // own listener, not here.
        shareOption.share2();
        dismiss();
      }
    });

    cancelView.setOnClickListener(view -> ShareDialog.this.dismiss());
  }

  /**
   * Posts the current user's phone and name to recordShareSuccess, subscribing on a new thread and
   * delivering on the main thread.
   */
  private void recordShare() {
    Map<String, String> map = new HashMap<>();
    map.put("phone", UserManager.getCurrentUser().getPhone());
    map.put("name", UserManager.getCurrentUser().getName());
    Observable<ApiResult<Object>> observable = RetrofitClient.getInstance().create(TravelApi.class)
        .recordShareSuccess(map)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread());
    // For an RxFragmentActivity host, the subscription is bound to its DESTROY event so callbacks
    // stop once the activity is destroyed.
    if (context instanceof RxFragmentActivity) {
      observable = observable.compose(((RxFragmentActivity) context)
          .<ApiResult<Object>>bindUntilEvent(ActivityEvent.DESTROY));
    }
    observable.subscribe(new ApiSubscriber<Object>() {
      @Override
      public void onSuccess(ApiResult<Object> result) {

      }

      @Override
      public void onFailure(ApiResult<Object> result) {

      }
    });
  }

  /**
   * With inner share data, the dialog gets a picture option, and a header showing the getZuan text
   * is inserted at index 0 of the content view. Without that data, a Qzone option takes the
   * picture option's place.
   */
  public static void showShopShare(Activity activity, ShopShareBean shareBean) {
    if (null == shareBean) {
      return;
    }
    if (shareBean.getShareInner() != null) {
      List<ShareOption> options = new ArrayList<>();
      options.add(new WechatMomentsShareOption());
      options.add(new WechatShareOption());
      options.add(new ShopShareOption(activity, shareBean));
      options.add(new QqShareOption());
      ShareDialog shareDialog = new ShareDialog(activity, shareBean.getTitle(), shareBean.getContent(),
          shareBean.getHref(), shareBean.getThumb(), options, true);
      View addView = View.inflate(activity, R.layout.layout_mall_sharing_title, null);
      TextView profitTxtView = (TextView) addView.findViewById(R.id.tv_profit_scope);
      profitTxtView.setText(shareBean.getShareInner().getZuan());
      ((ViewGroup) shareDialog.contentView).addView(addView, 0);
      shareDialog.show();
    } else {
      List<ShareOption> options = new ArrayList<>();
      options.add(new WechatMomentsShareOption());
      options.add(new WechatShareOption());
      options.add(new QqShareOption());
      options.add(new QzoneShareOption());
      ShareDialog shareDialog = new ShareDialog(activity, shareBean.getTitle(), shareBean.getContent(),
          shareBean.getHref(), shareBean.getThumb(), options, true);
      shareDialog.show();
    }
  }

  /**
   * Builds the title from the plate number and owner, offers WeChat, QQ and SMS, and turns
   * recording off.
   */
  public static void showTripShare(Context activity, TripShareBean shareBean, String busNo, String owner) {
    if (null == shareBean) {
      return;
    }
    List<ShareOption> options = new ArrayList<>();
    options.add(new WechatShareOption());
    options.add(new QqShareOption());
    options.add(new SmsShareOption());
    String title = "我正在使用蓝天约车，车牌号为【"+busNo+"】，车主为【"+owner+"】";
    ShareDialog shareDialog = new ShareDialog(activity, title, "点击可查看行程动态",
        shareBean.getShare_url(), shareBean.getShare_picture(), options, false);
    shareDialog.show();
  }

  /**
   * Copies the dialog's shared content into the option and returns it for the adapter; a bitmap
   * takes precedence over the image url, and only one of the two is set.
   */
  private ShareOption prepareOption(ShareOption option) {
    option.setActivity(activity);
    option.setStyle(shareStyle);
    option.setTitle(title);
    option.setDescription(description);
    option.setUrl(link);
    if (picture != null) {
      option.setThumbnail(picture);
    } else {
      option.setImagePath(imageUrl);
    }
    context.getString(option.getNameRes());
    return option;
  }
}
