/*
 * Loads a company's income for IncomeView: a detail list per bill type, the current month's
 * totals, and a history grouped by year. The detail response gets one month header inserted at its
 * front, and every item is tagged with the bill type. The history response gets a year header
 * before each change of year, and the combined list is then sorted with HistoryIncomeComparator.
 * Each load method ends in exactly one IncomeView callback.
 */
package com.dalnora.laren.user.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.mode.bean.EnterpriseIncomeDetail;
import com.telrobex.mode.bean.HistoryIncome;
import com.telrobex.mode.bean.HistoryIncomeComparator;
import com.telrobex.mode.bean.IncomeDetail;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业收入列表
 */
public class EnterpriceIncomePresenter extends DomesticCommonPresenter<EnterpriceIncomePresenter.IncomeView> {

    public EnterpriceIncomePresenter(IncomeView incomeView) {
        attachView(incomeView);
    }

    /**
     * 企业收入明细列表
     */
    public void getIncomeDetails(final String companyId, final int billType) {
        // Every request in this class sends isVerify 0 together with companyId; this one also
        // sends billType.
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("isVerify", 0);
        parameter.put("companyId", companyId);
        parameter.put("billType", billType);
        addSubscription(apiStores.listCompanyBillDetails(parameter), new ApiSubscriber<JsonObject>(mActivity) {
            @Override
            public void onSuccess(ApiResult<JsonObject> data) {
                JsonArray incomeDetail = data.getResult().getAsJsonArray("list");
                // "monerIncomGroup" maps month strings to totals and is looked up with the month
                // taken from the first detail.
                JsonObject monthIncome = data.getResult().getAsJsonObject("monerIncomGroup");
                List<IncomeDetail> incomeDetailList = new Gson().fromJson(incomeDetail,
                        new TypeToken<List<IncomeDetail>>() {
                        }.getType());

                // The header is built only for a non-empty list. It takes its month from
                // characters 5 to 7 of the first item's createDate, which is the MM part of a
                // "YYYY-MM-DD…" string, so items from other months get no header of their own.
                if (incomeDetailList.size() > 0) {
                    IncomeDetail month = new IncomeDetail(true);
                    month.setMonth(incomeDetailList.get(0).getCreateDate().substring(5, 7));
                    JsonElement monthElement = monthIncome.get(month.getMonth());
                    // If the month has no entry in monerIncomGroup, the header keeps the default
                    // money value of IncomeDetail.
                    if (monthElement != null) {
                        month.setMoney(monthElement.getAsDouble());
                    }
                    // Inserting at index 0 puts the header before all the details.
                    incomeDetailList.add(0, month);
                }

                // This loop runs after the insert, so the header row also gets the billType.
                for (IncomeDetail detail : incomeDetailList) {
                    detail.setBillType(billType);
                }

                mvpView.showIncomeDetail(new EnterpriseIncomeDetail(incomeDetailList, billType));
            }
        });
    }

    /**
     * 获取本月收入
     */
    public void loadMonthIncome(String companyId) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("isVerify", 0);
        parameter.put("companyId", companyId);
        addSubscription(apiStores.getThisMonthIncome(parameter), new ApiSubscriber<JsonObject>(mActivity) {
            @Override
            public void onSuccess(ApiResult<JsonObject> data) {
                // "pendingIncome" is passed to the view as the estimated income.
                double monthIncome = data.getResult().get("monthIncome").getAsDouble();
                double estimateIncome = data.getResult().get("pendingIncome").getAsDouble();
                mvpView.showMonthIncome(monthIncome, estimateIncome);
            }
        });
    }


    /**
     * 历史收入（月份列表）
     */
    public void loadHistoryIncome(String companyId) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("isVerify", 0);
        parameter.put("companyId", companyId);
        addSubscription(apiStores.listCompanyIncome(parameter), new ApiSubscriber<JsonObject>(mActivity) {
            @Override
            public void onSuccess(ApiResult<JsonObject> data) {
                JsonArray historyIncome = data.getResult().getAsJsonArray("list");
                // "yearIncomGroup" maps four-character year strings to yearly totals.
                JsonObject yearIncome = data.getResult().getAsJsonObject("yearIncomGroup");

                List<HistoryIncome> historyIncomeList = new Gson().fromJson(historyIncome,
                        new TypeToken<List<HistoryIncome>>() {
                        }.getType());

                List<HistoryIncome> historyIncomes = new ArrayList<>();
                String year = null;
                // A year header is added whenever an item's year differs from the previous item's
                // year. Items from years A, A, B give: header A, a1, a2, header B, b1. If the
                // years alternate, as in A, B, A, year A gets two headers.
                for (HistoryIncome historyIncome1 : historyIncomeList) {
                    String temp = historyIncome1.getStartDate().substring(0, 4);
                    if (year == null || !year.equals(temp)) {
                        HistoryIncome yearHistoryIncome = new HistoryIncome("year");
                        yearHistoryIncome.setYear(temp);
                        // Each header's total is looked up in yearIncomGroup under that year
                        // string.
                        yearHistoryIncome.setTotalIncome(yearIncome.get(yearHistoryIncome.getYear()).getAsDouble());
                        historyIncomes.add(yearHistoryIncome);
                        year = temp;
                    }
                    historyIncome1.setType("month");
                    historyIncome1.setYear(year);
                    // The month is characters 5 to 7 of startDate, and the year comes from the
                    // current group.
                    historyIncome1.setMonth(historyIncome1.getStartDate().substring(5, 7));
                    historyIncomes.add(historyIncome1);
                }
                // The final order is set by HistoryIncomeComparator and not by the order in which
                // rows were inserted.
                Collections.sort(historyIncomes, new HistoryIncomeComparator());
                mvpView.showSubsidiaryList(historyIncomes);
            }
        });
    }

    /**
     * One callback for each load method: history list, current month totals, and bill-type
     * details.
     */
    public interface IncomeView {

        void showSubsidiaryList(List<HistoryIncome> incomeList);

        void showMonthIncome(double monthIncome, double esitmateIncome);

        void showIncomeDetail(EnterpriseIncomeDetail enterpriseIncomeDetail);

    }
}
