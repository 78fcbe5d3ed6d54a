/*
 * Builds a full-screen popup with album, camera and cancel entries, and all three report to the
 * single click listener passed in, which must tell them apart by view id. The focus and
 * outside-touch setters are overridden to call update(), so changes made while the popup is
 * showing take effect at once; the VIP activities rely on this when they make it non-focusable
 * after opening it.
 */
package com.lornenex.mivilia.vip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivilia.R;

public class TakePicturePop extends PopupWindow {
    private static final String TAG = "TakePicturePop";
    private TextView camera, album,cancle;
    private Context context;
    private View contentView;
    public TakePicturePop(Context c, View.OnClickListener onClick){
        context = c;
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_take_picture, null, false);
        album = (TextView) contentView.findViewById(R.id.album);
        camera = (TextView) contentView.findViewById(R.id.camera);
        cancle = (TextView) contentView.findViewById(R.id.cancle);
        album.setOnClickListener(onClick);
        camera.setOnClickListener(onClick);
        cancle.setOnClickListener(onClick);

        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Semi-transparent black backdrop that covers the screen behind the three choices.
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        update();
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        update();
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        update();
    }
}
