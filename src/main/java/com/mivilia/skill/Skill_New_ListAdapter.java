/*
 * Binds each Skill_Item to a recycled row of skill_list_line and lets the user raise two per-item
 * counters. Each row is inflated once, and its children are cached in a ViewHolder kept as the
 * row's tag. A tap on either counter area first checks the connection. It then calls
 * NetWorkGetter.skill_number_add on a new thread and posts the reply, with the tapped views, to
 * MHandler. MHandler shows the reply's message and, unless the error field is "1", runs
 * skill_animation, which floats the plus label away and adds one to the shown count. A tap on the
 * image opens the item's video in an external player.
 */
package com.mivilia.skill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

/**
 * Items must be Skill_Item objects, since getView casts each getItem result to that type.
 */
public class Skill_New_ListAdapter extends ListBaseAdapter
{
	
	/**
	 * The activity is kept so that row clicks can start the video player from it.
	 */
	public Skill_New_ListAdapter(List<Skill_Item> list,Activity activity) {
		super(list);
		this.activity=activity;
	}
	Activity activity;
	private Context context;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// context and mHandler are assigned only while row 0 is bound, so counter taps and their
		// replies depend on row 0 having been built at least once. Each rebuild of row 0 replaces
		// the handler, but a message already posted to the old handler is still delivered to it.
		if(position==0){
			context = parent.getContext();
			// getView runs on the UI thread, so the no-argument Handler binds to the main looper,
			// and handleMessage may touch views.
			mHandler=new MHandler();
		}
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.skill_list_line,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			// A recycled row already carries its ViewHolder as the tag, so the findViewById
			// lookups happen only once per inflated row.
			holder = (ViewHolder) convertView.getTag();
		}
		final Skill_Item temp = (Skill_Item) getItem(position);
		// Both branches are needed because a recycled row may still carry the other visibility
		// from an earlier item.
		if (tool.isStrEmpty(temp.skill_arc_pic))
		{
			holder.image_rel.setVisibility(View.GONE);
		}
		else
		{
			holder.image_rel.setVisibility(View.VISIBLE);
		}
		xutilsBitmap.downImgAndMatchWidth(holder.video_image,
				temp.skill_arc_pic, 0);
		xutilsBitmap.downImg(holder.icon, temp.touxiang,
				0);
		holder.name.setText(temp.realname);
		holder.time.setText(temp.skill_arc_addtime);
		holder.content.setText(temp.skill_arc_content);
		holder.skill_arc_dianqiu.setText(temp.skill_arc_dianqiu);
		holder.skill_arc_jiqiao.setText(temp.skill_arc_jiqiao);
		holder.skill_arc_xingxiang.setText(temp.skill_arc_xingxiang);
		holder.comment_num.setText("评论" + "    " + temp.comment_num);
		//jiqiao 点球数， 加数字
		holder.rl_skill_number.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				if(NetCheckReceiver.isConn(context)){
					// curent_view and number_view are kept per tap and sent with the reply, so
					// each reply animates the row that was tapped.
					final TextView curent_view = (TextView) arg0
							.findViewById(R.id.tv_skill_number);
					//变化的目标view
					final TextView number_view = (TextView) arg0
							.findViewById(R.id.skill_arc_jiqiao);
					
					
					// The request runs off the UI thread. A null result sends no message, so the
					// user then sees neither a toast nor an animation.
					new Thread(new Runnable()
					{
						public void run()
						{
							NetWorkError result = NetWorkGetter
									.skill_number_add(temp.skill_arc_id,
											User.getUid() + "", "J");
							if (result != null)
							{
								Message msg = Message.obtain();
								msg.obj = new Object[] { result, curent_view, number_view };
								mHandler.sendMessage(msg);
							}
						}
					})
							.start();
				}
				
			}
		});
		//形象加数字
		holder.rl_form_number.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View arg0)
			{
				if(NetCheckReceiver.isConn(context)){
					// Both TextViews are searched only under the tapped rl_form_number, so
					// skill_arc_xingxiang must sit inside that layout for the handler to update
					// it.
					final TextView curent_view = (TextView) arg0
							.findViewById(R.id.tv_form_number);
					final TextView number_view = (TextView) arg0
							.findViewById(R.id.skill_arc_xingxiang);
					new Thread(new Runnable()
					{
						
						@Override
						public void run()
						{
							NetWorkError result = NetWorkGetter
									.skill_number_add(temp.skill_arc_id,
											User.getUid() + "", "X");
							if (result != null)
							{
								Message msg =  Message.obtain();
								msg.obj = new Object[] { result, curent_view, number_view };
								mHandler.sendMessage(msg);
							}
						}
					})
							.start();
				}
				
				
			}
		});
		// The row position is stored on the comment label;
		// Skill_Number_DetailActivity.comment_list parses this tag back into an adapter index.
		holder.comment_num.setTag(position);
		// The video click listener is set when a video exists and cleared otherwise, so a recycled
		// row never keeps a listener pointing at the earlier item.
		if (!tool.isStrEmpty(temp.skill_arc_video))
		{
			holder.is_video.setVisibility(View.VISIBLE);
			holder.image_rel.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					Log.e("skill_arc_video", temp.skill_arc_video);
					Uri uri = Uri.parse(temp.skill_arc_video);
					// The data URI is typed as video/mp4, so ACTION_VIEW resolves to an app that
					// plays that type.
					intent.setDataAndType(uri, "video/mp4");
					 activity.startActivity(intent);
				}
			});
		}
		else
		{
			holder.is_video.setVisibility(View.GONE);
			holder.image_rel.setOnClickListener(null);
			
		}
		return convertView;
	}
	private MHandler mHandler;
	/**
	 * msg.obj must be the three-element array {NetWorkError, tapped plus label, count label} built
	 * by the click threads.
	 */
	class MHandler extends Handler{
			@Override
			public void handleMessage(Message msg) {
				Object[] data = (Object[]) msg.obj;
				// The reply message is shown whether or not it reports an error.
				String result = ((NetWorkError) data[0]).message;
				mToast.show(context, result);
				if(!((NetWorkError) data[0]).error.equals("1")){
					
					skill_animation((TextView) data[1], (TextView) data[2]);
				}
				
			}
			
	
		
	};
	/**
	 * 套件加数字的动画 
	 */
	public void skill_animation(final TextView mTextView,
			final TextView mTextView2)
	{
		// The animation set is built again on each call, so its end listeners hold the
		// TextView of this call and hide the tapped view.
		AnimationSet as = new AnimationSet(false);
		// The label moves from its place to 80 pixels above it over one second while the alpha
		// animation fades it from 1 to 0. AnimationSet(false) lets each child keep its own
		// interpolator.
		Animation translateAnimation = new TranslateAnimation(0, 0,
				0, -80);
		Animation alphaAnimation = new AlphaAnimation(1, 0);// 前面是起始透明度，后面是结束透明度
		translateAnimation.setDuration(1000);
		alphaAnimation.setDuration(1000);
		translateAnimation
				.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationStart(Animation arg0) {
					}
		
					public void onAnimationRepeat(Animation arg0) {
					}
		
					// Whichever child finishes hides the label, so it is GONE once the set ends.
					public void onAnimationEnd(Animation arg0) {
						mTextView.setVisibility(View.GONE);
						Log.e("343434", "3434343");
					}
				});
		alphaAnimation
				.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationStart(Animation arg0) {
					}
		
					public void onAnimationRepeat(Animation arg0) {
					}
		
					public void onAnimationEnd(Animation arg0) {
						mTextView.setVisibility(View.GONE);
					}
				});
		// Fill-after holds each child at its end state (moved up and transparent) after it
		// finishes.
		translateAnimation.setFillAfter(true);
		alphaAnimation.setFillAfter(true);
		as.addAnimation(translateAnimation);
		as.addAnimation(alphaAnimation);

		mTextView.startAnimation(as);
		// The count label must hold a plain integer: for example, "12" becomes "13". Any other
		// text makes Integer.parseInt throw NumberFormatException.
		mTextView2.setText(""
				+ (Integer.parseInt(mTextView2.getText().toString().trim()) + 1));
	}
	/**
	 * Caches a row's child views, which are looked up once per inflated row. Both plus labels are
	 * drawn with fake bold.
	 */
	class ViewHolder{
		TextView name;
		TextView time;
		TextView content;
		ImageView video_image;
		SkillRoundImageView icon;
		View image_rel;
		TextView skill_arc_dianqiu,skill_arc_jiqiao,skill_arc_xingxiang,comment_num;
		TextView tv_skill_add;
		RelativeLayout rl_skill_number;
		TextView tv_form_number;//形象加数字
		RelativeLayout rl_form_number;
		ImageView is_video;
		public ViewHolder(View view){
			name=(TextView)view.findViewById(R.id.name);;
			time=(TextView)view.findViewById(R.id.time);;
			content =(TextView)view.findViewById(R.id.content);;
			video_image=(ImageView)view.findViewById(R.id.video_image);;
			icon =(SkillRoundImageView)view.findViewById(R.id.icon);;
			image_rel =view.findViewById(R.id.image_rel);;
			skill_arc_dianqiu =(TextView)view.findViewById(R.id.skill_arc_dianqiu);;
			skill_arc_jiqiao =(TextView)view.findViewById(R.id.skill_arc_jiqiao);;
			skill_arc_xingxiang =(TextView)view.findViewById(R.id.skill_arc_xingxiang);;
			comment_num =(TextView)view.findViewById(R.id.comment_num);;
			//jiqiao 点球数， 加数字
			rl_skill_number = (RelativeLayout)view.findViewById(R.id.rl_skil_number);
			// tv_skill_add holds the tv_skill_number view, the same label the counter listener
			// looks up again to animate.
			tv_skill_add = (TextView)view.findViewById(R.id.tv_skill_number);
			tv_skill_add.getPaint().setFakeBoldText(true);
			//形象加数字
			rl_form_number = (RelativeLayout)view.findViewById(R.id.rl_form_number);
			tv_form_number = (TextView)view.findViewById(R.id.tv_form_number);
			tv_form_number.getPaint().setFakeBoldText(true);
			is_video = (ImageView)view.findViewById(R.id.is_video);
		}
	}
	
}
