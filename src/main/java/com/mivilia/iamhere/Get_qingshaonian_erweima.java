/*
 * Holds a user id, a code name and two picture URLs, with Bitmap slots for loaded images.
 */
package com.mivilia.iamhere;

import android.graphics.Bitmap;

public class Get_qingshaonian_erweima {
    public String uid;
    public String erweima_name;
    
    public Bitmap guanggao_pic;
    /**
     * The JSON parser fills only the URL and text fields, never these Bitmaps.
     */
    public Bitmap baoming_top_pic;
    
    public String guanggao_picUrl;
    public String baoming_top_picUrl;
}
