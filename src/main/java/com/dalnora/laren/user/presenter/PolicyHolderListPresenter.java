/*
 * Loads the insured people for one company id and hands the InsuredInfo to InsuredListView.
 * Separately, it styles a count line for a TextView, built from a format string resource with
 * three color spans and a larger size span on the number.
 */
package com.dalnora.laren.user.presenter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrobex.mode.bean.InsuredInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.tdft.user.R;

public class PolicyHolderListPresenter extends DomesticCommonPresenter<PolicyHolderListPresenter.InsuredListView> {

    public PolicyHolderListPresenter(InsuredListView insuredListView) {
        attachView(insuredListView);
    }

    /**
     * Implemented by the attached view to receive the InsuredInfo fetched by getInsurePeople.
     */
    public interface InsuredListView{
        void showInsuredPeople(InsuredInfo insuredInfo);
    }

    public void getInsurePeople(String insuredCompanyId){
        addSubscription(apiStores.getInsuredPeople(insuredCompanyId)
                ,new ApiSubscriber<InsuredInfo>(mActivity){
                    @Override
                    public void onSuccess(ApiResult<InsuredInfo> apiResult) {
                        mvpView.showInsuredPeople(apiResult.getResult());
                    }
                });
    }

    public void setSelectedPeopleInfo(TextView selectedNumView,int selectedNum){
        String peopleInfo=String.format(mActivity.getString(R.string.remain_policy_holder),String.valueOf(selectedNum));
        // The number must begin at character 5 of the formatted text. With selectedNum 12, the
        // digits span 5 to 7, since end is 5 plus the two digits' length.
        int start=5;
        int end=start+String.valueOf(selectedNum).length();
        int length=peopleInfo.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(peopleInfo);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity,
                com.telrobex.R.color.color_333333));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(mActivity,
                com.telrobex.R.color.color_f98a08));
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(ContextCompat.getColor(mActivity,
                com.telrobex.R.color.color_333333));
        // Three color spans cover the text before the number, the number itself in the highlight
        // color, and everything after it up to the full length.
        builder.setSpan(foregroundColorSpan, 0, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(foregroundColorSpan2, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(foregroundColorSpan3, end, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The size 16 is in dp because the second argument is true, and it applies to the number
        // only.
        builder.setSpan(new AbsoluteSizeSpan(16, true),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置为绝对字体大小
        selectedNumView.setText(builder);
    }
}
