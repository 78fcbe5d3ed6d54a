/*
 * Fills each comment row with the avatar downloaded from touxiang and the name, text and time. It
 * also fills a nested grid of the comment's pictures and videos. The reply icon pinglun is tagged
 * with "comment_pid,uid", for example "12,34", for a click handler to split. The grid gets a new
 * TeachCommentGridViewAdapter on every bind, so a recycled row never keeps another comment's
 * attachments.
 */
package com.mivilia.teach;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.lornenex.view.mGridView;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class TeachCommentListAdapter extends ListBaseAdapter
{

    /**
     * Passed to each nested grid adapter so its video cells can start a player.
     */
    Activity activity;
	public TeachCommentListAdapter(List<TeachComment_line> bean, Activity activity)
	{
		super(bean);
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        Log.e("getCount", "getCount()");
        return super.getCount();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.teach_commentlist_line, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

		final TeachComment_line temp = (TeachComment_line) getItem(position);
		// 0 means no placeholder image while the avatar loads.
		xutilsBitmap.downImg(holder.icon, temp.touxiang,0);
		holder.name.setText(temp.realname);
		holder.comment_content.setText(temp.comment_content);
		holder.comment_addtime.setText(temp.comment_addtime);
		holder.pinglun.setTag(temp.comment_pid+","+temp.uid);

		// file_pic_list is passed as is.
		TeachCommentGridViewAdapter adapter = new TeachCommentGridViewAdapter(temp.file_pic_list,activity);
		holder.mGridView.setAdapter(adapter);
		return convertView;
	}

	class ViewHolder
	{
		ImageView icon;TextView name,comment_content,comment_addtime;ImageView pinglun;
		mGridView mGridView;
		public ViewHolder(View convertView){
			icon=(ImageView) convertView.findViewById(R.id.icon);
			name=(TextView) convertView.findViewById(R.id.name);
			comment_content=(TextView) convertView.findViewById(R.id.comment_content);
			comment_addtime=(TextView) convertView.findViewById(R.id.comment_addtime);
			pinglun=(ImageView) convertView.findViewById(R.id.pinglun);
			mGridView=(mGridView) convertView.findViewById(R.id.mGridView);
		}
	}

}
