/*
 * Binds each comment row of the list in BoBaoCommentListActivity, reusing recycled row views
 * through a ViewHolder kept in the view tag. A row shows the commenter, the time, the comment text
 * and its ding and cai counts, plus an optional quoted item. With a quoted picture the picture
 * block is shown, and without one a plain quoted text line takes its place. getView tags the
 * comment and show buttons with the row position and the avatar with the uid, and the activity
 * reads those tags back in comment, show and cover. Tapping the quoted picture or quoted text
 * calls toCommentActivity, which opens either BoBaoCommentActivity or UsercenterAddActivity.
 */
package com.mivilia.bobao;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ArrowKeyMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.lornenex.view.EllipsizingTextView;
import com.mivilia.R;
import com.mivilia.usercenter.UsercenterAddActivity;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UsercenterRoundImageView;

import java.util.List;

public class BoBaoCommentListAdapter extends ListBaseAdapter{
public int pos=-1;
	boolean is_touch;
	/**
	 * Used to start the screens opened from row taps.
	 */
	Activity activity;
	/**
	 * is_touch is only stored here; getView does not read it.
	 */
	public BoBaoCommentListAdapter(List<BoBao> source, Activity activity,boolean is_touch) 
	{
		super(source);
		this.activity=activity;
		this.is_touch=is_touch;
	}
	/**
	 * Looks up every child view once per inflated row, so rebinding a recycled row needs no
	 * further findViewById calls.
	 */
	class ViewHolder 
	{
		UsercenterRoundImageView icon;
		TextView name;
		TextView time;
		TextView name1;
		TextView content;
		EllipsizingTextView content2;
		TextView content22;
		ImageView show;
		View tableRow1;
		ImageView comment;
		TextView ding;
		TextView cai;
		ImageView fenhao;
		LinearLayout linearlayout11;
		ImageView to_comment_pic;
		public ViewHolder(View convertView) 
		{
			icon=(UsercenterRoundImageView) convertView.findViewById(R.id.icon);
			to_comment_pic=(ImageView) convertView.findViewById(R.id.to_comment_pic);
			name=(TextView) convertView.findViewById(R.id.name);
			
			time=(TextView) convertView.findViewById(R.id.time);
			name1=(TextView) convertView.findViewById(R.id.name1);
			content=(TextView) convertView.findViewById(R.id.content);
			content2=(EllipsizingTextView) convertView.findViewById(R.id.content2);
			show=(ImageView) convertView.findViewById(R.id.show);
			tableRow1=(View) convertView.findViewById(R.id.tableRow1);
			comment=(ImageView) convertView.findViewById(R.id.comment);
			ding=(TextView) convertView.findViewById(R.id.text_ding);
			cai=(TextView) convertView.findViewById(R.id.text_cai);
			fenhao=(ImageView) convertView.findViewById(R.id.fenhao);
			content22=(TextView) convertView.findViewById(R.id.content22);
			linearlayout11=(LinearLayout) convertView.findViewById(R.id.linearlayout11);
		}
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// A null convertView means there is no recycled row, so a new one is inflated with a new
		// holder; otherwise the holder comes back from the tag.
		if(convertView==null)
		{
			convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.bobao_comment_list_line, null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else
		{
			holder=(ViewHolder) convertView.getTag();
		}
		final BoBao temp=(BoBao) getItem(position);
		// New listeners are set on every bind, so a recycled row opens the item it now shows and
		// not the one it showed before.
		holder.to_comment_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e("77777777777777777777", "777777777777777");
				toCommentActivity(temp);
			}
		});
		holder.content2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e("77777777777777777777", "777777777777777");
				toCommentActivity(temp);
			}
		});
		xutilsBitmap.downImg(holder.icon, temp.touxiang,R.drawable.round_icon_load);
		xutilsBitmap.downImg(holder.to_comment_pic, temp.to_bobao_arc_pic,0);
		holder.to_comment_pic.setTag(position);
		// Both branches set visibility, background and layout params, because a recycled row may
		// last have shown the other case. With a picture, the show button sits below
		// linearlayout11; without one, content22 is placed under name1 and the show button below
		// content22.
		if(!tool.isStrEmpty(temp.to_bobao_arc_pic))
		{
			holder.to_comment_pic.setVisibility(View.VISIBLE);
			holder.linearlayout11.setBackgroundResource(R.drawable.bobao_comment_list_lint_bg);
			holder.linearlayout11.setVisibility(View.VISIBLE);
			
			holder.content22.setVisibility(View.GONE);
			RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.BELOW, R.id.linearlayout11);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			holder.show.setLayoutParams(params);
		}else 
		{
			holder.to_comment_pic.setVisibility(View.GONE);
			holder.linearlayout11.setBackgroundResource(0);
			holder.linearlayout11.setVisibility(View.GONE);
			
			holder.content22.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.BELOW, R.id.content22);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			holder.show.setLayoutParams(params);
			RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params1.addRule(RelativeLayout.ALIGN_LEFT, R.id.name1);
			params1.addRule(RelativeLayout.BELOW, R.id.name1);
			holder.content22.setLayoutParams(params1);
		}
		holder.name.setText(temp.realname);
		holder.name1.setText(temp.to_realname);	
		holder.time.setText(temp.bobao_arc_addtime);
		holder.content.setText(temp.bobao_comment_content);
		holder.content2.setText(temp.to_bobao_arc_content);
		holder.content22.setText(temp.to_bobao_arc_content);
		// The fenhao image shows only when there is quoted text.
		if(tool.isStrEmpty(temp.to_bobao_arc_content))
		{
			holder.fenhao.setVisibility(View.GONE);
		}else
		{
			holder.fenhao.setVisibility(View.VISIBLE);
		}
		// Position tag that comment in the activity reads back; show gets the same tag below.
		holder.comment.setTag(position);
		holder.ding.setText(temp.bobao_arc_ding);
		holder.cai.setText(temp.bobao_arc_cai);
		
		// Overrides the time set above, so the row shows the comment's own add time.
		holder.time.setText(temp.bobao_comment_addtime);
		holder.icon.setTag(temp.uid);
		holder.show.setTag(position);
		holder.content.setFocusableInTouchMode(true);
		holder.content.setFocusable(true);
		holder.content.setClickable(true);
		holder.content.setLongClickable(true);
		holder.content.setMovementMethod(ArrowKeyMovementMethod.getInstance());
		// Setting the text again with BufferType.SPANNABLE replaces the plain text set above with
		// a spannable buffer for the movement method.
		holder.content.setText(temp.bobao_comment_content, TextView.BufferType.SPANNABLE);
		
		// The quoted text in content2 is capped at three lines.
		holder.content2.setMaxLines(3);
		holder.content2.setFocusableInTouchMode(true);
		holder.content2.setFocusable(true);
		holder.content2.setClickable(true);
		holder.content2.setLongClickable(true);
		holder.content2.setMovementMethod(ArrowKeyMovementMethod.getInstance());
		holder.content2.setText(temp.to_bobao_arc_content, TextView.BufferType.SPANNABLE);
		
		return convertView;
	}
	/**
	 * An empty or null bobao_arc_wap_url opens BoBaoCommentActivity with an AuthorItem built from
	 * the quoted (to_) fields plus the arc and bobao ids. A non-empty url opens
	 * UsercenterAddActivity with that url instead.
	 */
	public void toCommentActivity(BoBao temp){
		Intent intent=null;
		if (TextUtils.isEmpty(temp.bobao_arc_wap_url)) {
			intent = new Intent(activity, BoBaoCommentActivity.class);
			AuthorItem item = new AuthorItem();
			boolean isSet=temp.to_bobao_arc_pic_middle!=null;
			Log.e("temp.to_bobao_arc_pic_middle!=null", isSet+"");
			isSet=temp.touxiang!=null;
			Log.e("temp.touxiang!=null", isSet+"");
			isSet=temp.bobao_comment_addtime!=null;
			Log.e("temp.bobao_comment_addtime!=null", isSet+"");
			isSet=temp.bobao_comment_content!=null;
			Log.e("temp.bobao_comment_content!=null", isSet+"");
			isSet=temp.bobao_arc_id!=null;
			Log.e("temp.bobao_arc_id!=null", isSet+"");
			isSet=temp.realname!=null;
			Log.e("temp.realname!=null", isSet+"");
			isSet=temp.bobao_id!=null;
			Log.e("temp.bobao_id!=null", isSet+"");
			item.newsImag = temp.to_bobao_arc_pic_middle;
			item.authorHead = temp.to_touxiang;
			item.auth_time = temp.to_bobao_arc_time;
			item.content = temp.to_bobao_arc_content;
			item.bobao_arc_id = temp.bobao_arc_id;
			item.bobao_id = temp.bobao_id;
			item.authorName = temp.to_realname;
			// AuthorItem travels as an intent extra, so it must be Serializable or Parcelable.
			intent.putExtra("authorItem", item);
		}else{
			intent = new Intent(activity, UsercenterAddActivity.class);
			intent.putExtra("url", temp.bobao_arc_wap_url);
		}
		activity.startActivity(intent);
	}

}
