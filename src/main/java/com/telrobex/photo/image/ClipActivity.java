/*
 * Shows the image whose path arrives in the "path" extra inside a crop layout. On confirm it saves
 * the clipped bitmap and returns the saved path as its result. The image is decoded at up to about
 * 1000 pixels per side by BitmapLoader.decodeLarge, passed through ImageFileLoader.fixOrientation,
 * then handed to the crop layout. Back, or any load failure, closes the screen without setting a
 * result.
 */
package com.telrobex.photo.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telrobex.base.activity.BaseActivity;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.photo.R;
import com.telrobex.photo.R2;
import com.telrobex.photo.util.ImageFileSaver;
import com.telrobex.photo.clip.ClipImageLayout;

/**
 * 图片裁剪页面
 */
public class ClipActivity extends BaseActivity implements View.OnClickListener
{
    private ClipImageLayout cropLayout;
    /**
     * Filled by ClipActivity_ViewBinding, which throws if the layout has no such view.
     */
    @BindView(R2.id.mtb_title_bar)
    MulaTitleBar titleBar;

    @Override
    public int getLayoutId()
    {
        return R.layout.clip_layout;
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.tv_right) {
            Bitmap bitmap = cropLayout.getClippedBitmap();
            // The current time in milliseconds gives each save a distinct name, unless two saves
            // happen in the same millisecond.
            String path = ImageFileSaver.saveBitmap(this, bitmap, "" + String.valueOf(System.currentTimeMillis()));
            Intent intent = new Intent();
            // Callers read the result under the "path" key, the same key ImageGridActivity uses
            // for single picks.
            intent.putExtra("path", path);
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        titleBar.setTitle(getString(R.string.clip_photo));

        cropLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
        findViewById(R.id.iv_back).setOnClickListener(this);
        final TextView tvOk = (TextView) findViewById(R.id.tv_right);
        tvOk.setOnClickListener(this);
        tvOk.setText(getString(R.string.ok));
        tvOk.setVisibility(View.VISIBLE);
        // A "style" extra of "personal" recolours the title bar background orange.
        if ("personal".equals(getIntent().getStringExtra("style"))) {
            findViewById(R.id.bg_titlebar).setBackgroundColor(Color.parseColor("#faa41d"));
        }
        // Any failure to load the image is logged and the screen closes without a result.
        try {
            String photoPath = getIntent().getStringExtra("path");
            Bitmap rawBmp = BitmapLoader.decodeLarge(photoPath);
            Bitmap bmp = ImageFileLoader.fixOrientation(photoPath, rawBmp);
            // A null bitmap from the orientation step ends the screen with no result, as a thrown
            // exception does.
            if (bmp == null) {
                finish();
                return;
            }
            cropLayout.setImageBmp(bmp);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }
}
