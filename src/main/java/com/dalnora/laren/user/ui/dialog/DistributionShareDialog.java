/*
 * Shows a bottom sheet grid of share channels and starts a share when one is tapped. The
 * constructor stores the title, description, link and resolved image URL, copies them into every
 * ShareOption through prepareShareItem, and loads the prepared options into the grid adapter. A
 * tap maps the option's class to a share type code, rewrites the option's URL with
 * AppUtils.buildShareUrl, calls share2 and dismisses; the cancel view only dismisses. The popup
 * animation is switched on and off as window focus changes.
 */
package com.dalnora.laren.user.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.common.helper.AppUtils;

import com.dalnora.laren.user.mode.adapter.ShareAdapter;
import com.dalnora.laren.user.ui.view.share.QqShareOption;
import com.dalnora.laren.user.ui.view.share.QzoneShareOption;
import com.dalnora.laren.user.ui.view.share.ShareOption;
import com.dalnora.laren.user.ui.view.share.WechatMomentsShareOption;
import com.dalnora.laren.user.ui.view.share.WechatShareOption;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.glide.GlideImageLoader;
import com.tdft.user.R;

import java.util.List;

public class DistributionShareDialog extends IDialog {
    private final Activity activity;
    private GridView shareGrid;
    private TextView cancelView;
    private ShareAdapter adapter;
    /**
     * Passed to every option as its style in prepareShareItem.
     */
    private int shareMode = 4;

    /**
     * 分享参数-标题
     */
    private String title = "";
    /**
     * 分享参数-内容
     */
    private String content = "";
    /** 分享参数-url */
    private String url = "";
    /**
     * 分享参数-图片URL
     */
    private String imageUrl = "";
    /**
     * 分享参数-图片
     */
    private Bitmap shareImage;

    public DistributionShareDialog(FragmentActivity activity, String title, String content, String url, String imgUrl, List<ShareOption> options) {
        super(activity, R.layout.dialog_distribution_share);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.url = url;
        // The image URL is normalised by GlideImageLoader.resolveUrl before it is stored, so the
        // options receive the resolved form.
        imgUrl = GlideImageLoader.resolveUrl(imgUrl);
        this.imageUrl = imgUrl;

        setCanceledOnTouchOutside(true);
        if (getWindow() != null) {
            getWindow().getAttributes().gravity = Gravity.BOTTOM;
            getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        shareGrid = findViewById(R.id.share_gridview);
        cancelView = findViewById(R.id.share_cancel);
        adapter = new ShareAdapter(context);
        // Each caller option is configured in place and added, and the grid shows them in the
        // caller's order.
        for (ShareOption option : options) {
            adapter.dataList.add(prepareShareItem(option));
        }
        shareGrid.setAdapter(adapter);

        unsubscribeAll();
    }

    private void unsubscribeAll() {
        shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that ClickUtils.isFastClick reports as too quick are ignored before any
                // share starts.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ShareOption shareOption = adapter.dataList.get(position);
                // 按分享渠道确定分享类型
                int shareType = 6;
                if (shareOption instanceof WechatShareOption) {
                    shareType = 1;
                } else if (shareOption instanceof WechatMomentsShareOption) {
                    shareType = 2;
                } else if (shareOption instanceof QqShareOption) {
                    shareType = 3;
                } else if (shareOption instanceof QzoneShareOption) {
                    shareType = 4;
                }
                // This modifies the option object held in the adapter, so its URL now carries the
                // share type.
                shareOption.setUrl(AppUtils.buildShareUrl(shareOption.getUrl(), shareType));
                shareOption.share2();
                dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 获得焦点后再启用弹出动画，其余情况关闭动画
        if (getWindow() != null) {
            // Cases: gaining focus while no animation is set installs ActionSheetDialogAnimation.
            // Losing focus, or gaining it while an animation is already set, clears the animation
            // to 0.
            if (hasFocus && getWindow().getAttributes().windowAnimations == 0) {
                getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
            } else {
                getWindow().setWindowAnimations(0);
            }
        }
    }

    /**
     * 准备分享
     *
     * @return option
     */
    private ShareOption prepareShareItem(ShareOption option) {
        option.setActivity(activity);
        option.setStyle(shareMode);
        option.setTitle(title);
        option.setDescription(content);
        option.setUrl(url);
        // A bitmap thumbnail, when present, takes the place of the image path; otherwise the
        // resolved imageUrl is used.
        if (shareImage != null) {
            option.setThumbnail(shareImage);
        } else {
            option.setImagePath(imageUrl);
        }
        return option;
    }

}
