/*
 * Manages saved places through TravelApi on the default Retrofit client: cancelling a collected
 * address, saving a picked place under an address type, and loading quick addresses. Each call
 * subscribes on a new thread and observes on main. Only the success result is forwarded to the
 * view; failures fall to ApiSubscriber's own handling. These subscriptions are created directly
 * rather than through addSubscription.
 */
package com.dalnora.laren.user.presenter;

import com.dalnora.laren.user.mode.bean.PlaceAddressBean;
import com.dalnora.laren.user.ui.fragment.home.FrequentAddressFragment;
import com.telrobex.account.TravelApi;
import com.telrobex.mode.bean.AddressType;
import com.telrobex.mode.bean.CollectionAddress;
import com.telrobex.mode.bean.QuickAddress;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FrequentAddressPresenter extends DomesticCommonPresenter<FrequentAddressPresenter.FrequentAddressView> {

    public interface FrequentAddressView {
        void showAddress(CollectionAddress address, AddressType type);

        void showCollectionAddress(QuickAddress address);

        /**
         * Hands back the same address and swipe type that were given to addressCancel, so the view
         * can tell which row to update.
         */
        void canceledPlaceAddress(CollectionAddress address, FrequentAddressFragment.SwipeType swipeType);
    }

    public FrequentAddressPresenter(FrequentAddressView addressView) {
        attachView(addressView);
    }

    /**
     * Only the address id is sent. The address and swipe type are captured and echoed to the view
     * on success.
     */
    public void addressCancel(final CollectionAddress address, final FrequentAddressFragment.SwipeType swipeType) {
        RetrofitClient.getDefault().create(TravelApi.class).cancelCollectionAddress(address.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<String>(mActivity) {

                    @Override
                    public void onSuccess(ApiResult<String> data) {
                        mvpView.canceledPlaceAddress(address, swipeType);
                    }
                });
    }

    public void addressCollection(PlaceAddressBean placeAddressBean, AddressType addressType) {
        // Fields are copied from the picked place as they are, and the type comes from
        // addressType.getType().
        Map<String, Object> map = new HashMap<>();
        map.put("addressName", placeAddressBean.name);
        map.put("detailedAddressName", placeAddressBean.address);
        map.put("longitude", placeAddressBean.longitude);
        map.put("latitude", placeAddressBean.latitude);
        map.put("placeId", placeAddressBean.placeId);
        map.put("type", addressType.getType());
        map.put("cityName", placeAddressBean.cityName);

        RetrofitClient.getDefault().create(TravelApi.class).collectAddress(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CollectionAddress>(mActivity) {
                    @Override
                    public void onSuccess(ApiResult<CollectionAddress> data) {
                        // Pairs the server's saved address with the addressType the caller passed
                        // in.
                        mvpView.showAddress(data.getResult(), addressType);
                    }
                });
    }

    public void getHomeCompanyCollectionAddress() {
        RetrofitClient.getDefault().create(TravelApi.class).getQuickAddresses()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QuickAddress>(mActivity) {
                    @Override
                    public void onSuccess(ApiResult<QuickAddress> data) {
                        mvpView.showCollectionAddress(data.getResult());
                    }
                });
    }
}
