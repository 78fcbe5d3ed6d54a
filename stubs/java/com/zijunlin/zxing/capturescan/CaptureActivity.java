// Stand-in for zijunlin's ZXing capture screen (not served by Maven Central; the camera is not rebuilt): shows its layout; a decode returns the text as "result".
package com.zijunlin.zxing.capturescan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.Result;
import com.lornenex.supers.DefaultActivity;

public class CaptureActivity extends DefaultActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Offers the photo library as a source as well; the stand-in has no capture view to change. */
    public void setLibrary(boolean library) {
    }

    /** Called with each decoded code; the default returns its text to the caller. */
    public void handleDecode(Result result, Bitmap barcode) {
        setResult(RESULT_OK, new Intent().putExtra("result", result.getText()));
        finish();
    }

    /** The library's own steps after a decode (beep, vibrate, pause the preview); without a camera there are none. */
    public void defaultHandleDecode() {
    }

    /** Resumes scanning after a decode; without a camera there is nothing to resume. */
    public void continuePreview() {
    }
}
