/*
 * Fills teach_commentgridview_line cells from Ask_line items. The small picture is shown, while
 * the big picture's address rides on the image view's tag for whatever handles the tap.
 */
package com.mivilia.teach;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

/**
 * The pictures of a question (its top grid); an entry with a video shows the video overlay.
 */
public class AskGridviewAdapter extends ListBaseAdapter {

	Activity activity;

	public AskGridviewAdapter(List<Ask_line> list, Activity activity) {
		super(list);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teach_commentgridview_line, null);
		}
		Ask_line temp = (Ask_line) getItem(position);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
		xutilsBitmap.downImg(imageView, temp.pic_small, R.drawable.loads);
		imageView.setTag(temp.pic_big);
		// The quan overlay shows only when tool.isStrEmpty finds video_file non-empty. Setting it
		// both ways matters, since a recycled cell may come from a video entry.
		convertView.findViewById(R.id.quan).setVisibility(tool.isStrEmpty(temp.video_file) ? View.GONE : View.VISIBLE);
		return convertView;
	}
}
