/*
 * Presenter for the message detail screen that attaches a JourneyView and defines no requests.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.JourneyView;

public class MessageDetailPresenter extends DomesticCommonPresenter<JourneyView> {

    public MessageDetailPresenter(JourneyView view) {
        attachView(view);
    }
}
