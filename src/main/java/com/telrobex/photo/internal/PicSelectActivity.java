/*
 * Lists photo buckets from MediaRepository in a grid and opens ImageGridActivity for the tapped
 * bucket, forwarding the "single" and "limitNumber" extras and the bucket's image list. When that
 * grid returns RESULT_OK under request code 2001, this screen also returns RESULT_OK, relaying the
 * "path" extra in single mode, and finishes. Every finish resets the repository, so the next visit
 * rescans the media store.
 */
package com.telrobex.photo.internal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.telrobex.base.activity.BaseActivity;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.photo.R;

import java.io.Serializable;
import java.util.List;

/**
 * 图片选择器
 */
public class PicSelectActivity extends BaseActivity
{
    /**
     * Static fallback that ThumbnailTask shows when a thumbnail cannot be decoded; it is null
     * until initView runs.
     */
    public static Bitmap defaultBitmap;
    BucketAdapter adapter;

    List<ImageBucket> buckets;
    GridView gridView;
    MediaRepository mediaRepository;
    /**
     * Set only when a bucket is tapped, which always happens before a 2001 result can arrive.
     */
    private boolean single;

    @Override
    public void finish() {
        super.finish();
        MediaRepository.scanned = false;
        MediaRepository.getInstance().buckets.clear();
        MediaRepository.getInstance().mediaList.clear();
        MediaRepository.getInstance().thumbnails.clear();
    }
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_image_bucket;
    }

    @Override
    public void initView()
    {
        ((TextView)findViewById(android.R.id.title)).setText(getString(R.string.photo_album));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PicSelectActivity.this.finish();
            }
        });

        mediaRepository = MediaRepository.getInstance();
        mediaRepository.init(getApplicationContext());

        try {
            // If the scan throws, buckets stays null and the user is sent to app settings with a
            // storage-permission message.
            buckets = mediaRepository.getBuckets(false);
        } catch (RuntimeException runtimeException) {
            ToastUtils.show(getString(R.string.require_write_storage_permission));
            JumpHelper.openAppSettings((Context) this);
        }
        defaultBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_default);
        gridView = ((GridView) findViewById(R.id.gridview));
        adapter = new BucketAdapter(this, buckets);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent(PicSelectActivity.this, ImageGridActivity.class);
                single = getIntent().getBooleanExtra("single", false);
                intent.putExtra("single", single);
                // The limit defaults to 9, the same default ImageGridActivity uses.
                intent.putExtra("limitNumber", getIntent().getIntExtra("limitNumber", 9));
                // The bucket's list is passed as a Serializable extra; ImageGridActivity reads it
                // back under "imagelist".
                intent.putExtra("imagelist", (Serializable) buckets.get(position).images);
                startActivityForResult(intent, 2001);
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode) {
            case 2001:
                if (resultCode == RESULT_OK && requestCode == 2001) {
                    // In multi-pick mode no data is attached; the picked paths are in
                    // BitmapLoader.paths.
                    if (single){
                        String photoPath = data.getStringExtra("path");
                        Intent intent = new Intent();
                        intent.putExtra("path", photoPath);
                        setResult(RESULT_OK, intent);
                    } else {
                        setResult(RESULT_OK);
                    }
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up views by id.
        setContentView(R.layout.activity_image_bucket);
        initData();
        initView();
    }

}
