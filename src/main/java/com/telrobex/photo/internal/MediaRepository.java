/*
 * Builds an in-memory index of device photos grouped by media-store bucket and shares it through
 * one lazily created instance. init must run first to supply the content resolver. scanMedia loads
 * a map from image id to mini-thumbnail path, then reads every external image row, skipping rows
 * whose file name is blank after spaces are removed or whose path contains a comma, and files each
 * remaining image under its bucket id. The scanned flag makes getBuckets(false) reuse the last
 * scan, while getBuckets(true) clears the buckets and rescans.
 */
package com.telrobex.photo.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 用于管理媒体资源(照片)
 */
public class MediaRepository
{
    final String TAG = MediaRepository.class.getSimpleName();

    Context context;
    ContentResolver resolver;
    /**
     * Maps each image id, as a string, to its thumbnail file path; filled by readThumbnails and
     * read when building each ImageItem.
     */
    HashMap<String, String> thumbnails = new HashMap<String, String>();
    List<HashMap<String, String>> mediaList = new ArrayList<HashMap<String, String>>();
    /**
     * Maps bucket id to bucket; public so PicSelectActivity can clear it.
     */
    public HashMap<String, ImageBucket> buckets = new HashMap<String, ImageBucket>();

    /**
     * Static, so it survives across screens until PicSelectActivity.finish resets it.
     */
    public static boolean scanned = false;

    private static MediaRepository instance;

    private MediaRepository() {
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static MediaRepository getInstance() {
        if (instance == null) {
            instance = new MediaRepository();
        }
        return instance;
    }

    private void queryThumbnails() {
        String[] projection = {
                MediaStore.Images.Thumbnails._ID,
                MediaStore.Images.Thumbnails.IMAGE_ID,
                MediaStore.Images.Thumbnails.DATA };

        Cursor cursor = MediaStore.Images.Thumbnails.queryMiniThumbnails(
                resolver,
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Thumbnails.MINI_KIND,
                projection);
        readThumbnails(cursor);
        cursor.close();
    }

    /**
     * Only the first call takes effect: it stores the application context and the given context's
     * content resolver, and later calls are ignored.
     */
    public void init(Context context) {
        if (this.context == null) {
            this.context = context.getApplicationContext();
            resolver = context.getContentResolver();
        }
    }

    private void readThumbnails(Cursor cursor) {
        // An empty cursor adds nothing; if two rows share an image id, the later path overwrites
        // the earlier one.
        if (cursor.moveToFirst()) {
            int iMageId = cursor .getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            int thumbPathIndex = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
            do {
                int imgId = cursor.getInt(iMageId);
                String photo = cursor.getString(thumbPathIndex);
                thumbnails.put("" + imgId, photo);
            } while (cursor.moveToNext());
        }
    }

    void scanMedia()
    {
        long beginTime = System.currentTimeMillis();
        // Thumbnails are loaded first so that each image row can look up its thumbnail path by id.
        queryThumbnails();

        String IMAGE_ID = MediaStore.Images.Media._ID;
        String BUCKET_ID = MediaStore.Images.Media.BUCKET_ID;
        String PICASSA_ID = MediaStore.Images.Media.PICASA_ID;
        String DATA = MediaStore.Images.Media.DATA;
        String DISPLAY_NAME = MediaStore.Images.Media.DISPLAY_NAME;
        String TITLE = MediaStore.Images.Media.TITLE;
        String SIZE = MediaStore.Images.Media.SIZE;
        String BUCKET_NAME = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;

        String[] projection = {IMAGE_ID, BUCKET_ID, PICASSA_ID, DATA, DISPLAY_NAME, TITLE, SIZE, BUCKET_NAME};
        // A RuntimeException here propagates out of getBuckets; PicSelectActivity catches it and
        // sends the user to app settings.
        Cursor curr = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (curr.moveToFirst())
        {
            int photoIDIndex = curr.getColumnIndexOrThrow(IMAGE_ID);
            int photoPathIndex = curr.getColumnIndexOrThrow(DATA);
            int photoNameIndex = curr.getColumnIndexOrThrow(DISPLAY_NAME);
            int photoTitleIndex = curr.getColumnIndexOrThrow(TITLE);
            int photoSizeIndex = curr.getColumnIndexOrThrow(SIZE);
            int bucketDisplayNameIndex = curr.getColumnIndexOrThrow(BUCKET_NAME);

            int bucketIdIndex = curr.getColumnIndexOrThrow(BUCKET_ID);
            int picasaIdIndex = curr.getColumnIndexOrThrow(PICASSA_ID);

            int maxNumber = curr.getCount();
            do
            {
                boolean error = false;
                try {
                    String picName = curr.getString(photoPathIndex);
                    // Example: "/DCIM/my pic.jpg" gives "mypic", while "/DCIM/.jpg" gives an empty
                    // name and is skipped. A path with no dot, or whose last dot sits before its
                    // last slash, makes substring throw; that is only logged, and the row is kept.
                    picName = picName.substring(picName.lastIndexOf("/") + 1, picName.lastIndexOf(".")).replaceAll(" ","");
                    if (picName.length() <= 0) {
                        error = true; //过滤文件名为空的路径，如 .png .jpg
                    }
                    if (curr.getString(photoPathIndex).contains(",")) {
                        // In a do-while, continue jumps to the moveToNext condition, so a skipped
                        // row still advances the cursor.
                        continue;
                    }
                } catch (Exception e) {
                    Log.d(TAG, "出现了异常图片的地址：cur.getString(photoPathIndex)=" + curr.getString(photoPathIndex));
                }
                if (error) {
                    continue;
                }

                String imageId = curr.getString(photoIDIndex);
                String name = curr.getString(photoNameIndex);
                String path = curr.getString(photoPathIndex);
                String title = curr.getString(photoTitleIndex);
                String size = curr.getString(photoSizeIndex);
                String bucketName = curr.getString(bucketDisplayNameIndex);
                String bucketId = curr.getString(bucketIdIndex);
                String picasaId = curr.getString(picasaIdIndex);

                Log.i(TAG, imageId + ", bucketId: " + bucketId + ", picasaId: " + picasaId
                        + " name:" + name + " path:" + path + " title: " + title
                        + " size: " + size + " bucket: " + bucketName + "---");

                ImageBucket bucket = buckets.get(bucketId);
                // The first row of a bucket creates it and supplies its name.
                if (bucket == null)
                {
                    bucket = new ImageBucket();
                    buckets.put(bucketId, bucket);
                    bucket.images = new ArrayList<>();
                    bucket.name = bucketName;
                }
                bucket.count++;
                ImageItem imageItem = new ImageItem();
                imageItem.imageId = imageId;
                imageItem.imagePath = path;
                // Null when the thumbnail query had no row for this image.
                imageItem.thumbnailPath = thumbnails.get(imageId);
                bucket.images.add(imageItem);
            } while (curr.moveToNext());
        }

        Iterator<Map.Entry<String, ImageBucket>> itr = buckets.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry<String, ImageBucket> entry = itr.next();
            ImageBucket b = entry.getValue();
            Log.d(TAG, entry.getKey() + ", " + b.name + ", " + b.count + " ---------- ");
            for (int i = 0; i < b.images.size(); i++) {
                ImageItem item = b.images.get(i);
                Log.d(TAG, "----- " + item.imageId + ", " + item.imagePath + ", " + item.thumbnailPath);
            }
            // Each bucket's images end up in the reverse of cursor order.
            Collections.reverse(b.images);
        }

        curr.close();
        scanned = true;

        long endTime = System.currentTimeMillis();
        Log.d(TAG, "use time: " + (endTime - beginTime) + " ms");
    }

    public List<ImageBucket> getBuckets(boolean refresh) {
        // refresh clears the buckets before scanning so rows are not added twice; otherwise a scan
        // runs only while scanned is false.
        if (refresh) {
            buckets.clear();
            scanMedia();
        } else if (!refresh && !scanned) {
            scanMedia();
        }
        List<ImageBucket> tmpList = new ArrayList<ImageBucket>();
        ImageBucket cameraBucket = null;
        // Apart from the Camera bucket, the order follows HashMap iteration and is not sorted.
        for (Iterator<Map.Entry<String, ImageBucket>> itr = buckets.entrySet().iterator(); itr.hasNext();) {
            Map.Entry<String, ImageBucket> entry = itr.next();
            ImageBucket b = entry.getValue();
            // The match ignores case, and the Camera bucket is inserted at the front once the loop
            // ends.
            if (!b.name.equalsIgnoreCase("Camera")) {
                tmpList.add(b);
            } else {
                cameraBucket = b;
            }
        }
        if (cameraBucket != null) {
            tmpList.add(0, cameraBucket);
        }
        return tmpList;
    }
}
