/*
 * Camera scan screen that returns the decoded text of a recognised code to the activity that
 * started it, under the extra key erweima_content with RESULT_OK, and then closes.
 */
package com.mivilia.teach;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.mToast;
import com.google.zxing.Result;
import com.zijunlin.zxing.capturescan.CaptureActivity;

public class TeachKechengQiandaoScanActivity extends CaptureActivity {
    String activity_id;


    /**
     * Click handler from the layout that closes the screen without setting a result, so the caller
     * receives a cancelled result.
     */
    @Override
    public void finish(View view) {
        finish();
    }

    /**
     * 查询条形码结果， 回调 ,如果有二位码，进行处理
     */
    @Override
    public void handleDecode(Result result, Bitmap barcode) {

        defaultHandleDecode();
        try {
            String content = result.getText();
            Intent intent = new Intent();
            intent.putExtra("erweima_content", content);
            setResult(RESULT_OK, intent);
            finish();
        } catch (NumberFormatException e) {
            mToast.show(this, this.getResources().getString(R.string.friendlistaddfocusscan_wuxiao_erweima));
            continuePreview();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set first so the title view exists when it is looked up.
        setContentView(R.layout.task_sub_scan);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("签到");
        super.onCreate(savedInstanceState);
    }
}
