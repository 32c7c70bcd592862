/*
 * Backs a photo-picking grid: getView binds or recycles a cell, asks ThumbnailLoader to fill its
 * image asynchronously, and draws the selected mark from selectedPaths. selectedPaths is the
 * record of selection, seeded from BitmapLoader.paths at construction and read by both binding and
 * click handling. Clicks toggle membership within maxSelect, report the new size to the listener
 * and post what-codes to the caller's Handler: 1 after an addition, 0 when a new pick is refused
 * at the cap. imageLoadCallback shows a bitmap only if its path still matches the cell's tag.
 */
package com.telrobex.photo.internal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telrobex.photo.R;
import com.telrobex.photo.image.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid image adapter
 */
public class ImageGridAdapter extends BaseAdapter{
    final String logTag = ImageGridAdapter.class.getSimpleName();
    ThumbnailLoader imageLoader;
    Activity activity;
    List<ImageItem> items;

    private OnSelectionChangeListener listener = null;
    public List<String> selectedPaths = new ArrayList<>();
    private int selectedCount = 0;
    /**
     * Default cap, kept when the constructor receives zero or a negative max.
     */
    private int maxSelect=9;
    private Handler handler;

    public ImageGridAdapter(Activity act, List<ImageItem> objects,Handler handler,int max) {
        this.activity = act;
        this.items = objects;
        imageLoader = new ThumbnailLoader();
        this.handler=handler;
        // Paths already in BitmapLoader.paths start out selected and count toward maxSelect from
        // the first bind.
        this.selectedPaths.addAll(BitmapLoader.paths);
        if(max>0){
            this.maxSelect = max;
        }
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the grid shows no cells.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // Child views are looked up once per new cell; recycled cells reuse the ViewHolder stored
        // as the view tag.
        if (convertView == null) {
            holder = new ViewHolder();

            view = View.inflate(activity, R.layout.item_image_grid, null);
            holder.image = (ImageView) view.findViewById(R.id.image);
            holder.selectedMark = (ImageView) view.findViewById(R.id.isselected);
            holder.label = (TextView) view.findViewById(R.id.item_image_grid_text);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // The tag records the path this ImageView is meant to show; imageLoadCallback checks it,
        // so a late bitmap for an earlier position is dropped after the cell is recycled.
        holder.image.setTag(items.get(position).imagePath);

        ImageItem imageItem = items.get(position);

        imageLoader.display(holder.image, imageItem.thumbnailPath, imageItem.imagePath, imageLoadCallback);

        final  String imagePath = items.get(position).imagePath;
        // Both branches set the mark and the label, since a recycled cell may still show the
        // previous item's state.
        if (selectedPaths.contains(imagePath)) {
            holder.selectedMark.setImageResource(R.mipmap.icon_data_select);
            holder.label.setBackgroundResource(R.drawable.bgd_relatly_line);
        } else {
            holder.selectedMark.setImageResource(0);
            holder.label.setBackgroundColor(0x00000000);
        }

        final ViewHolder viewHolder = holder;
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Boolean false under the R.string.app_name key refuses the pick with a prompt;
                // with no tag the click proceeds, and a tag that is present must be a Boolean for
                // the cast to work.
                Object tag = v.getTag(R.string.app_name);
                if(tag!=null && !(boolean)tag){
                    Toast.makeText(activity, R.string.nofile_prompt, Toast.LENGTH_SHORT).show();
                    return;
                }
                final String imagePath = items.get(position).imagePath;
                // Below the cap a click toggles: with maxSelect 9 and 3 chosen, a new path is
                // added, the listener gets 4 and message 1 is posted; a chosen path is removed
                // instead, the listener gets 2 and nothing is posted.
                if (selectedPaths.size() < maxSelect) {
                    imageItem.isSelected = !selectedPaths.contains(imagePath);
                    if (imageItem.isSelected) {
                        viewHolder.selectedMark.setImageResource(R.mipmap.icon_data_select);
                        viewHolder.label.setBackgroundResource(R.drawable.bgd_relatly_line);
                        selectedCount++;
                        selectedPaths.add(imagePath);
                        if (listener != null) listener.onSelectionChanged(selectedPaths.size());
                        Message.obtain(handler,1).sendToTarget();
                    } else if (!imageItem.isSelected) {
                        viewHolder.selectedMark.setImageResource(-1);
                        viewHolder.label.setBackgroundColor(0x00000000);
                        selectedCount--;
                        selectedPaths.remove(imagePath);
                        if (listener != null) listener.onSelectionChanged(selectedPaths.size());
                    }
                } else {
                    // At the cap only removal works: with 9 of 9 chosen, a new path is refused by
                    // posting message 0, while a chosen one is removed, leaving 8.
                    if (!selectedPaths.contains(imagePath)) {
                        Message.obtain(handler,0).sendToTarget();
                    } else {
                        imageItem.isSelected = false;
                        viewHolder.selectedMark.setImageResource(-1);
                        viewHolder.label.setBackgroundColor(0x00000000);
                        selectedCount--;
                        selectedPaths.remove(imagePath);
                        if (listener != null) listener.onSelectionChanged(selectedPaths.size());
                    }
                }

            }
        });

        return view;
    }

    /**
     * Caches the cell's three child views so binding skips repeated lookups.
     */
    class ViewHolder {
        private ImageView image;
        private ImageView selectedMark;
        private TextView label;
    }

    /**
     * params[0] is read as the requested path; a mismatch with the view's tag means the view was
     * rebound, so the bitmap is logged and discarded.
     */
    ThumbnailLoader.ThumbnailCallback imageLoadCallback = new ThumbnailLoader.ThumbnailCallback() {
        @Override
        public void onLoaded(ImageView imageView, Bitmap bmp, Object... params) {
            if (imageView != null && bmp != null) {

                String path = (String) params[0];
                if (path != null && path.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bmp);
                } else {
                    Log.e(logTag,"callback, bmp not match");
                }
            } else {
                Log.e(logTag,"callback, bmp null");
            }
        }
    };

    public void setListener(OnSelectionChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Receives selectedPaths.size() after a selection change.
     */
    public interface OnSelectionChangeListener {
        void onSelectionChanged(int selectionCount);
    }
}
