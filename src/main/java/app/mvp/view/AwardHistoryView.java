/*
 * Declares two void callbacks: one with no arguments, and one receiving an int alongside a
 * ShareRewardBean.
 */
package app.mvp.view;

import com.telrobex.mode.bean.ShareRewardBean;

public interface AwardHistoryView {
    void getAwardHistoryCompleted();
    void getAwardHistorySuccess(int cur, ShareRewardBean shareRewardBean);
}
