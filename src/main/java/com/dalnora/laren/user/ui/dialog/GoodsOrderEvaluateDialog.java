/*
 * Bottom sheet for rating a goods order with stars and text, and for posting that rating as a
 * comment. Star changes set the commit button's background and the label above it. The commit
 * click checks the score and content; submitEvaluation then sends the order id, goods id, score,
 * content and the current user's name and image to addComment. The request runs on a new thread
 * and its result is handled on the main thread. Success, or any failure other than a network
 * error, is reported through EvaluateListener and closes the dialog; a network error leaves it
 * open with the entered text.
 */
package com.dalnora.laren.user.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telrobex.account.TravelApi;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.text.PatternFilterWatcher;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.view.MulaStarBar;
import com.telrobex.mode.bean.GoodsOrderBean;
import com.telrobex.mode.bean.User;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.RetrofitClient;
import com.tdft.user.R;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsOrderEvaluateDialog extends IDialog {

    private Activity activity;
    private GoodsOrderBean order;
    private EvaluateListener listener;

    private ImageView closeView;
    private MulaStarBar starBar;
    private EditText contentEdit;
    private TextView commitButton, goodText;

    public GoodsOrderEvaluateDialog(FragmentActivity activity, GoodsOrderBean order,
                                    EvaluateListener listener) {
        super(activity, R.layout.dialog_goods_order_evaluate);
        this.activity = activity;
        this.order = order;
        this.listener = listener;
        
        // The guard skips the window styling when getWindow returns null.
        if (getWindow() != null) {
            getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
            getWindow().getAttributes().gravity = Gravity.BOTTOM;
            getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        findViews();
        // Must follow findViews, since it uses starBar.
        unsubscribeAll();
        bindListeners();
    }

    private void unsubscribeAll() {
        // Switches the bar to integer marks; the handlers below read the mark through an int cast.
        starBar.setIntegerMark(true);
    }

    private void bindListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        starBar.setOnStarChangeListener(new MulaStarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(double mark) {
                // Reads the mark from the bar, not from the mark argument. A mark of 0 keeps the
                // grey background and 1 or more turns it blue. goodText shows the first label only
                // for marks above 3 (4 or 5) and the second label for everything else.
                int markInt = (int) starBar.getStarMark();
                if (markInt <= 0) {
                    commitButton.setBackgroundResource(R.drawable.btn_corner_grey);
                } else {
                    commitButton.setBackgroundResource(R.drawable.btn_corner_blue);
                }
                if (markInt > 3) {
                    goodText.setText("非常棒");
                } else {
                    goodText.setText("不满意");
                }
            }
        });

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int score = (int) starBar.getStarMark();
                String content = contentEdit.getText().toString().trim();
                // A zero score is rejected without a message; the grey button is the only sign of
                // it.
                if (score <= 0) {
                    return;
                }
                // content is required for scores below five
                if (score <= 4 && TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入评价内容");
                    return;
                }
                submitEvaluation(score, content);
            }
        });

        // The watcher, with invalid-character stripping turned on, filters the content field's
        // text each time it changes.
        PatternFilterWatcher contentWatcher = new PatternFilterWatcher(contentEdit);
        contentWatcher.enableInvalidCharStrip();
        contentEdit.addTextChangedListener(contentWatcher);
    }

    private void findViews() {
        closeView = (ImageView) findViewById(R.id.iv_close);
        starBar = (MulaStarBar) findViewById(R.id.evaluate_star);
        contentEdit = (EditText) findViewById(R.id.evaluate_content);
        commitButton = (TextView) findViewById(R.id.evaluate_commit);
        goodText = (TextView) findViewById(R.id.evaluate_good);
    }

    private void submitEvaluation(int score, String content) {
        User user = UserManager.getCurrentUser();
        Map<String, Object> args = new HashMap<>();
        // Fixed values sent with every comment; objectType 1 is sent together with objectId set to
        // the goods id.
        args.put("isVerify", 0);
        args.put("orderId", order.getId());
        args.put("objectId", order.getGoodsId());
        args.put("objectType", 1);
        args.put("score", score);
        args.put("commentContent", content);
        args.put("name", user.getName());
        // image is added only when the user has a non-empty one; otherwise the key is left out.
        if (!TextUtils.isEmpty(user.getImage())) {
            args.put("image", user.getImage());
        }
        RetrofitClient.getInstance().create(TravelApi.class).addComment(args)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>(activity) {
                    @Override
                    public void onFailure(ApiResult<Object> objectApiResult) {
                        super.onFailure(objectApiResult);
                        // super.onFailure runs first for the shared failure handling. On ERROR_NET
                        // the dialog stays open so the same rating can be sent again. Any other
                        // failure reports false and closes the dialog.
                        if (objectApiResult.getStatus() != ApiResult.Status.ERROR_NET) {
                            listener.onEvaluated(false);
                            GoodsOrderEvaluateDialog.this.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResult<Object> result) {
                        ToastUtils.show("评价成功");
                        listener.onEvaluated(true);
                        GoodsOrderEvaluateDialog.this.dismiss();
                    }
                });
    }

    public interface EvaluateListener {
        void onEvaluated(boolean success);
    }
}
