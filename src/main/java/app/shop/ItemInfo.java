/*
 * Plain data holder for one item's ids, counts, text and picture.
 */
package app.shop;

import android.graphics.Bitmap;

public class ItemInfo {
	public int quantity;
	public int itemId;
	public String title;
	public String intro;
	public Bitmap picture;
	public int count;
}
