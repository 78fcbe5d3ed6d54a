/*
 * Binds BoBao items to rows of R.layout.bobao_list_line using a recycled ViewHolder, showing
 * author, text, votes, a picture or video thumbnail, and a voice button. Picture taps open
 * BoBaoBigPhotoActivity, and video taps pass the URL to an external player through playVideo.
 * Voice taps use one MediaPlayer held in mp, which is created with the adapter and replaced for
 * each new clip. Clips load synchronously with prepare(), and after a pause or on completion,
 * update() re-binds the list.
 */
package com.mivilia.bobao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.method.ArrowKeyMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.io.IOException;
import java.util.List;

public class BoBaoListAdapter_old extends ListBaseAdapter {
	private boolean enabled = true;
	public int pos = 1;
	/**
	 * Created with the adapter; each new clip releases this player and replaces it.
	 */
	MediaPlayer mp = new MediaPlayer();
	ViewHolder mViewHolder = null;
	boolean is_play = false;
	Activity activity;
	List<BoBao> list;

	public BoBaoListAdapter_old(List<BoBao> mList, Activity activity) {
		super(mList);
		this.activity = activity;
		this.list = mList;
	}

	/**
	 * The MIME type is "video/" plus the extension matched case-insensitively, for example "a.3GP"
	 * gives "video/3gp", and the system chooses the viewer app.
	 */
	private void playVideo(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String type = "";
		if (url.toLowerCase().endsWith(".mp4"))
			type = "mp4";
		else if (url.toLowerCase().endsWith(".3gp"))
			type = "3gp";
		else if (url.toLowerCase().endsWith(".mov"))
			type = "mov";
		else if (url.toLowerCase().endsWith(".wmv"))
			type = "wmv";
		intent.setDataAndType(Uri.parse(url), "video/" + type);
		activity.startActivity(intent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.bobao_list_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		final BoBao temp = (BoBao) getItem(position);

		xutilsBitmap.downImg(mViewHolder.icon, temp.touxiang, R.drawable.round_icon_load);// 圆角
		mViewHolder.name.setText(temp.realname);
		mViewHolder.time.setText((temp.bobao_arc_addtime));
		mViewHolder.content.setText(temp.bobao_intro);
		mViewHolder.content2.setText(temp.bobao_arc_content);
		mViewHolder.ding.setText(temp.bobao_arc_ding);
		mViewHolder.cai.setText(temp.bobao_arc_cai);
		// The image's tag carries the picture URL, and the delete button's tag carries the article
		// id.
		mViewHolder.image.setTag(temp.bobao_arc_pic);
		mViewHolder.show.setTag(position);
		mViewHolder.icon.setTag(temp.uid);
		mViewHolder.delete.setTag(temp.bobao_arc_id);
		// Delete is visible only for a logged-in user whose uid matches temp.uid, ignoring case.
		if (User.user != null) {
			Log.e("11111", "111111111");
			if ((temp.uid).equalsIgnoreCase(User.getUidString())) {
				mViewHolder.delete.setVisibility(View.VISIBLE);
			} else {
				mViewHolder.delete.setVisibility(View.INVISIBLE);
			}
		} else {
			Log.e("3333", "3333333");
			mViewHolder.delete.setVisibility(View.INVISIBLE);
		}

		mViewHolder.content2.setFocusableInTouchMode(true);
		mViewHolder.content2.setFocusable(true);
		mViewHolder.content2.setClickable(true);
		mViewHolder.content2.setLongClickable(true);
		mViewHolder.content2.setMovementMethod(ArrowKeyMovementMethod
				.getInstance());
		mViewHolder.content2.setText(temp.bobao_arc_content,
				TextView.BufferType.SPANNABLE);
		mViewHolder.time_num.setText(temp.bobao_arc_voice_timelong);
		// Both branches load bobao_arc_pic into the same image view, which is never hidden. A
		// video adds the bobao_video_jiaodian placeholder, the overlay and a tap that plays the
		// video; otherwise a tap opens the picture full screen.
		if (!tool.isStrEmpty(temp.bobao_arc_video)) {
			xutilsBitmap.downImg(mViewHolder.image, temp.bobao_arc_pic,
					R.drawable.bobao_video_jiaodian);
			mViewHolder.is_video.setVisibility(View.VISIBLE);
			mViewHolder.image.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					playVideo(temp.bobao_arc_video);

				}
			});
		} else {
			xutilsBitmap.downImg(mViewHolder.image, temp.bobao_arc_pic, 0);
			mViewHolder.is_video.setVisibility(View.GONE);
			mViewHolder.image.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent it = new Intent(activity,
							BoBaoBigPhotoActivity.class);
					it.putExtra("pic", temp.bobao_arc_pic);
					activity.startActivity(it);
				}
			});
		}

		if (!tool.isStrEmpty(temp.bobao_arc_voice)) {
			mViewHolder.voice_rel.setVisibility(View.VISIBLE);
		} else {
			mViewHolder.voice_rel.setVisibility(View.GONE);
		}

		// Each tap first sets gif_ani as the background and starts it, so the button animates
		// before the playing or not-playing choice is made.
		mViewHolder.voice_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				v.setBackgroundResource(R.anim.gif_ani);
				final AnimationDrawable animationDrawable = (AnimationDrawable) v
						.getBackground();
				animationDrawable.start();
				// A tap while playing pauses and rewinds the animation; otherwise it releases the
				// player and starts a new one for this row's clip.
				if (mp != null && mp.isPlaying()) {
					Log.e("isPlaying", "isPlaying");
					// Pausing keeps the player, and update re-binds the rows. The next tap then
					// sees isPlaying false, so it releases the player and starts the clip from the
					// beginning instead of resuming.
					mp.pause();
					animationDrawable.stop();
					animationDrawable.selectDrawable(0);
					update();
				} else {
					Log.e("not_isPlaying", "not_isPlaying");
					if (mp != null)
						mp.release();
					animationDrawable.start();
					mp = new MediaPlayer();
					try {
						mp.setDataSource(temp.bobao_arc_voice);
						// prepare() blocks the UI thread until the source is loaded; a failure is
						// caught as IOException and clears mp.
						mp.prepare();
						mp.start();
					} catch (IOException e) {
						e.printStackTrace();
						mp.release();
						mp = null;
						Log.e("over----", "bbbbbbbbb");
					}
					// This runs after the try block and is skipped if loading failed and mp was
					// set to null.
					if (mp != null)
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							Log.e("onCompletion", "播放完成");
							animationDrawable.stop();
							animationDrawable.selectDrawable(0);
							update();
						}
					});
					Log.e("path", temp.bobao_arc_voice);
				}
			}
		});

		return convertView;
	}

	/**
	 * notifyDataSetChanged makes the list call getView again for the visible rows.
	 */
	void update() {
		notifyDataSetChanged();
	}

	/**
	 * Caches one row's view lookups; here voice_btn itself takes the click, not a surrounding
	 * layout.
	 */
	class ViewHolder {
		RoundImageView icon;
		TextView name;
		TextView time;
		TextView content;
		TextView content2;
		ImageView image;
		ImageView show;
		View tabRow1;
		TextView ding;
		TextView cai;
		ImageView delete;
		View voice_rel;
		ImageView voice_btn;
		ImageView is_video;
		TextView time_num;

		public ViewHolder(View view) {
			icon = (RoundImageView) view.findViewById(R.id.icon);
			name = (TextView) view.findViewById(R.id.name);
			time = (TextView) view.findViewById(R.id.time);
			content = (TextView) view.findViewById(R.id.content);
			content2 = (TextView) view.findViewById(R.id.content2);
			image = (ImageView) view.findViewById(R.id.image);
			show = (ImageView) view.findViewById(R.id.show);
			tabRow1 = (view.findViewById(R.id.tableRow1));
			ding = (TextView) view.findViewById(R.id.text_ding);
			cai = (TextView) view.findViewById(R.id.text_cai);
			delete = (ImageView) view.findViewById(R.id.delete);
			voice_rel = view.findViewById(R.id.voice_rel);
			voice_btn = (ImageView) view.findViewById(R.id.voice_btn);
			is_video = (ImageView) view.findViewById(R.id.is_video);
			time_num = (TextView) view.findViewById(R.id.time_num);
		}
	}

}
