/*
 * Full-screen dialog that makes the user pick one of three ways to handle a gift. Taps on the
 * three option rows go through onClick into toggleCheck, which keeps at most one box checked and
 * records its index in selectedOption. The confirm button reads that index. Options 0 and 2 first
 * ask for confirmation in a MessageDialog, then call submitChoice with codes 2 and 3. On success,
 * handleSubmitResult posts a home-refresh event, shows a toast and dismisses. Option 1 opens the
 * shop page instead. A highlighted link inside the alert text opens alertUrl in a web page.
 */
package com.dalnora.laren.user.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnora.laren.user.ui.fragment.CommonShopWebFragment;
import com.google.gson.JsonObject;
import com.telrobex.account.TravelApi;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.RetrofitClient;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.tdft.user.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class OverseasChoiceGoodsAlertDialog extends IDialog {

    @BindView(2953)
    MulaTitleBar mtbTitleBar;

    @BindView(3722)
    TextView tvOverseasChoiceAlert;

    @BindView(2299)
    CheckBox cbCheckDelay;

    @BindView(2300)
    CheckBox cbCheckGive;

    @BindView(2301)
    CheckBox cbCheckGiveUp;

    @BindView(3536)
    TextView tvConfirm;

    private String shopUrl;
    private String alertUrl;
    private FragmentActivity activity;
    private Window window;
    /**
     * Index of the checked box: 0 for delay, 1 for give, 2 for give-up, or -1 when none is
     * checked. Only toggleCheck writes it, and the confirm branch of onClick reads it.
     */
    private int selectedOption = -1;

    public OverseasChoiceGoodsAlertDialog(FragmentActivity activity, String shopUrl, String alertUrl) {
        super(activity, R.layout.layout_overseas_choice_goods_alert, com.telrobex.R.style.Dialog_FullScreen);
        this.shopUrl = shopUrl;
        this.alertUrl = alertUrl;
        this.activity = activity;
        // The window gets a transparent background and is stretched to the whole screen, so the
        // layout draws its own backdrop. setupAlertText dereferences the bound views, so they must
        // already be set when the superclass constructor returns.
        window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setupAlertText();
        initCancelBehavior();
    }

    private void setupAlertText() {
        // The back arrow is hidden, so the title bar offers no way out of the dialog.
        mtbTitleBar.getBackImage().setVisibility(View.GONE);
        String rawText = activity.getString(R.string.overseas_force_choice_alert);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The resource string must contain a pair of @ markers around the link text. Both indices
        // are taken before the markers are removed. end subtracts one because removing the first @
        // shifts the second one left. Example: "ab@cd@ef" gives start 2 and end 4, and in "abcdef"
        // the link covers "cd".
        int start = rawText.indexOf("@");
        int end = rawText.lastIndexOf("@") - 1;
        rawText = rawText.replace("@", "");
        builder.append(rawText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(activity, com.telrobex.R.color.color_333333));
        // Text before the link gets the dark colour here; the tail after the link gets the same
        // colour further down.
        builder.setSpan(colorSpan, 0, start, 17);
        // Tapping the highlighted part opens alertUrl in the common web page, on top of this
        // dialog.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                FragmentLauncher.startFragment(activity,
                        CommonWebFragment.class,
                        new IFragmentParams(new RequestParam(alertUrl)));
            }
        };
        builder.setSpan(clickableSpan, start, end, 33);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_00aeef));
        builder.setSpan(colorSpan1, start, end, 17);
        BackgroundColorSpan colorSpan2 = new BackgroundColorSpan(ContextCompat.getColor(activity, com.telrobex.R.color.color_ffffff));
        builder.setSpan(colorSpan2, start, end, 17);
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(ContextCompat.getColor(activity, com.telrobex.R.color.color_333333));
        builder.setSpan(colorSpan3, end, rawText.length(), 17);
        tvOverseasChoiceAlert.setText(builder);
        // The ClickableSpan only receives taps because LinkMovementMethod is installed on the
        // TextView.
        tvOverseasChoiceAlert.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({3536,
            3181, 3182, 3183})
    public void onClick(View view) {
        // The three row containers only toggle their boxes; the real decision waits for confirm
        // and is read from selectedOption.
        if (view.getId() == R.id.rl_check_delay) {
            toggleCheck(cbCheckDelay);
        } else if (view.getId() == R.id.rl_check_give) {
            toggleCheck(cbCheckGive);
        } else if (view.getId() == R.id.rl_check_give_up) {
            toggleCheck(cbCheckGiveUp);
        } else if (view.getId() == R.id.tv_confirm) {
            // -1 means nothing is checked, so a toast asks for a choice and the dialog stays open.
            if (selectedOption == -1) {
                ToastUtils.show("请选择礼品选购方式");
            } else {
                // The option index maps to a different server code. Option 0 submits 2 and option
                // 2 submits 3, each only after the user confirms the second dialog. Option 1
                // submits nothing; it opens the shop page and leaves this dialog open.
                switch (selectedOption) {
                    case 0:
                        new MessageDialog(activity)
                                .setTitleText("确定延迟选购礼品？")
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .setContent("国外选品专区上线后会第一时间通知到您。")
                                .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                                    @Override
                                    public void onResult(Boolean confirm) {
                                        if (confirm) {
                                            submitChoice(2);
                                        }
                                    }
                                })
                                .show();
                        break;
                    case 1:
                        openShopPage(shopUrl);
                        break;
                    case 2:
                        new MessageDialog(activity)
                                .setTitleText("确定委托处置？")
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .setContent("参与星禾公益拍卖委托星禾处置，具体拍卖事宜星禾会在官方渠道公布。")
                                .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                                    @Override
                                    public void onResult(Boolean confirm) {
                                        if (confirm) {
                                            submitChoice(3);
                                        }
                                    }
                                })
                                .show();
                        break;
                }
            }
        }
    }

    @Override
    public void show() {
        // The layout flags are set before super.show so the content can be laid out behind the
        // status bar. window was captured from getWindow in the constructor.
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        super.show();
    }

    /**
     * The key listener returns true, which marks every key event as handled, so the default
     * back-key cancel never runs. Touching outside the window still cancels the dialog.
     */
    private void initCancelBehavior() {
        setCanceledOnTouchOutside(true);
        // 拦截所有按键（包括返回键）
        setOnKeyListener((dialog, keyCode, event) -> true);
    }

    /**
     * Works like a radio group that can also be emptied. Tapping the checked box clears it and
     * resets selectedOption to -1. Tapping another box checks it, unchecks the other two and
     * stores its index, chosen by the box's id.
     */
    private void toggleCheck(CheckBox checkBox) {
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
            selectedOption = -1;
        } else {
            int id = checkBox.getId();
            if (id == R.id.cb_check_delay) {
                selectedOption = 0;
                cbCheckDelay.setChecked(true);
                cbCheckGive.setChecked(false);
                cbCheckGiveUp.setChecked(false);
            } else if (id == R.id.cb_check_give) {
                selectedOption = 1;
                cbCheckDelay.setChecked(false);
                cbCheckGive.setChecked(true);
                cbCheckGiveUp.setChecked(false);
            } else if (id == R.id.cb_check_give_up) {
                selectedOption = 2;
                cbCheckDelay.setChecked(false);
                cbCheckGive.setChecked(false);
                cbCheckGiveUp.setChecked(true);
            }
        }
    }

    /**
     * Receives the server code sent by submitChoice, not the option index. Codes 2 and 3 each post
     * REFRESH_USER_HOME, show their own toast and dismiss; any other code does nothing.
     */
    private void handleSubmitResult(int result) {
        if (result == 2) {
            EventBus.getDefault().post(new EventMessage(EventType.REFRESH_USER_HOME));
            ToastUtils.show("延迟选品成功！");
            dismiss();
        } else if (result == 3) {
            EventBus.getDefault().post(new EventMessage(EventType.REFRESH_USER_HOME));
            ToastUtils.show("委托处置成功！");
            dismiss();
        }
    }

    private void openShopPage(String url) {
        // The test looks only for the word appTokenId. When it matches, both #{appTokenId} and
        // #{userId} are replaced with the current user's id, or with an empty string if the id is
        // null. Example: "…?t=#{appTokenId}&u=#{userId}" with id 42 becomes "…?t=42&u=42".
        if (url.contains("appTokenId")) {
            String id = UserManager.getCurrentUser().getId();
            if (id == null) {
                id = "";
            }
            url = url.replace("#{appTokenId}", id).replace("#{userId}", id);
        }
        // The page opens with close and share enabled, and this dialog stays open underneath it.
        FragmentLauncher.startFragment(activity,
                CommonShopWebFragment.class,
                new IFragmentParams(
                        new RequestParam(url)
                                .setHasClose(true)
                                .setShare(true)));
    }

    private void submitChoice(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // Sends a map holding only type (2 or 3) through getAbroadProducts and passes the same
        // code to handleSubmitResult on success. Only onSuccess is overridden here, so this class
        // does not dismiss itself when the request fails.
        subscribeTask(RetrofitClient.getInstance().create(TravelApi.class).getAbroadProducts(params), new ApiSubscriber<JsonObject>() {
            @Override
            public void onSuccess(ApiResult<JsonObject> apiResult) {
                handleSubmitResult(type);
            }
        });
    }
}
