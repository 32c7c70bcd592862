/*
 * Loads a remote image through GlideImageLoader, either plain or with rounded corners. It then
 * sizes the target ImageView to a given width while keeping the bitmap's aspect ratio. The view is
 * made visible and resized only when the bitmap arrives in the SimpleTarget callback.
 */
package app.common.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.telrobex.base.glide.GlideImageLoader;

public class ImageLoader {


    /**
     * radius goes straight to loadRoundedBitmap; the sizing after load is the same as in the other
     * overload.
     */
    public static void loadImage(Context context, String imageUrl, int radius, ImageView imageView, int viewWidth) {
        GlideImageLoader.loadRoundedBitmap(context, imageUrl, radius, new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> c_) {
                imageView.setVisibility(View.VISIBLE);
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                // Integer arithmetic scales the height by the same factor as the width. For
                // example, a 540×300 bitmap in a 1080-wide view gets height 1080*300/540 = 600.
                int newHeight = (viewWidth * bitmapHeight) / bitmapWidth;
                ViewGroup.LayoutParams ps = imageView.getLayoutParams();
                ps.height = newHeight;
                ps.width = viewWidth;
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    public static void loadImage(Context context, String imageUrl, ImageView imageView, int viewWidth) {
        GlideImageLoader.loadBitmap(context, imageUrl, new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> c_) {
                imageView.setVisibility(View.VISIBLE);
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                // Same aspect-preserving height as the rounded overload; the layout params object
                // is changed in place before the bitmap is set.
                int newHeight = (viewWidth * bitmapHeight) / bitmapWidth;
                ViewGroup.LayoutParams ps = imageView.getLayoutParams();
                ps.height = newHeight;
                ps.width = viewWidth;
                imageView.setImageBitmap(bitmap);
            }
        });
    }
}
