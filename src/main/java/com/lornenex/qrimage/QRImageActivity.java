/*
 * Builds an ImageView in code and uses it as the whole screen, showing the bitmap that
 * QrCodeHelper.encode returns for a fixed input.
 */
package com.lornenex.qrimage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import qrcode.QrCodeHelper;

public class QRImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        Bitmap bitmap = QrCodeHelper.encode("");
        imageView.setImageBitmap(bitmap);
        setContentView(imageView);
    }

}
