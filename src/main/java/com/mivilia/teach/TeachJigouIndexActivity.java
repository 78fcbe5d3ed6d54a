/*
 * Shows an institution's index screen for the jidi_id passed in the launching intent. The activity
 * hands itself to a DataLoader: net() builds the request from that id, and suc() casts the result
 * into the shared teach field. suc() then fills the banner gallery, featured coach, coach and
 * student rows, intro, up to four courses, up to three videos and the jidi/center button. The
 * click methods read teach afterwards and open detail, list or video screens with ids and URLs
 * from its lists. zhankai switches the intro between 3 lines and expanded, and each banner with a
 * jiance_code has its request sent on a separate thread.
 */
package com.mivilia.teach;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.MyGallery;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.homepage_menu.HorizontalListView;
import com.mivilia.homepage_new.IndexGallery_adapter;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.qingshaojidi.JidiDetailActivity;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

public class TeachJigouIndexActivity extends DefaultActivity implements DataLoader.DataCallback {
	private static final String TAG = "TeachJigouIndexActivity";
	private String jidi_id;
	private MyGallery gallery;
	/**
	 * Null until suc() stores the loaded result. The course and video click methods check it, so
	 * taps made before loading finishes do nothing.
	 */
	private Teach teach;
	/**
	 * These are the four course slots. suc() switches their visibility according to how many
	 * courses were returned.
	 */
	private RelativeLayout mRelativeKeCheng1;
	private RelativeLayout mRelativeKeCheng2;
	private RelativeLayout mRelativeKeCheng3;
	private RelativeLayout mRelativeKeCheng4;
	/**
	 * Shown with three or more courses and hidden with none or exactly two. With exactly one
	 * course it keeps whatever visibility the layout gave it.
	 */
	private View mViewKeCheng;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "onCreate: "+this.getClass().getName());
		// The layout is set first because initView finds all its views by id in it.
		setContentView(R.layout.teach_jigou_index);
		// Read before the loader is created because net() sends this id. getStringExtra gives null
		// when the intent has no such extra.
		jidi_id = this.getIntent().getStringExtra("jidi_id");
		super.onCreate(savedInstanceState);
		initView();
		DataLoader loader = new DataLoader();
		// Registers this activity, as the DataLoader.DataCallback, with the loader. Its net()
		// below supplies the request and its suc() receives the result.
		loader.setDefaultThreadListener(this).client(this);
	}

	private void initView() {
		gallery = (MyGallery) findViewById(R.id.mGallery);
		mRelativeKeCheng1 = (RelativeLayout) findViewById(R.id.relative_kecheng1);
		mRelativeKeCheng2 = (RelativeLayout) findViewById(R.id.relative_kecheng2);
		mRelativeKeCheng3 = (RelativeLayout) findViewById(R.id.relative_kecheng3);
		mRelativeKeCheng4 = (RelativeLayout) findViewById(R.id.relative_kecheng4);
		mViewKeCheng = (View) findViewById(R.id.view_kecheng);
	}

	// 优秀教练列表
	public void coach_list(View v) {
		startActivity(new Intent(TeachJigouIndexActivity.this, TeachYouxiuJiaolianListActivity.class));
	}

	// 第一个课程
	public void kecheng1(View v) {
		// Opens the first course's detail by its kecheng_id. The other three course methods work
		// the same way on list indexes 1 to 3.
		if(teach==null)return;
		startActivity(new Intent(TeachJigouIndexActivity.this, TeachKechengDetailActivity.class).putExtra("kecheng_id", teach.kecheng_list.get(0).kecheng_id));
	}

	// 第二个课程
	public void kecheng2(View v) {
		if(teach==null)return;
		startActivity(new Intent(TeachJigouIndexActivity.this, TeachKechengDetailActivity.class).putExtra("kecheng_id", teach.kecheng_list.get(1).kecheng_id));
	}

	// 第三个课程
	public void kecheng3(View v) {
		if(teach==null)return;
		startActivity(new Intent(TeachJigouIndexActivity.this, TeachKechengDetailActivity.class).putExtra("kecheng_id", teach.kecheng_list.get(2).kecheng_id));
	}

	public void kecheng4(View v) {
		if(teach==null)return;
		// Fourth slot, which suc() makes visible only when at least four courses exist.
		startActivity(new Intent(TeachJigouIndexActivity.this, TeachKechengDetailActivity.class).putExtra("kecheng_id", teach.kecheng_list.get(3).kecheng_id));
	}

	// 课程列表
	public void kecheng_list(View v) {
		// Forwards the same jidi_id under the same extra key to the course list.
		startActivity(new Intent(TeachJigouIndexActivity.this, TeachKechengListActivity.class).putExtra("jidi_id", jidi_id));
	}

	// 动作视频
	public void video_list(View v) {
		startActivity(new Intent(TeachJigouIndexActivity.this, TeachVideoIndexActivity.class));
	}

	// 学员圈
	public void xueyuan_list(View v) {
		// Forwards jidi_id to the student list, as kecheng_list does for courses.
		startActivity(new Intent(TeachJigouIndexActivity.this, TeachXueyuanListActivity.class).putExtra("jidi_id", jidi_id));
	}

	public void zhankai(View v) { // 展开全部
		// The current label decides the direction. If it reads the expand text, the intro opens to
		// 100 lines and the label and icon switch to collapse. Otherwise it returns to 3 lines,
		// the limit that suc() relies on when deciding whether to show this toggle.
		boolean equals = (((TextView) findViewById(R.id.zhankai)).getText().toString()).equalsIgnoreCase("展开全部");
		((TextView) findViewById(R.id.zhankai)).setText(equals ? "收起" : "展开全部");
		((ImageView) findViewById(R.id.zhankai_img)).setBackgroundResource(equals ? R.drawable.teach_jigou_index_shouqi : R.drawable.teach_jigou_index_zhankai);
		((TextView) findViewById(R.id.jidi_intro)).setMaxLines(equals ? 100 : 3);
	}

	@Override
	public Object net() {
		// Request for this institution's index data, keyed by the jidi_id read in onCreate.
		return NetWorkGetter.jigou_index(jidi_id);
	}

	@Override
	public void suc(Object o) {
		// Stored in the shared field that the click methods and the listeners created below read
		// later.
		teach = (Teach) o;
		if (teach != null && teach.jigou_banner_list != null && teach.jigou_banner_list.size() > 0) {
			// The request for each banner's jiance_code is sent only when at least one banner
			// exists.
			miaoZhenMonitor();
		}
		((TextView) findViewById(R.id.title)).setText(teach.jidi_name);
		final IndexGallery_adapter adapter = new IndexGallery_adapter(this, teach.jigou_banner_list);
		gallery.setAdapter(adapter);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The gallery position is reduced modulo the banner count; with 3 banners,
				// position 7 selects index 1. Only a "WAP_uid" action passes its ad_action_text,
				// and every other action passes an empty string.
				if (teach.jigou_banner_list.get(position % teach.jigou_banner_list.size()).ad_action.equalsIgnoreCase("WAP_uid")) {
					FocusLink.focus_link(TeachJigouIndexActivity.this, teach.jigou_banner_list.get(position % teach.jigou_banner_list.size()).ad_action, teach.jigou_banner_list.get(position % teach.jigou_banner_list.size()).ad_action_id, teach.jigou_banner_list.get(position % teach.jigou_banner_list.size()).ad_action_text);
				} else {
					FocusLink.focus_link(TeachJigouIndexActivity.this, teach.jigou_banner_list.get(position % teach.jigou_banner_list.size()).ad_action, teach.jigou_banner_list.get(position % teach.jigou_banner_list.size()).ad_action_id, "");
				}
			}
		});
		// Section headers take an icon, a name and a colour. The colour arrives without '#', so
		// "ff6600" becomes "#ff6600" before parseColor; the student, intro, course and video
		// headers follow the same pattern.
		xutilsBitmap.downImg(((ImageView) findViewById(R.id.im_coach_icon)), teach.jiaolian_icon, 0);
		((TextView) findViewById(R.id.tv_coach)).setText(teach.jiaolian_name);
		((TextView) findViewById(R.id.tv_coach)).setTextColor(Color.parseColor("#" + teach.jiaolian_name_color));
		// The featured coach card is hidden only when head image, real name and level name are all
		// empty. Otherwise all seven of its text and image fields are filled.
		if (tool.isStrEmpty(teach.touxiang) && tool.isStrEmpty(teach.realname) && tool.isStrEmpty(teach.level_name)) {
			findViewById(R.id.relative_coach1).setVisibility(View.GONE);
		} else {
			findViewById(R.id.relative_coach1).setVisibility(View.VISIBLE);
			// 教练1个人信息
			xutilsBitmap.downImg(((ImageView) findViewById(R.id.coach_icon1)), teach.touxiang, 0);
			((TextView) findViewById(R.id.realname1)).setText(teach.realname);
			((TextView) findViewById(R.id.level_name1)).setText(teach.level_name);
			((TextView) findViewById(R.id.level_value1)).setText(teach.level_value);
			((TextView) findViewById(R.id.jiaoxue_name1)).setText(teach.jiaoxue_name);
			((TextView) findViewById(R.id.jiaoxue_value1)).setText(teach.jiaoxue_value);
			((TextView) findViewById(R.id.jigou_name1)).setText(teach.jigou_name);
		}
		// An empty coach list hides the row; otherwise the row is bound to a
		// TeachJigouIndexCoachAdapter.
		if (teach.jigou_coach_list.size() == 0) {
			findViewById(R.id.hListView_coach).setVisibility(View.GONE);
		} else {
			findViewById(R.id.hListView_coach).setVisibility(View.VISIBLE);
			final TeachJigouIndexCoachAdapter adapter_coach = new TeachJigouIndexCoachAdapter(teach.jigou_coach_list);
			((HorizontalListView) findViewById(R.id.hListView_coach)).setAdapter(adapter_coach);
		}
		// 学员圈
		if (teach.xueyuan_list.size() == 0) {
			// Only the student container is toggled here. Its header and adapter below are set
			// whether or not the list is empty.
			findViewById(R.id.linear_xueyuan).setVisibility(View.GONE);
		} else {
			findViewById(R.id.linear_xueyuan).setVisibility(View.VISIBLE);
		}
		xutilsBitmap.downImg(((ImageView) findViewById(R.id.im_xueyuan_icon)), teach.xueyuan_icon, 0);
		((TextView) findViewById(R.id.tv_xueyuan)).setText(teach.xueyuan_name);
		((TextView) findViewById(R.id.tv_xueyuan)).setTextColor(Color.parseColor("#" + teach.xueyuan_name_color));
		// The coach adapter class is reused for students and shows each entry's touxiang and
		// realname.
		final TeachJigouIndexCoachAdapter adapter_xueyuan = new TeachJigouIndexCoachAdapter(teach.xueyuan_list);
		((HorizontalListView) findViewById(R.id.hListView_xueyuan)).setAdapter(adapter_xueyuan);
		// 机构介绍
		xutilsBitmap.downImg(((ImageView) findViewById(R.id.im_intro_icon)), teach.intro_icon, 0);
		((TextView) findViewById(R.id.tv_intro)).setText(teach.intro_name);
		((TextView) findViewById(R.id.tv_intro)).setTextColor(Color.parseColor("#" + teach.intro_name_color));
		((TextView) findViewById(R.id.jidi_intro)).setText(teach.intro_list);
		Log.e("jidi_intro", teach.intro_list);
		// Text of fewer than 4 lines already fits the 3-line collapsed limit used by zhankai, so
		// the toggle label and icon are hidden.
		if (((TextView) findViewById(R.id.jidi_intro)).getLineCount() < 4) {
			((TextView) findViewById(R.id.zhankai)).setVisibility(View.GONE);
			((ImageView) findViewById(R.id.zhankai_img)).setVisibility(View.GONE);
		} else {
			((TextView) findViewById(R.id.zhankai)).setVisibility(View.VISIBLE);
			((ImageView) findViewById(R.id.zhankai_img)).setVisibility(View.VISIBLE);
		}
		// 课程
		xutilsBitmap.downImg(((ImageView) findViewById(R.id.im_kecheng_icon)), teach.kecheng_icon, 0);
		((TextView) findViewById(R.id.tv_kecheng)).setText(teach.kecheng_name);
		((TextView) findViewById(R.id.tv_kecheng)).setTextColor(Color.parseColor("#" + teach.kecheng_name_color));
		// With no courses, all four slots and the separator are hidden.
		if (teach.kecheng_list.size() == 0) {
			mRelativeKeCheng1.setVisibility(View.GONE);
			mRelativeKeCheng2.setVisibility(View.GONE);
			mRelativeKeCheng3.setVisibility(View.GONE);
			mRelativeKeCheng4.setVisibility(View.GONE);
			mViewKeCheng.setVisibility(View.GONE);
		} else {
			// These size checks cascade: each later branch fills one more slot and overwrites the
			// visibilities set before it, so the last matching branch decides. With 1 course, slot
			// 2 is INVISIBLE and keeps its space; with 3, slot 4 is INVISIBLE; with 4 or more, all
			// four show and any further courses are not displayed.
			if (teach.kecheng_list.size() > 0) {
				xutilsBitmap.downImg(((ImageView) findViewById(R.id.video_icon1)), teach.kecheng_list.get(0).kecheng_pic, 0);
				((TextView) findViewById(R.id.video_name1)).setText(teach.kecheng_list.get(0).kecheng_name);
				((TextView) findViewById(R.id.kecheng_price_small1)).setText(teach.kecheng_list.get(0).kecheng_price_small);
				((TextView) findViewById(R.id.kecheng_price_big1)).setText(teach.kecheng_list.get(0).kecheng_price_big);
				((TextView) findViewById(R.id.kecheng_price_big1)).getPaint().setFlags(((TextView) findViewById(R.id.kecheng_price_big1)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				// 1首免，2折扣
				if (teach.kecheng_list.get(0).kecheng_youhui_tag.equalsIgnoreCase("1")) {
					((ImageView) findViewById(R.id.teach_jigou_index_tag1)).setBackgroundResource(R.drawable.teach_jigou_index_mian);
				}
				// Tags "1" and "2" each choose one badge drawable. Any other value leaves the
				// badge background as the layout set it.
				if (teach.kecheng_list.get(0).kecheng_youhui_tag.equalsIgnoreCase("2")) {
					((ImageView) findViewById(R.id.teach_jigou_index_tag1)).setBackgroundResource(R.drawable.teach_jigou_index_zhe);
				}
				mRelativeKeCheng1.setVisibility(View.VISIBLE);
				mRelativeKeCheng2.setVisibility(View.INVISIBLE);
				mRelativeKeCheng3.setVisibility(View.GONE);
				mRelativeKeCheng4.setVisibility(View.GONE);
			}
			if (teach.kecheng_list.size() > 1) {
				xutilsBitmap.downImg(((ImageView) findViewById(R.id.video_icon2)), teach.kecheng_list.get(1).kecheng_pic, 0);
				((TextView) findViewById(R.id.video_name2)).setText(teach.kecheng_list.get(1).kecheng_name);
				((TextView) findViewById(R.id.kecheng_price_small2)).setText(teach.kecheng_list.get(1).kecheng_price_small);
				((TextView) findViewById(R.id.kecheng_price_big2)).setText(teach.kecheng_list.get(1).kecheng_price_big);
				((TextView) findViewById(R.id.kecheng_price_big2)).getPaint().setFlags(((TextView) findViewById(R.id.kecheng_price_big2)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				if (teach.kecheng_list.get(1).kecheng_youhui_tag.equalsIgnoreCase("1")) {
					((ImageView) findViewById(R.id.teach_jigou_index_tag2)).setBackgroundResource(R.drawable.teach_jigou_index_mian);
				}
				if (teach.kecheng_list.get(1).kecheng_youhui_tag.equalsIgnoreCase("2")) {
					((ImageView) findViewById(R.id.teach_jigou_index_tag2)).setBackgroundResource(R.drawable.teach_jigou_index_zhe);
				}
				mRelativeKeCheng1.setVisibility(View.VISIBLE);
				mRelativeKeCheng2.setVisibility(View.VISIBLE);
				mRelativeKeCheng3.setVisibility(View.GONE);
				mRelativeKeCheng4.setVisibility(View.GONE);
				// With exactly two courses the separator view is hidden.
				mViewKeCheng.setVisibility(View.GONE);
			}
			if (teach.kecheng_list.size() > 2) {
				xutilsBitmap.downImg(((ImageView) findViewById(R.id.video_icon3)), teach.kecheng_list.get(2).kecheng_pic, 0);
				((TextView) findViewById(R.id.video_name3)).setText(teach.kecheng_list.get(2).kecheng_name);
				((TextView) findViewById(R.id.kecheng_price_small3)).setText(teach.kecheng_list.get(2).kecheng_price_small);
				((TextView) findViewById(R.id.kecheng_price_big3)).setText(teach.kecheng_list.get(2).kecheng_price_big);
				((TextView) findViewById(R.id.kecheng_price_big3)).getPaint().setFlags(((TextView) findViewById(R.id.kecheng_price_big3)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				if (teach.kecheng_list.get(2).kecheng_youhui_tag.equalsIgnoreCase("1")) {
					((ImageView) findViewById(R.id.teach_jigou_index_tag3)).setBackgroundResource(R.drawable.teach_jigou_index_mian);
				}
				if (teach.kecheng_list.get(2).kecheng_youhui_tag.equalsIgnoreCase("2")) {
					((ImageView) findViewById(R.id.teach_jigou_index_tag3)).setBackgroundResource(R.drawable.teach_jigou_index_zhe);
				}
				mRelativeKeCheng1.setVisibility(View.VISIBLE);
				mRelativeKeCheng2.setVisibility(View.VISIBLE);
				mRelativeKeCheng3.setVisibility(View.VISIBLE);
				mRelativeKeCheng4.setVisibility(View.INVISIBLE);
				mViewKeCheng.setVisibility(View.VISIBLE);
			}
			if (teach.kecheng_list.size() > 3) {
				xutilsBitmap.downImg(((ImageView) findViewById(R.id.video_icon4)), teach.kecheng_list.get(3).kecheng_pic, 0);
				((TextView) findViewById(R.id.video_name4)).setText(teach.kecheng_list.get(3).kecheng_name);
				((TextView) findViewById(R.id.kecheng_price_small4)).setText(teach.kecheng_list.get(3).kecheng_price_small);
				((TextView) findViewById(R.id.kecheng_price_big4)).setText(teach.kecheng_list.get(3).kecheng_price_big);
				((TextView) findViewById(R.id.kecheng_price_big4)).getPaint().setFlags(((TextView) findViewById(R.id.kecheng_price_big4)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				if (teach.kecheng_list.get(3).kecheng_youhui_tag.equalsIgnoreCase("1")) {
					((ImageView) findViewById(R.id.teach_jigou_index_tag4)).setBackgroundResource(R.drawable.teach_jigou_index_mian);
				}
				if (teach.kecheng_list.get(3).kecheng_youhui_tag.equalsIgnoreCase("2")) {
					((ImageView) findViewById(R.id.teach_jigou_index_tag4)).setBackgroundResource(R.drawable.teach_jigou_index_zhe);
				}
				mRelativeKeCheng1.setVisibility(View.VISIBLE);
				mRelativeKeCheng2.setVisibility(View.VISIBLE);
				mRelativeKeCheng3.setVisibility(View.VISIBLE);
				mRelativeKeCheng4.setVisibility(View.VISIBLE);
				mViewKeCheng.setVisibility(View.VISIBLE);
			}
		}
		// 动作视频
		xutilsBitmap.downImg(((ImageView) findViewById(R.id.im_video_icon)), teach.video_icon, 0);
		((TextView) findViewById(R.id.tv_video)).setText(teach.video_name);
		((TextView) findViewById(R.id.tv_video)).setTextColor(Color.parseColor("#" + teach.video_name_color));
		Log.e("teach.jigou_video_list44444444", teach.jigou_video_list.size() + "");
		// Up to three videos fill their slots with the same cascade as the courses, and INVISIBLE
		// keeps an unused slot's space. An empty list leaves the three video views as the layout
		// defines them.
		if (teach.jigou_video_list.size() != 0) {
			if (teach.jigou_video_list.size() > 0) {
				xutilsBitmap.downImg(((ImageView) findViewById(R.id.jigou_video_icon1)), teach.jigou_video_list.get(0).video_pic, 0);
				((TextView) findViewById(R.id.jigou_video_name1)).setText(teach.jigou_video_list.get(0).video_name);
				findViewById(R.id.video1).setVisibility(View.VISIBLE);
				findViewById(R.id.video2).setVisibility(View.INVISIBLE);
				findViewById(R.id.video3).setVisibility(View.INVISIBLE);
			}
			if (teach.jigou_video_list.size() > 1) {
				xutilsBitmap.downImg(((ImageView) findViewById(R.id.jigou_video_icon2)), teach.jigou_video_list.get(1).video_pic, 0);
				((TextView) findViewById(R.id.jigou_video_name2)).setText(teach.jigou_video_list.get(1).video_name);
				findViewById(R.id.video1).setVisibility(View.VISIBLE);
				findViewById(R.id.video2).setVisibility(View.VISIBLE);
				findViewById(R.id.video3).setVisibility(View.INVISIBLE);
			}
			if (teach.jigou_video_list.size() > 2) {
				xutilsBitmap.downImg(((ImageView) findViewById(R.id.jigou_video_icon3)), teach.jigou_video_list.get(2).video_pic, 0);
				((TextView) findViewById(R.id.jigou_video_name3)).setText(teach.jigou_video_list.get(2).video_name);
				findViewById(R.id.video1).setVisibility(View.VISIBLE);
				findViewById(R.id.video2).setVisibility(View.VISIBLE);
				findViewById(R.id.video3).setVisibility(View.VISIBLE);
			}
		}
		// 到达中心
		if (teach.to_jidi.size() != 0) {
			// Every entry is visited, so the last entry with type "1" or "2" decides which button
			// stays visible. Each click handler opens the jidi_id of the entry that matched.
			for (int i = 0; i < teach.to_jidi.size(); i++) {
				// Copied into a final local so each anonymous listener keeps the index from its
				// own loop pass.
				final int index = i;
				// 到达基地
				if (teach.to_jidi.get(i).jidi_type.equalsIgnoreCase("1")) {
					findViewById(R.id.come_jidi).setVisibility(View.VISIBLE);
					findViewById(R.id.come_center).setVisibility(View.GONE);
					findViewById(R.id.come_jidi).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent(TeachJigouIndexActivity.this, JidiDetailActivity.class).putExtra("jidi_id", teach.to_jidi.get(index).jidi_id));
						}
					});
				}
				// 到达中心
				if (teach.to_jidi.get(i).jidi_type.equalsIgnoreCase("2")) {
					findViewById(R.id.come_jidi).setVisibility(View.GONE);
					findViewById(R.id.come_center).setVisibility(View.VISIBLE);
					findViewById(R.id.come_center).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent(TeachJigouIndexActivity.this, JidiDetailActivity.class).putExtra("jidi_id", teach.to_jidi.get(index).jidi_id));
						}
					});
				}
			}
		}
	}

	public void video1(View v) {
		if(teach==null)return;
		// 视频
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Hands the first video's file URL, typed video/mp4, to whichever app handles ACTION_VIEW.
		// video2 and video3 do the same for indexes 1 and 2.
		Uri uri = Uri.parse(teach.jigou_video_list.get(0).video_file);
		intent.setDataAndType(uri, "video/mp4");
		startActivity(intent);
	}

	public void video2(View v) {
		if(teach==null)return;
		// 视频
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(teach.jigou_video_list.get(1).video_file);
		intent.setDataAndType(uri, "video/mp4");
		startActivity(intent);
	}

	public void video3(View v) {
		if(teach==null)return;
		// 视频
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(teach.jigou_video_list.get(2).video_file);
		intent.setDataAndType(uri, "video/mp4");
		startActivity(intent);
	}

	/**
	 * Thread that passes one url to DownLoadData.get; the returned value is not used.
	 */
	class miaoZhen extends Thread {
		private String url;

		public miaoZhen(String url) {
			this.url = url;
		}

		@Override
		public void run() {
			DownLoadData.get(url);
		}
	}

	protected void miaoZhenMonitor() {
		// Starts one thread for each banner whose jiance_code is non-empty. Nothing waits for or
		// joins these threads.
		for (int i = 0; i < teach.jigou_banner_list.size(); i++) {
			if (!tool.isStrEmpty(teach.jigou_banner_list.get(i).jiance_code)) {
				miaoZhen mz = new miaoZhen(teach.jigou_banner_list.get(i).jiance_code);
				mz.start();
			}
		}
	}
}
