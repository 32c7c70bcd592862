/*
 * Gets the ID-card quality license for the intro screen and tells the view how it went. getLicense
 * wraps the blocking license calls in an Observable that emits one Boolean and then completes. The
 * subscriber sends a true result to getLicenseFinish and shows a network-error toast for anything
 * else. It closes the loading dialog on completion. The view is attached in the constructor, and
 * the callbacks report to that view.
 */
package com.dalnora.laren.user.presenter;

import com.megvii.demo.utils.Configuration;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.telrobex.R;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.retrofit.SimpleSubscriber;

import rx.Observable;
import rx.Subscriber;

public class IdCardAuthenticationIntroducePresenter extends DomesticCommonPresenter<IdCardAuthenticationIntroducePresenter.IdCardAuthenticationIntroduceView> {

    public interface IdCardAuthenticationIntroduceView {

        void getLicenseFinish();

        void dimissLoadingDialog();
    }

    public IdCardAuthenticationIntroducePresenter(IdCardAuthenticationIntroduceView view) {
        attachView(view);
    }

    /**
     * Fetches the ID-card quality license over the network inside an Observable and emits whether
     * a license is now cached. getLicenseFinish runs only with one; a refusal shows the network
     * error.
     */
    public void getLicense(final IDCardQualityLicenseManager idCardLicenseManager) {
        addSubscription(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                Manager manager = new Manager(mActivity);
                // Registration happens before the network request, and the cached-license check
                // below reads from this same license manager.
                manager.registerLicenseManager(idCardLicenseManager);
                manager.takeLicenseFromNetwork(idCardLicenseManager.getContext(Configuration.getUUID(mActivity)));
                // A positive cached-license value counts as success. Zero or a negative value
                // emits false.
                subscriber.onNext(idCardLicenseManager.checkCachedLicense() > 0);
                subscriber.onCompleted();
            }
        }), new SimpleSubscriber<Boolean>() {
            @Override
            public void onCompleted() {
                // The Observable emits its value before it completes, so this runs after onResult
                // and the dialog closes whether or not a license was found.
                mvpView.dimissLoadingDialog();
            }

            @Override
            public void onResult(Boolean success) {
                // Checks for a null Boolean before unboxing it.
                if (null != success && success) {
                    mvpView.getLicenseFinish();
                } else {
                    ToastUtils.show(R.string.error_net);
                }
            }
        });
    }
}
