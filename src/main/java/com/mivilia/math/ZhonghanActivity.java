/*
 * Shows a page in a WebView. Its address is the "url" extra with a scaled screen size appended:
 * the height in landscape, or the width plus "&size=small" in portrait. The mode flag switches
 * between two views, mode 2 adds "&order=1", and the button text toggles between the top_score and
 * top_ranking strings. onConfigurationChanged reloads with the same rules when the orientation
 * changes, so mode() and that method must build matching URLs.
 */
package com.mivilia.math;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.mivilia.R;
import com.mivilia.User;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class ZhonghanActivity extends Activity {

	String BaseUrl;
	int width,height;
	public void back(View v) {
		finish();
	}
	WebView wv;
	/**
	 * 1 loads the plain URL; 2 adds "&order=1".
	 */
	int mode = 1;
	public void mode(View v){
		if(mode==1){
			mode=2;
			Button bt=(Button)v;
			bt.setBackgroundResource(R.drawable.fanhui);
			bt.setText(getResources().getString(R.string.top_score));
			// If the orientation is neither landscape nor portrait, no URL loads here, yet mode
			// and the button text have already switched.
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				Log.d("orient", "now the screen orient is landscape");
				wv.loadUrl(BaseUrl+height+"&order=1");
			}else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
				Log.d("orient", "now the screen orient is portrait");
				wv.loadUrl(BaseUrl+width+"&order=1&size=small");	
			}
			
		}else if (mode==2) {
			mode=1;
			Button bt=(Button)v;
			bt.setBackgroundResource(R.drawable.fanhui);
			bt.setText(getResources().getString(R.string.top_ranking));
			if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				Log.d("orient", "now the screen orient is landscape");
				wv.loadUrl(BaseUrl+height);
			}else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
				Log.d("orient", "now the screen orient is portrait");
				wv.loadUrl(BaseUrl+width+"&size=small");	
			}


		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {  
        super.onConfigurationChanged(newConfig);  
        Log.i("--Main--", "onConfigurationChanged");  
         
		//检测屏幕的方向：纵向或横向
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.e("==", "当前屏幕为横屏");
			if (mode==1) {
				// Landscape appends the scaled height, while portrait appends the width plus
				// "&size=small". The mode-2 URLs here match those built in mode().
				wv.loadUrl(BaseUrl+height);	
			}else if (mode==2) {
				wv.loadUrl(BaseUrl+height+"&order=1");
			}
			
		}else{
			// This else covers every non-landscape orientation, whereas mode() and onCreate test
			// for portrait explicitly.
			Log.e("==", "当前屏幕为竖屏");
			if (mode==1) {
				wv.loadUrl(BaseUrl+width+"&size=small");	
			}else if (mode==2) {
				wv.loadUrl(BaseUrl+width+"&order=1&size=small");	
			}
			
		}
		
    }  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both steps apply in turn and are driven by height alone: 1920x1080 becomes 1440x810
		// after the first step, then 964x542 after the second; a height of 900 only gets the 0.67
		// step; 800 stays unchanged.
		width=User.screenWidth;
		this.height=User.screenHeight;
		if(this.height>1000){
			this.height=(int) (this.height*0.75);
			width=(int) (width*0.75);
		}
		if(this.height>825){
			this.height=(int) (this.height*0.67);
			width=(int) (width*0.67);
		}
		
		setContentView(R.layout.mathcenter_zhonghan);
		// The size number is appended straight onto this value, so the passed url has to end where
		// that number belongs.
		BaseUrl = getIntent().getStringExtra("url");
		wv=(WebView) findViewById(R.id.webView1);
		WebSettings ws=wv.getSettings();
		// A wide viewport and JavaScript are enabled, with the default zoom set to FAR, before the
		// first load.
		ws.setUseWideViewPort(true);
		ws.setJavaScriptEnabled(true);
		wv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.d("orient", "now the screen orient is landscape");
			wv.loadUrl(BaseUrl+this.height);
		}else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
			Log.d("orient", "now the screen orient is portrait");
			wv.loadUrl(BaseUrl+width+"&size=small");	
		}
	}
}
