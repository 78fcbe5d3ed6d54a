/*
 * Builds intents for IAmHereApplyActivity, each carrying a title plus a form URL and a save URL
 * read from a new network Method object. GoToApply and GoToInvite start the activity straight
 * away. getApplyIntent and qingshaonian_add return the intent instead and set its action to the
 * class's string form.
 */
package com.mivilia.iamhere;

import android.app.Activity;
import android.content.Intent;

import com.mivilia.R;
import com.mivilia.network.Method;

public class IAmHere {
	
	public static void GoToApply(Activity activity){
		// The "form_url" and "save_url" extras select which form the activity loads and where it
		// posts.
		Intent it = new Intent(activity,IAmHereApplyActivity.class);
		it.putExtra("title", "第一线申请");
		Method method = new Method();
		it.putExtra("form_url", method.iamhere_apply);
		it.putExtra("save_url", method.iamhere_apply_save);
		activity.startActivity(it);
	}
	
	public static void GoToInvite(Activity activity){
		Intent it = new Intent(activity,IAmHereApplyActivity.class);
		it.putExtra("title", "第一线邀请");
		Method method = new Method();
		it.putExtra("form_url", method.iamhere_invite);
		it.putExtra("save_url", method.iamhere_invite_save);
		activity.startActivity(it);
	}
	
	/**
	 * Carries the same extras as GoToApply but is returned to the caller instead of being started.
	 */
	public static Intent getApplyIntent(Activity activity){
        Intent it = new Intent(activity,IAmHereApplyActivity.class);
        it.putExtra("title", "第一线申请");
        Method method = new Method();
        it.putExtra("form_url", method.iamhere_apply);
        it.putExtra("save_url", method.iamhere_apply_save);
        // Class.toString() yields "class " followed by the fully qualified name.
        it.setAction(IAmHereApplyActivity.class.toString());
        return it;
	}


	public static Intent qingshaonian_add(Activity activity){
		Intent it = new Intent(activity,IAmHereApplyActivity.class);
		// Here "title" is an int string-resource id, not a String as in the other three methods.
		it.putExtra("title", R.string.sliding_menu_right_younthregister);
		Method method = new Method();
		it.putExtra("form_url", method.qingshaonian_add);
		it.putExtra("save_url", method.qingshaonian_save);
		it.setAction(IAmHereApplyActivity.class.toString());
		return it;
	}
}
