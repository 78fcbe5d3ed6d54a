/*
 * Binds each BoBao item to a recycled row built from R.layout.bobao_list_line, filling in author,
 * text, vote counts, comment count and an optional picture, video thumbnail or voice clip. getView
 * creates or reuses a ViewHolder, then sets text, visibility and click handlers. Taps on the body
 * go through toCommentActivity, and taps on media open VideoActivity, BoBaoBigPhotoActivity or a
 * FocusLink target. Voice clips share one MediaPlayer held in mp and the ImageView whose animation
 * is running, held in playingVoice_. startPlaying creates the player and releases it only when
 * loading fails, and stopPlaying releases it, so no more than one clip is loaded at a time across
 * all rows.
 */
package com.mivilia.bobao;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.ArrowKeyMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.lornenex.video.VideoActivity;
import com.mivilia.ExpandKt;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.usercenter.UsercenterAddActivity;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UsercenterRoundImageView;

import java.io.IOException;
import java.util.List;

public class BoBaoListAdapter extends ListBaseAdapter {
	public int pos = 1;
	/**
	 * Single player shared by every row; null when nothing is loaded, replaced by startPlaying and
	 * released by stopPlaying.
	 */
	MediaPlayer mp;
	/**
	 * Holder of the row bound most recently by getView; the click listeners capture temp or read
	 * the clicked view's tag instead, so later binds do not change what an earlier listener acts
	 * on.
	 */
	ViewHolder mViewHolder = null;
	boolean is_play = false;
	Activity activity;
	List<BoBao> list;
	/**
	 * Voice button whose animation belongs to the clip being played; set after each startPlaying
	 * and cleared when that same button is tapped again to stop.
	 */
	private ImageView playingVoice_;

	public BoBaoListAdapter(List<BoBao> mList, Activity activity) {
		super(mList);
		this.activity = activity;
		this.list = mList;

	}

	/**
	 * Picks the MIME type from the URL suffix, matched case-insensitively; for example "clip.MP4"
	 * gives "video/mp4", and the system then chooses the viewer.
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

	public Resources getResources() {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated and its ViewHolder is stored as the tag, while a recycled view
		// reuses that tag, so every setting below must be written on each bind or it carries over
		// from the previous item.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.bobao_list_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		// INVISIBLE keeps the comment icon's space in the layout when the global flag turns it
		// off.
		if (ExpandKt.isShowComment()) {
			mViewHolder.comment_input.setVisibility(View.VISIBLE);
		} else {
			mViewHolder.comment_input.setVisibility(View.INVISIBLE);
		}
		// Declared final so the anonymous click listeners below capture the item bound to this
		// row.
		final BoBao temp = (BoBao) getItem(position);
		mViewHolder.rl_bobao_content.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toCommentActivity(temp);
			}
		});
		// Avatar is loaded asynchronously with round_icon_load as the placeholder.
		xutilsBitmap.downImg(mViewHolder.icon, temp.touxiang,
				R.drawable.round_icon_load);// 圆角
		mViewHolder.comment.setTag(temp.bobao_arc_id);
		mViewHolder.name.setText(temp.realname);
		mViewHolder.time.setText(temp.bobao_arc_addtime);
		mViewHolder.content.setText(temp.bobao_intro);
		mViewHolder.content2.setText(temp.bobao_arc_content);
		mViewHolder.ding.setText(temp.bobao_arc_ding);
		mViewHolder.cai.setText(temp.bobao_arc_cai);
		// The count is shown only when it is non-empty and not "0"; otherwise it is cleared so a
		// recycled row does not keep the previous item's count.
		if (!tool.isStrEmpty(temp.comment_count)
				&& !temp.comment_count.equalsIgnoreCase("0")) {
			mViewHolder.comment_num.setText(temp.comment_count);
		} else {
			mViewHolder.comment_num.setText("");
		}

		String image_url = temp.bobao_arc_pic;
		// The image view gets the row position as its tag only when a picture URL is present.
		if (image_url == null || "".equalsIgnoreCase(image_url)) {
			mViewHolder.image.setVisibility(View.GONE);
			mViewHolder.video_image.setVisibility(View.GONE);
		} else {
			mViewHolder.image.setTag(position);
		}
		mViewHolder.show.setTag(position);
		mViewHolder.icon.setTag(temp.uid);
		mViewHolder.delete.setTag(position);
		// Delete is visible only when a user is logged in and the item's uid matches that user's
		// uid, ignoring case; in every other case it is INVISIBLE.
		if (User.user != null) {
			if ((temp.uid).equalsIgnoreCase(User.getUidString())) {
				mViewHolder.delete.setVisibility(View.VISIBLE);
			} else {
				mViewHolder.delete.setVisibility(View.INVISIBLE);
			}
		} else {
			mViewHolder.delete.setVisibility(View.INVISIBLE);
		}

		// content2 opens the comment screen on tap, as the row body does, and is set up for focus,
		// long clicks and arrow-key movement over a spannable copy of the text.
		mViewHolder.content2.setFocusable(true);
		mViewHolder.content2.setClickable(true);
		mViewHolder.content2.setLongClickable(true);
		mViewHolder.content2.setMovementMethod(ArrowKeyMovementMethod
				.getInstance());
		mViewHolder.content2.setText(temp.bobao_arc_content,
				TextView.BufferType.SPANNABLE);
		mViewHolder.time_num.setText(temp.bobao_arc_voice_timelong);

		mViewHolder.content2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toCommentActivity(temp);
			}
		});
		// A picture plus a video shows the thumbnail in video_image with the is_video overlay and
		// opens VideoActivity; a picture alone shows image; no picture hides all three. For
		// example, pic="a.jpg" with an empty video takes the picture branch.
		if (!tool.isStrEmpty(temp.bobao_arc_pic)) {
			if (!tool.isStrEmpty(temp.bobao_arc_video)) {
				mViewHolder.video_image.setVisibility(View.VISIBLE);
				mViewHolder.image.setVisibility(View.GONE);
				// The thumbnail is scaled to the view's width, and 0 means no placeholder.
				xutilsBitmap.downImgAndMatchWidth(mViewHolder.video_image,
						temp.bobao_arc_pic, 0);
				mViewHolder.is_video.setVisibility(View.VISIBLE);
				mViewHolder.video_image
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent it = new Intent(activity,
										VideoActivity.class);
								it.putExtra("url", temp.bobao_arc_video);
								activity.startActivity(it);
							}
						});
			} else {
				mViewHolder.video_image.setVisibility(View.GONE);
				mViewHolder.image.setVisibility(View.VISIBLE);
				// tabRow1's tag remembers the last picture URL loaded into this holder, so
				// rebinding the same item to a recycled row skips reloading the image.
				Object vs = mViewHolder.tabRow1.getTag();
				if (vs == null || !vs.toString().equals(temp.bobao_arc_pic)) {
					xutilsBitmap.downImgAndMatchWidth(mViewHolder.image,
							temp.bobao_arc_pic, 0);
					mViewHolder.tabRow1.setTag(temp.bobao_arc_pic);
				}
				mViewHolder.is_video.setVisibility(View.GONE);
				mViewHolder.image.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// With no action, the picture opens full screen with both the normal and
						// the large URL; with an action, FocusLink handles the tap using the
						// action, its id and its text.
						if (tool.isStrEmpty(temp.action)) {
							Intent it = new Intent(activity,
									BoBaoBigPhotoActivity.class);
							it.putExtra("pic", temp.bobao_arc_pic);
							it.putExtra("pic_big", temp.bobao_arc_pic_big);
							activity.startActivity(it);
						} else {
							FocusLink.focus_link(activity, temp.action,
									temp.action_id, temp.action_text);
						}

					}
				});
			}
		} else {
			mViewHolder.video_image.setVisibility(View.GONE);
			mViewHolder.image.setVisibility(View.GONE);
			mViewHolder.is_video.setVisibility(View.GONE);
		}

		// The voice area is shown only when the item has a voice URL.
		if (!tool.isStrEmpty(temp.bobao_arc_voice)) {
			mViewHolder.voice_rel.setVisibility(View.VISIBLE);
		} else {
			mViewHolder.voice_rel.setVisibility(View.GONE);
		}
		// The item is stored on voice_layout so that the click handler reads it from the clicked
		// view through getTag.
		mViewHolder.voice_layout.setTag(temp);
		mViewHolder.voice_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// voice_btn is found inside the tapped layout, and its background holds the frame
				// animation.
				ImageView iv = (ImageView) v.findViewById(R.id.voice_btn);
				Drawable animationDrawable = null;
				animationDrawable = iv.getBackground();
				BoBao t;
				// There are three cases: if a clip is playing from this same button, playback
				// stops, its animation resets and the handler returns; if it is playing from
				// another button, that button's animation resets and this clip starts; if nothing
				// is playing, this clip starts.
				if (mp != null && mp.isPlaying()) {
					stopPlaying();
					if (playingVoice_ != null && playingVoice_ == iv) {
						playingVoice_ = null;
						if (animationDrawable instanceof AnimationDrawable) {
							((AnimationDrawable) animationDrawable).stop();
							((AnimationDrawable) animationDrawable)
									.selectDrawable(0);
							// The animation is rewound to frame 0 and the background is
							// reassigned, so the button shows its idle image.
							iv.setBackgroundResource(R.anim.gif_ani);
						}
						return;
					} else {
						Drawable animationDrawableAlt = null;
						animationDrawableAlt = playingVoice_.getBackground();
						if (animationDrawableAlt instanceof AnimationDrawable) {
							((AnimationDrawable) animationDrawableAlt).stop();
							((AnimationDrawable) animationDrawableAlt)
									.selectDrawable(0);
							playingVoice_.setBackgroundResource(R.anim.gif_ani);
						}
						iv.setBackgroundResource(R.anim.gif_ani);
						iv.setTag(R.anim.gif_ani);
						t = (BoBao) v.getTag();
					}
				} else {
					iv.setBackgroundResource(R.anim.gif_ani);
					iv.setTag(R.anim.gif_ani);
					t = (BoBao) v.getTag();
					Log.e("path-----", t.bobao_arc_voice);
				}

				// startPlaying calls stopPlaying first, so any player still allocated, such as one
				// that finished or is still preparing, is released before the new one is created.
				startPlaying(t.bobao_arc_voice, iv);
				// Recorded after starting so the next tap can tell whether it hit the button that
				// is playing.
				playingVoice_ = iv;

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
	 * Creates a new player on every call, releasing the previous one first through stopPlaying.
	 */
	private void startPlaying(String s, final ImageView img) {
		stopPlaying();
		mp = new MediaPlayer();
		// The cast relies on the click handler having just set gif_ani as the background; any
		// other drawable throws ClassCastException.
		final AnimationDrawable anim = (AnimationDrawable) img.getBackground();
		anim.start();
		// On completion the animation stops on its first frame, but the player is not released, so
		// mp stays non-null until the next stopPlaying.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				anim.stop();
				anim.selectDrawable(0);
				img.setBackgroundResource(R.anim.gif_ani);
			}
		});
		// prepareAsync() loads the source off the calling thread and playback starts once the
		// player is prepared.
		try {
			mp.setDataSource(s);
			mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer player) {
					player.start();
				}
			});
			mp.prepareAsync();
		} catch (IOException e) {
			// If setDataSource throws, the animation stops, the player is released and mp is
			// cleared, so later isPlaying checks see no player.
			e.printStackTrace();
			anim.stop();
			img.setBackgroundResource(R.anim.gif_ani);
			mp.release();
			mp = null;
		}
	}

	/**
	 * Does nothing when no player exists, so it can be called any number of times.
	 */
	public void stopPlaying() {
		if (mp != null) {
			mp.release();
			mp = null;
		}
	}

	/**
	 * Caches the view lookups of one inflated row so that recycled rows skip findViewById.
	 */
	class ViewHolder {
		View comment_input;
		UsercenterRoundImageView icon;
		TextView name;
		TextView time;
		TextView content;
		TextView content2;
		ImageView image;
		ImageView video_image;
		ImageView show;
		View tabRow1;
		TextView ding;
		TextView cai;
		RelativeLayout rl_bobao_content;
		TextView comment_num;
		ImageView comment;
		ImageView delete;
		View voice_rel;
		LinearLayout voice_layout;

		ImageView is_video;
		TextView time_num;

		public ViewHolder(View view) {
			// comment_input and comment both look up R.id.comment, so they refer to the same view.
			comment_input = view.findViewById(R.id.comment);
			icon = (UsercenterRoundImageView) view.findViewById(R.id.icon);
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
			voice_layout = (LinearLayout) view.findViewById(R.id.voice_layout);
			is_video = (ImageView) view.findViewById(R.id.is_video);
			time_num = (TextView) view.findViewById(R.id.time_num);
			video_image = (ImageView) view.findViewById(R.id.video_image);

			rl_bobao_content = (RelativeLayout) view
					.findViewById(R.id.rl_bobao_content);
			comment_num = (TextView) view.findViewById(R.id.comment_num);
			comment = (ImageView) view.findViewById(R.id.comment);
		}
	}

	/**
	 * With no wap URL, the item's fields are copied into an AuthorItem for BoBaoCommentActivity,
	 * adding video and voice fields only when they are non-empty. With a wap URL,
	 * UsercenterAddActivity opens with it under "url". TextUtils.isEmpty treats null and "" alike.
	 */
	public void toCommentActivity(BoBao temp) {
		Intent intent = null;
		if (TextUtils.isEmpty(temp.bobao_arc_wap_url)) {
			intent = new Intent(activity, BoBaoCommentActivity.class);
			AuthorItem authorItem = new AuthorItem();
			authorItem.newsImag = temp.bobao_arc_pic;
			authorItem.authorHead = temp.touxiang;
			authorItem.auth_time = temp.bobao_arc_addtime;
			authorItem.content = temp.bobao_arc_content;
			authorItem.bobao_arc_id = temp.bobao_arc_id;
			authorItem.bobao_id = temp.bobao_id;
			authorItem.authorName = temp.realname;
			if (!TextUtils.isEmpty(temp.bobao_arc_video)) {
				authorItem.bobao_arc_video = temp.bobao_arc_video;
			}
			if (!TextUtils.isEmpty(temp.bobao_arc_voice)) {
				authorItem.bobao_arc_voice = temp.bobao_arc_voice;
				authorItem.bobao_arc_voice_timelong = temp.bobao_arc_voice_timelong;
			}
			intent.putExtra("authorItem", authorItem);
		} else {
			intent = new Intent(activity, UsercenterAddActivity.class);
			intent.putExtra("url", temp.bobao_arc_wap_url);
		}
		activity.startActivity(intent);
	}



	/**
	 * Assigns only this class's field and calls no notify; getItem comes from ListBaseAdapter,
	 * which was given the constructor's list.
	 */
	public void setList(List<BoBao> list2) {
		list = list2;
	}

}
