/*
 * Attaches a QuestionView on construction and defines no requests beyond those it inherits.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.QuestionView;

public class TripCompleteToShowPresenter extends DomesticCommonPresenter<QuestionView> {

    public TripCompleteToShowPresenter(QuestionView iView) {
        attachView(iView);
    }
}
