/*
 * Holds the footer row built for viewType 1 and looks up its but_logout view once, when the holder
 * is created.
 */
package com.mivilia.cover.personsetting.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivilia.R;

public class CoverPersonSettingInfoLogoutViewHolder extends RecyclerView.ViewHolder {
	private View but_logout;
	public CoverPersonSettingInfoLogoutViewHolder(View itemView) {
		super(itemView);
		but_logout=itemView.findViewById(R.id.but_logout);
	}
}
