package com.mivilia.photobig;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.mivilia.MulitPointTouchListener;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.io.File;

/**
 * Shows one picture full screen, to drag and zoom: the URL in the extra "bitmap", or else the
 * picture that BitmapUtil.saveBmpToSd saved as photo.png.
 */
public class PhotoBigActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_big);
		ImageView imageView = (ImageView) findViewById(R.id.imageView1);
		imageView.setOnTouchListener(new MulitPointTouchListener());
		String url = getIntent().getStringExtra("bitmap");
		if (url != null) {
			xutilsBitmap.downImg(imageView, url, R.drawable.loads);
		} else {
			File file = BitmapUtil.getSdFile("photo.png");
			if (file.exists()) {
				imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
			}
		}
	}
}
