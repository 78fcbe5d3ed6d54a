/*
 * Shows a result screen whose text comes from the launching intent's "msg" extra, and closes it on
 * a button click.
 */
package com.mivilia.bmwticket;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mivilia.R;

public class BMWResultActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bmw_result);
		String message = getIntent().getStringExtra("msg");
		((TextView)findViewById(R.id.message)).setText(message);
	}
	/**
	 * Takes a View so a layout onClick attribute can call it; it ignores the view and calls the
	 * no-argument finish.
	 */
	public void finish (View v){
		finish();
	}
}
