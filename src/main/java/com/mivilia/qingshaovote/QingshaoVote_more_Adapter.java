/*
 * Binds QingshaoVote_line items to qingshao_vote_more_line rows, reusing rows the list hands back.
 * Each avatar loads from touxiang through xutilsBitmap.
 */
package com.mivilia.qingshaovote;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

/**
 * The experience letters of a youth team: author avatar (its uid for more_usercenter), title,
 * introduction, time and reply count.
 */
public class QingshaoVote_more_Adapter extends ListBaseAdapter {

	public QingshaoVote_more_Adapter(List<QingshaoVote_line> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qingshao_vote_more_line, null);
		}
		// The title joins realname and arc_name with a colon, so name A and article B read "A:B".
		// A null part shows as the text null through string concatenation.
		QingshaoVote_line item = (QingshaoVote_line) getItem(position);
		ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
		xutilsBitmap.downImg(icon, item.touxiang, 0);
		// The picture and the tag are both set on every call, so a recycled row never keeps the
		// previous author's uid. A click handler on the icon reads the uid straight from the tag.
		icon.setTag(item.uid);
		((TextView) convertView.findViewById(R.id.title)).setText(item.realname + ":" + item.arc_name);
		((TextView) convertView.findViewById(R.id.content)).setText(item.arc_intro);
		((TextView) convertView.findViewById(R.id.time)).setText(item.arc_addtime);
		((TextView) convertView.findViewById(R.id.replynum)).setText(item.arc_replynum);
		return convertView;
	}
}
