/*
 * Shows one image full screen. newInstance copies "from" and "imageUrl" out of a Map in the jump
 * parameters into the fragment arguments. initView loads that URL through GlideImageLoader, and a
 * tap anywhere on the root view closes the activity.
 */
package com.telrobex.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.telrobex.R;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.tools.jump.IFragmentParams;

import java.util.Map;

/**
 * 查看头像
 */
public class ImageCheckFragment extends BaseFragment {


    public static ImageCheckFragment newInstance(IFragmentParams fragmentParams) {
        Bundle args = new Bundle();
        // Both values are cast to String, so the map must hold strings, or nothing, under these
        // keys.
        Map params = (Map) fragmentParams.params;
        args.putString("from", (String) params.get("from"));
        args.putString("imageUrl", (String) params.get("imageUrl"));
        ImageCheckFragment fragment = new ImageCheckFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_imagecheck;
    }

    @Override
    protected void initEvent() {
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        String from = args.getString("from");
        String imgUrl = args.getString("imageUrl");
        ImageView imageView = mRootView.findViewById(R.id.imageview);
        // Only "user" selects the default user avatar as the placeholder; any other value, null
        // included, falls back to the driver photo.
        if("user".equals(from)){
            GlideImageLoader.loadWithResourcePlaceholder(imageView, R.mipmap.default_user_avatar, imgUrl);
        }else{
            GlideImageLoader.loadWithResourcePlaceholder(imageView, R.mipmap.driver_default_photo, imgUrl);
        }
    }
}
