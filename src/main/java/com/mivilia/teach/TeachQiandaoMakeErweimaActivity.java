/*
 * Shows the erweima_content string from the course list's sign-in button as a QR code image,
 * encoded through QrCodeHelper.
 */
package com.mivilia.teach;

import android.os.Bundle;
import android.widget.ImageView;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;

import qrcode.QrCodeHelper;

public class TeachQiandaoMakeErweimaActivity extends DefaultActivity {
	String erweima_content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teach_qiandao_make_erweima);
		// getStringExtra gives null when the extra is absent, and that null is what gets encoded.
		erweima_content = getIntent().getStringExtra("erweima_content");
		((ImageView) findViewById(R.id.code2)).setImageBitmap(QrCodeHelper
				.encode(erweima_content));
	}
}
