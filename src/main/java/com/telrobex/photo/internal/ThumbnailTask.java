/*
 * Decodes one thumbnail on its own thread, trying the thumbnail file first and then a 256-pixel
 * downsample of the full image, and falls back to PicSelectActivity.defaultBitmap. The result is
 * cached under the loader key and posted to the loader's handler for display.
 */
package com.telrobex.photo.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.telrobex.photo.R;

class ThumbnailTask extends Thread {
    Bitmap result;
    final boolean fromThumbFile;
    final ThumbnailLoader loader;
    final String thumbPath;
    final String imagePath;
    final ImageView view;
    final String key;
    final ThumbnailLoader.ThumbnailCallback callback;

    ThumbnailTask(ThumbnailLoader loader, boolean fromThumbFile, String thumbPath, String imagePath, ImageView view, String key, ThumbnailLoader.ThumbnailCallback callback) {
        this.loader = loader;
        this.fromThumbFile = fromThumbFile;
        this.thumbPath = thumbPath;
        this.imagePath = imagePath;
        this.view = view;
        this.key = key;
        this.callback = callback;
    }

    public void run() {
        // Any exception from decoding is swallowed, leaving result null for the fallback below.
        try {
            if (fromThumbFile) {
                this.result = BitmapFactory.decodeFile(this.thumbPath);
                if (this.result == null) {
                    this.result = loader.decodeThumbnail(this.imagePath);
                }
            } else {
                this.result = loader.decodeThumbnail(this.imagePath);
            }
        } catch (Exception e) {
        }
        // The app_name tag records whether a real image loaded: it is set to true, then to false
        // when the fallback is used.
        view.setTag(R.string.app_name, true);
        if (this.result == null) {
            view.setTag(R.string.app_name, false);
            this.result = PicSelectActivity.defaultBitmap;
        }
        Log.e(loader.tag, "-------thumb------" + this.result);
        // When the fallback is not null it is cached too, so later hits on this key show it
        // without retrying the decode.
        loader.cacheBitmap(this.key, this.result);
        loader.handler.post(new ThumbnailPostRunnable(this));
    }
}
