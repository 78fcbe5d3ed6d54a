/*
 * The constructor makes the TextView clickable and sets this object as its listener, so no other
 * setup is needed. Each click starts a DataLoader bound to the activity. The follow request runs
 * in net(), and suc() updates the button.
 */
package com.mivilia.tool;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

/**
 * The "follow" button of a user: a click sends NetWorkGetter.guanzhu_add(uid, buddyUid), shows
 * the server's message, and marks the button as followed.
 */
public class guanzhu_add implements View.OnClickListener {
	private final TextView view;
	private final int uid;
	private final int buddyUid;
	private final Activity activity;

	public guanzhu_add(TextView view, int uid, int buddyUid, Activity activity) {
		this.view = view;
		this.uid = uid;
		this.buddyUid = buddyUid;
		this.activity = activity;
		view.setClickable(true);
		view.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.guanzhu_add(uid, buddyUid);
			}

			@Override
			public void suc(Object result) {
				if (!tool.isStrEmpty((String) result)) {
					mToast.show(activity, (String) result);
				}
				view.setText(activity.getResources().getString(R.string.attentioned));
				// Turning clicks off after success keeps a second tap from sending the follow
				// request again.
				view.setClickable(false);
			}
		}).client(activity);
	}
}
