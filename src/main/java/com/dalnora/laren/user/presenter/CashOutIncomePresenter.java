/*
 * Loads a company's bill details for one period and shapes them into an EnterpriseIncomeDetail for
 * a CashOutIncomeView. The response's "list" array becomes IncomeDetail items. When any exist, a
 * header item is inserted at the front for the first item's month, carrying that month's total
 * from the monerIncomGroup object. Every item, header included, is stamped with the requested bill
 * type before it goes to the view.
 */
package com.dalnora.laren.user.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.mode.bean.EnterpriseIncomeDetail;
import com.telrobex.mode.bean.IncomeDetail;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现记录 公司月账单
 */

public class CashOutIncomePresenter extends DomesticCommonPresenter<CashOutIncomePresenter.CashOutIncomeView> {

    public CashOutIncomePresenter(CashOutIncomeView mvpView) {
        attachView(mvpView);
    }

    public void getIncomeDetails(String companyId, int isPerson, String whatDate) {
        Map<String, Object> params = new HashMap<>();
        params.put("isVerify", 0);
        params.put("companyId", companyId);
        params.put("billType", isPerson);
        params.put("whatDate", whatDate);
        addSubscription(apiStores.listCompanyBillDetails(params), new ApiSubscriber<JsonObject>(mActivity) {
            @Override
            public void onSuccess(ApiResult<JsonObject> jsonObjectApiResult) {
                JsonArray array = jsonObjectApiResult.getResult().getAsJsonArray("list");
                JsonObject object = jsonObjectApiResult.getResult().getAsJsonObject("monerIncomGroup");
                List<IncomeDetail> list = new Gson().fromJson(array, new TypeToken<List<IncomeDetail>>() {
                }.getType());
                if(list.size() > 0) {
                    IncomeDetail detail = new IncomeDetail(true);
                    // Takes the characters at indices 5 and 6 of the first item's createDate as
                    // the month; if those characters are "07", the header month is "07".
                    detail.setMonth(list.get(0).getCreateDate().substring(5, 7));
                    // That month string is the key into monerIncomGroup, so its keys must use the
                    // same two-character form or get returns null.
                    detail.setMoney(object.get(detail.getMonth()).getAsDouble());
                    list.add(0, detail);
                }

                for (IncomeDetail item : list
                ) {
                    item.setBillType(isPerson);
                }
                EnterpriseIncomeDetail incomeDetail = new EnterpriseIncomeDetail(list, isPerson);
                mvpView.showIncomeDetail(incomeDetail);
            }
        });
    }

    public interface CashOutIncomeView {
        void showIncomeDetail(EnterpriseIncomeDetail detail);

    }
}
