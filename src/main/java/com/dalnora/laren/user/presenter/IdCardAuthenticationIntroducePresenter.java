package com.dalnora.laren.user.presenter;

import com.megvii.demo.utils.Configuration;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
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
     * Fetches the ID-card quality license over the network inside an Observable. After
     * takeLicenseFromNetwork returns, true is always emitted. So getLicenseFinish runs whenever
     * the call does not throw, whatever the license outcome.
     */
    public void getLicense(final IDCardQualityLicenseManager idCardLicenseManager) {
        addSubscription(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                Manager manager = new Manager(mActivity);
                manager.registerLicenseManager(idCardLicenseManager);
                manager.takeLicenseFromNetwork(idCardLicenseManager.getContext(Configuration.getUUID(mActivity)));
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }), new SimpleSubscriber<Boolean>() {
            @Override
            public void onCompleted() {
                // Completion dismisses the loading dialog. An error ends the stream without
                // calling onCompleted.
                mvpView.dimissLoadingDialog();
            }

            @Override
            public void onResult(Boolean success) {
                // The explicit null check keeps unboxing from throwing.
                if (null != success && success) {
                    mvpView.getLicenseFinish();
                }
            }
        });
    }
}
