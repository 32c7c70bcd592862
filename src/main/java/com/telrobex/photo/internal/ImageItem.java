package com.telrobex.photo.internal;

import java.io.Serializable;

/**
 * One image of the media store. Serializable, since a bucket's list travels to ImageGridActivity
 * as an intent extra.
 */
public class ImageItem implements Serializable {
    public String imageId;
    /**
     * Null when the media store has no mini thumbnail for the image.
     */
    public String thumbnailPath;
    public String imagePath;
    public boolean isSelected = false;
}
