/*
 * Holds the views of one settings row, looked up once in the constructor, so binding code reads
 * fields instead of calling findViewById each time.
 */
package com.mivilia.cover.personsetting.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;

public class CoverPersonSettingInfoViewHolder extends RecyclerView.ViewHolder {
	public View tableRow1;
	public TextView title;
	public TextView value;
	public View info;
	public ImageView usertouxiang;
	public ImageView jiantou;
	public View jiange;
	public CoverPersonSettingInfoViewHolder(View itemView) {
		super(itemView);
		tableRow1 = itemView
				.findViewById(R.id.tableRow1);
		title = (TextView) itemView.findViewById(R.id.title);
		value = (TextView) itemView.findViewById(R.id.value);
		// info and tableRow1 both refer to the same R.id.tableRow1 view.
		info = itemView.findViewById(R.id.tableRow1);
		usertouxiang=(ImageView) itemView.findViewById(R.id.user_touxiang);
		jiantou=(ImageView)itemView.findViewById(R.id.jiantou);
		jiange=itemView.findViewById(R.id.jiange);
	}
}
