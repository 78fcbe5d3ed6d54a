/*
 * Shows the article detail layout. finish(View) and more(View) are button handlers; more pops a
 * dialog pinned to the bottom centre that closes on an outside touch.
 */
package com.mivilia.cover.article;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.mivilia.R;

public class CoverArticleDetailActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cover_articlelist_detail);
	}
	public void finish(View view){
		finish();
	}
	public void more(View v){
 		// A new dialog is built on every tap rather than reused.
 		Dialog selectDialog= new Dialog(this,R.style.dialog);
 		selectDialog.setContentView(R.layout.cover_articlelist_detail_dialog);
		Window window=selectDialog.getWindow();
		window.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		selectDialog.setCanceledOnTouchOutside(true);
		selectDialog.show();
	}
	public void weixin_friend(View v){
	}
	
}
