/*
 * A scanner screen that reads a code, expects it to hold a whole-number user id, and submits it
 * with the activity_id extra through activity_qiandao_add. On an unreadable code, a loader error
 * or a network error, it shows a toast and resumes the preview so the user can scan again. On
 * success it shows a toast and finishes, returning to the applicant list, which reloads in its
 * onResume.
 */
package com.mivilia.task;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.google.zxing.Result;
import com.zijunlin.zxing.capturescan.CaptureActivity;

public class ActivityQiandaoAddActivity extends CaptureActivity {
    String activity_id ;

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        defaultHandleDecode();
        int uid = 0;
        try {
            // For example, "1234" parses, while "abc", " 12" or a number beyond the int range
            // throws and is rejected.
            uid = Integer.parseInt(rawResult.getText());
        }catch (NumberFormatException e){
            mToast.show(ActivityQiandaoAddActivity.this, getResources().getString(R.string.friendlistaddfocusscan_wuxiao_erweima));
            continuePreview();
            return;
        }
        // A final copy is needed because the anonymous callback below captures it.
        final int uid2 = uid;
        new DataLoader(){
            @Override
            public void error() {
                mToast.error(ActivityQiandaoAddActivity.this);
                continuePreview();
            }

            @Override
            public void network_error(NetWorkError data) {
                mToast.show(ActivityQiandaoAddActivity.this, data.message);
                continuePreview();
            }
        }.setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                // The id is sent as the parsed number turned back into text, so a code of "0042"
                // is sent as "42".
                return NetWorkGetter.activity_qiandao_add(activity_id, uid2+"");
            }

            @Override
            public void suc(Object data) {
                mToast.show(ActivityQiandaoAddActivity.this, getResources().getString(R.string.activity_qiandao_success));
                finish();
            }
        }).client(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the id is set before scanning can start.
        activity_id = getIntent().getStringExtra("activity_id");
        setContentView(R.layout.cover_friendlist_addfocus_scan);
        ((TextView)findViewById(R.id.title)).setText(getResources().getString(R.string.activity_qiandao));
        findViewById(R.id.more).setVisibility(View.GONE);
        super.onCreate(savedInstanceState);
    }

}
