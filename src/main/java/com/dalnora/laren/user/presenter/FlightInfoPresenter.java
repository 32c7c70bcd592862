/*
 * Looks up flight info from the server and filters the locally stored flight history by a search
 * string. It also slides a view into place from an offset sized by that filtered history. The
 * lookup subscription is kept so a new query cancels the previous one.
 */
package com.dalnora.laren.user.presenter;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.common.helper.LocalStorage;
import app.mvp.view.FlightView;

import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.mode.bean.FlightInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.tdft.user.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class FlightInfoPresenter extends DomesticCommonPresenter<FlightView> {

  private Subscription mSubscription;

  public FlightInfoPresenter(FlightView flightView) {
    attachView(flightView);
  }

  public void getFlightInfo(Activity activity, Map<String, Object> map) {
    // Cancels any pending lookup so an earlier, slower response cannot deliver old flights after a
    // newer query.
    if (mSubscription != null && !mSubscription.isUnsubscribed()) {
      mSubscription.unsubscribe();
    }
    mSubscription = addSubscription(apiStores.getFlightInfo(map),
        new ApiSubscriber<List<FlightInfo>>(activity) {
          @Override
          public void onFailure(ApiResult<List<FlightInfo>> res) {
            // A TYPE_FALSE status shows the "flight not found" toast instead of the default
            // failure handling.
            if (ApiResult.Status.TYPE_FALSE == res.getStatus()) {
              ToastUtils.show(activity.getString(R.string.not_find_flight_info));
            } else {
              super.onFailure(res);
            }
          }

          @Override
          public void onSuccess(ApiResult<List<FlightInfo>> res) {
            List<FlightInfo> flightInfoList = res.getResult();
            // An empty result list shows the same not-found toast, and the view is not called.
            if (flightInfoList.size() > 0) {
              mvpView.getFlightInfoSuccess(flightInfoList);
            } else {
              ToastUtils.show(activity.getString(R.string.not_find_flight_info));
            }
          }
        });
  }

  public List<String> queryHistoryFlight(String content) {
    List<String> filterList = new ArrayList<>();

    List<String> savedFlights = LocalStorage.getFlightHistory();

    // Empty or null content returns the stored history unfiltered. Otherwise the match is a
    // case-insensitive substring, e.g. "ab1" keeps "AB123".
    if (TextUtils.isEmpty(content)) {
      return savedFlights;
    }

    for (String flight : savedFlights) {
      if (flight.toUpperCase().contains(content.toUpperCase())) {
        filterList.add(flight);
      }
    }

    return filterList;
  }

  public void showAnimator(View view, String content, AnimatorListenerAdapter listener) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      float historyHeight = SizeUtils.dp2px(43.5f);
      float searchHeight = SizeUtils.dp2px(53f);
      // The start offset is minus (matching rows + 1) × 43.5 dp plus the 53 dp bar, converted to
      // pixels. With 2 matches that is -(3 × 43.5 + 53) = -183.5 dp.
      ObjectAnimator animator = ObjectAnimator.ofFloat(view,
          "translationY",
          -(historyHeight * (queryHistoryFlight(content).size() + 1) + searchHeight),
          0f);
      animator.setDuration(500);
      animator.addListener(listener);
      animator.start();
    } else {
      // Below Lollipop the view jumps straight to its final position and onAnimationEnd is called
      // with a null animator, so the listener must accept null.
      view.setTranslationY(0f);
      listener.onAnimationEnd(null);
    }
  }
}
