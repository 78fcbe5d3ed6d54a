/*
 * Hosts three embedded activities for one sid inside a frame and switches which one is visible.
 * Children are added in a fixed order (landscape scores at index 0, portrait scores at 1, ranking
 * at 2), and every visibility call relies on those indexes. isChengji records whether a score view
 * (true) or the ranking (false) is showing; mode flips it, while orientation picks between the two
 * score views and calls PaimingActivity's heng or shu.
 */
package com.mivilia.math.team;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.mivilia.R;
import com.mivilia.tool.viewTool;

public class TeamActivity extends Activity{
	LocalActivityManager mlam ;
	FrameLayout frame;
	int sid;
	/**
	 * Starts true, so the first screen is the score view that matches the current orientation.
	 */
	boolean isChengji = true;
	
	public void back(View v){
		this.finish();
	}
	/**
	 * Button handler that toggles between scores and ranking; the label it sets names the view the
	 * next press will show.
	 */
	public void mode(View v){
		if(isChengji){
			frame.getChildAt(0).setVisibility(View.GONE);
			frame.getChildAt(1).setVisibility(View.GONE);
			frame.getChildAt(2).setVisibility(View.VISIBLE);
			v.setBackgroundResource(R.drawable.findfans);
			((Button)v).setText(getResources().getString(R.string.top_score));
		}else{
			if (this.getResources().getConfiguration().orientation == 
					Configuration.ORIENTATION_LANDSCAPE) {
				frame.getChildAt(0).setVisibility(View.VISIBLE);
				frame.getChildAt(1).setVisibility(View.GONE);
			} else if (this.getResources().getConfiguration().orientation == 
					Configuration.ORIENTATION_PORTRAIT) {
				frame.getChildAt(0).setVisibility(View.GONE);
				frame.getChildAt(1).setVisibility(View.VISIBLE);
			}
			frame.getChildAt(2).setVisibility(View.GONE);
			v.setBackgroundResource(R.drawable.findfans);
			((Button)v).setText(getResources().getString(R.string.top_ranking));
		}
		// Flipped only after the branch, because the branch reads the old value.
		isChengji = isChengji?false:true;
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(newConfig.orientation ==Configuration.ORIENTATION_LANDSCAPE){
			// In ranking mode the score views stay hidden; only the ranking is told about the new
			// orientation.
			if(isChengji){
				frame.getChildAt(0).setVisibility(View.VISIBLE);
				frame.getChildAt(1).setVisibility(View.GONE);
			}
			PaimingActivity.heng();
		}else{
			if(isChengji){
				frame.getChildAt(0).setVisibility(View.GONE);
				frame.getChildAt(1).setVisibility(View.VISIBLE);
			}
			PaimingActivity.shu();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sid = getIntent().getIntExtra("sid", 0);
		
		// Embedded activities attach to the parent when this activity is itself hosted, and to
		// this activity otherwise. dispatchCreate must run before activity2view starts them.
		mlam = new LocalActivityManager(getParent(), false);
		if(this.getParent()==null)
			mlam = new LocalActivityManager(this, false);
		mlam.dispatchCreate(savedInstanceState);
		
		setContentView(R.layout.mathcenter_team);
		frame = (FrameLayout) findViewById(R.id.fl);
		frame.addView(viewTool.activity2view(mlam,new Intent(this,Chengji_hengActivity.class).putExtra("sid", sid)));
		frame.addView(viewTool.activity2view(mlam,new Intent(this,ChengjiShuActivity.class).putExtra("sid", sid)));
		frame.addView(viewTool.activity2view(mlam,new Intent(this,PaimingActivity.class).putExtra("sid", sid)));
		if (this.getResources().getConfiguration().orientation == 
				Configuration.ORIENTATION_LANDSCAPE) {
			if(isChengji){
				frame.getChildAt(0).setVisibility(View.VISIBLE);
				frame.getChildAt(1).setVisibility(View.GONE);
			}
			PaimingActivity.heng();
		} else if (this.getResources().getConfiguration().orientation == 
				Configuration.ORIENTATION_PORTRAIT) {
			if(isChengji){
				frame.getChildAt(0).setVisibility(View.GONE);
				frame.getChildAt(1).setVisibility(View.VISIBLE);
			}
			PaimingActivity.shu();
		}
		// The ranking starts hidden, to match isChengji starting as true.
		frame.getChildAt(2).setVisibility(View.GONE);
	}

}
