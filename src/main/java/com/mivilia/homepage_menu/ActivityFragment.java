/*
 * Lets a Fragment subclass serve as an Activity's whole content: onCreate inflates the fragment's
 * view into the given activity, wires a back button and then runs onActivityCreated by hand.
 * getMyActivity and the intent helpers stand in for the fragment's activity and intent.
 */
package com.mivilia.homepage_menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.mivilia.R;

public class ActivityFragment extends Fragment{
	public Activity activity;
	
	
	Intent intent;
	public Intent getIntent() {
		// Without a stored intent a fresh empty one is returned and not kept, so extras put on it
		// are lost.
		if(intent == null)
			return new Intent();
		return intent;
	}
	public Activity getMyActivity(){
		if(activity != null)
			return activity;
		if(getActivity() != null)
			return getActivity();
		if(getParentFragment() != null)
			return getParentFragment().getActivity();
		return new Activity();
	}
	
	public void onCreate(Activity activity,Bundle savedInstanceState) {
		this.activity = activity;
		// The content view has to be set first so that the back view can be found in the lines
		// below.
		getMyActivity().setContentView(onCreateView(LayoutInflater.from(getMyActivity()), null, savedInstanceState));
		View back = getMyActivity().findViewById(R.id.back);
		if(getMyActivity().getParent() == null){
			back.setVisibility(View.VISIBLE);
			back.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					getMyActivity().finish();
				}
			});
		}
		onActivityCreated(savedInstanceState);
	}
	public ActivityFragment setIntent(Intent intent) {
		this.intent = intent;
		return this;
	}
	public ActivityFragment putExtra(String name,String value) {
		if (intent == null) 
			intent = new Intent();
		intent.putExtra(name,value);
		return this;
	}
}
