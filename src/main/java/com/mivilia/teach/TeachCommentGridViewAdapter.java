/*
 * Fills the grid of attachments for one comment. Each cell downloads pic_small into its image,
 * tags the image with pic_big and shows the quan overlay only when the entry has a video_file.
 * Tapping a video cell opens that link in a player through the activity given to the constructor.
 * Cells are recycled with a ViewHolder kept in the view's tag.
 */
package com.mivilia.teach;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class TeachCommentGridViewAdapter extends ListBaseAdapter
{

	/**
	 * Used only to start the player intent from a cell tap.
	 */
	Activity activity;
	public TeachCommentGridViewAdapter(List<TeachComment_line_piclist_line> bean, Activity activity)
	{
		super(bean);
		this.activity=activity;
	}

	@Override
	public int getCount()
	{
		Log.e("getCount","getCount()");
		return super.getCount();
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.teach_commentgridview_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else
			holder = (ViewHolder) convertView.getTag();
		final TeachComment_line_piclist_line temp = (TeachComment_line_piclist_line) getItem(position);
		xutilsBitmap.downImg(holder.imageView, temp.pic_small, R.drawable.loads);
		// The large picture link is kept on the view's tag but not read in this adapter.
		holder.imageView.setTag(temp.pic_big);
		holder.quan.setVisibility(tool.isStrEmpty(temp.video_file)?View.GONE:View.VISIBLE);
		// The listener is set only for video entries. Other entries clear any listener left from
		// an earlier binding.
		if(!tool.isStrEmpty(temp.video_file)){
			holder.imageView.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					Uri mVideoUri = Uri.parse(temp.video_file);
					// The explicit video/mp4 type limits the offered apps to video players; if
					// none can handle it, startActivity throws ActivityNotFoundException.
					intent.setDataAndType(mVideoUri,
						"video/mp4");
					activity.startActivity(intent);
				}
			});	
		}else{
			holder.imageView.setOnClickListener(null);
			// Setting a listener earlier made the view clickable, so a recycled cell is made
			// non-clickable again and its touches go to the grid instead.
			holder.imageView.setClickable(false);
		}
		
		
		return convertView;
	}

	class ViewHolder
	{
		ImageView imageView,quan;
		public ViewHolder(View convertView)
		{
			imageView = (ImageView) convertView.findViewById(R.id.imageView);
			quan = (ImageView) convertView.findViewById(R.id.quan);
		}
	}
	
}
