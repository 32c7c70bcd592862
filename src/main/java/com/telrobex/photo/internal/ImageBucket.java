/*
 * One media-store folder: its display name, image count and image list.
 */
package com.telrobex.photo.internal;

import java.util.List;

public class ImageBucket {
	public int count = 0;
	public String name;
	public List<ImageItem> images;
}
