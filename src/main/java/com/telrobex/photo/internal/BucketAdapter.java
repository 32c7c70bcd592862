package com.telrobex.photo.internal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrobex.photo.R;

import java.util.List;

/**
 * The album grid of PicSelectActivity: each cell shows the album's first image and its name with
 * the number of images. A null list shows no cells.
 */
public class BucketAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<ImageBucket> buckets;
    private final ThumbnailLoader imageLoader = new ThumbnailLoader();

    public BucketAdapter(Activity activity, List<ImageBucket> buckets) {
        this.activity = activity;
        this.buckets = buckets;
    }

    @Override
    public int getCount() {
        return buckets == null ? 0 : buckets.size();
    }

    @Override
    public Object getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(activity, R.layout.item_image_grid, null);
        }
        ImageView cover = view.findViewById(R.id.image);
        TextView label = view.findViewById(R.id.item_image_grid_text);

        ImageBucket bucket = buckets.get(position);
        label.setText(bucket.name + "(" + bucket.count + ")");

        if (bucket.images == null || bucket.images.isEmpty()) {
            cover.setTag(null);
            cover.setImageBitmap(PicSelectActivity.defaultBitmap);
            return view;
        }
        ImageItem first = bucket.images.get(0);
        // The view is tagged with the path it waits for, so a bitmap that comes back after the
        // cell was reused for another album is dropped.
        cover.setTag(first.imagePath);
        imageLoader.display(cover, first.thumbnailPath, first.imagePath, new ThumbnailLoader.ThumbnailCallback() {
            @Override
            public void onLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
                if (bitmap != null && params[0] != null && params[0].equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
        return view;
    }
}
