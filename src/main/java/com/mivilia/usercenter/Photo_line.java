/*
 * Album entry holding a photo URL and an optional bitmap. PhotoAdpter draws the bitmap and falls
 * back to a placeholder when it is null.
 */
package com.mivilia.usercenter;

import android.graphics.Bitmap;

import com.mivilia.bean.BaseBean;

// 个人相册  是 每一组 的集合
public class Photo_line extends BaseBean {
    public String photo_url;
    public Bitmap photo_bitmap;

    @Override
    public String toString() {
        return "Photo_line [photo_url=" + photo_url + ", photo_bitmap="
                + photo_bitmap + "]";
    }

}
