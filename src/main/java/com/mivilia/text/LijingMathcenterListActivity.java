/*
 * Shows a pullable list of events for category "15", optionally filtered by a search keyword, and
 * opens each event's detail screen when it is tapped. Each load fetches the category's whole event
 * list through NetWorkGetter.text. The response is kept in eventnew, and only the first ten events
 * go into a fresh adapter, which init() or defaultThreadListener.suc builds. onLoadMore then pages
 * further events out of that same stored list rather than fetching again. type() makes its own
 * request for the category list and shows it as a popup. A background thread downloads the popup's
 * optional banner, and mHandler applies it on the UI thread.
 */
package com.mivilia.text;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.math.anchor.MathcenterAnchorActivity;
import com.mivilia.math.anchor.ScoreLiveLink;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.tool;
import com.mivilia.vo.Event;
import com.mivilia.vo.EventNew;

import java.util.ArrayList;
import java.util.List;

public class LijingMathcenterListActivity extends XListViewActivity {
	/**
	 * Stays null until the first result arrives, and that null check is what makes exactly one
	 * header view get added to lv; each later load replaces the adapter with a new one.
	 */
	LijingMathcenterListAdapter adapter;
	RelativeLayout header;
	/**
	 * Latest response; item clicks and loadMoreData index its event_list by adapter position, so
	 * it must be the response the current adapter was built from.
	 */
	EventNew eventnew;
	/**
	 * Category id sent with every request in this class, including the popup's category fetch.
	 */
	String event_cate = "15";
	/**
	 * Null until search() runs; after that even an empty string counts as set and goes through
	 * tool.urlCode.
	 */
	String key;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout has to be set before findViewById can find the list, and lv is assigned
		// before super.onCreate runs.
		setContentView(R.layout.lijing_mathcenter_list);
		this.lv = (XListView) findViewById(R.id.xListView1);
		super.onCreate(savedInstanceState);
		client();
	}

	@Override
	public Object net(int id) {
		// With no search yet, the keyword argument is an empty string.
		if (this.key == null) {
			return NetWorkGetter.text(event_cate, "", "", "");
		} else {
			return NetWorkGetter.text(event_cate, tool.urlCode(key), "", "");
		}
	}

	private View view;
	PopupWindow pop;
	EventNew event_pop;

	@Override
	public void suc(Object obj, int id) {
		EventNew e = (EventNew) obj;
		// Only request id 1 is handled; results for any other id are ignored.
		if (id == 1) {
			eventnew = e;
			init();
			List<Event> event_list = eventnew.event_list;
			// Pull-to-load is enabled only when at least one event came back; a null list leaves
			// the setting unchanged.
			if (event_list != null) {
				if (event_list.size() == 0) {
					this.lv.setPullLoadEnable(false);
				} else {
					this.lv.setPullLoadEnable(true);
				}
			}
		}
	}

	/**
	 * Only logs, so a click on the view bound to it does nothing else.
	 */
	public void none(View v) {
		Log.e("none_onclick", "none");
	}

	/**
	 * Reads the keyword from the header's field, so it depends on a result having already added
	 * the header; the reload goes through defaultThreadListener rather than net(int).
	 */
	public void search(View v) {
		EditText search = (EditText) this.header.findViewById(R.id.search_keyword);
		String txt_keyword = search.getText().toString();
		this.key = txt_keyword;
		new DataLoader().setDefaultThreadListener(defaultThreadListener).client(
				this);

	}

	public void type(View v) {
		LayoutInflater flater = LayoutInflater.from(this);
		// The popup layout is inflated once and reused, so its row container is emptied on every
		// call to drop rows from the last showing.
		if (view == null) {
			view = flater.inflate(R.layout.index_pop, null);
		}
		LinearLayout poopu_container = (LinearLayout) view
				.findViewById(R.id.listView1);
		poopu_container.removeAllViews();
		dialog_image = (ImageView) view
				.findViewById(R.id.dialog_image);
		dialog_image.setBackgroundDrawable(null);
		// A new PopupWindow is made on each call, and the field pop points at the newest one,
		// which the cancel and row handlers dismiss.
		pop = new PopupWindow(view, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, false);
		pop.setOutsideTouchable(false);
		pop.setFocusable(true);
		// 取消
		view.findViewById(R.id.textView_cancel).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						pop.dismiss();
						LinearLayout poopu_container = (LinearLayout) view
								.findViewById(R.id.listView1);
						poopu_container.removeAllViews();
					}
				});
		// Separate request without the search keyword, so the category list is not affected by the
		// current filter.
		new DataLoader().setDefaultThreadListener(
				new DataLoader.DataCallback() {
					@Override
					public Object net() {
						// 重新获取数据先清空。
						if (event_pop != null) {
							// The previous response's categories are emptied before the new
							// request is made.
							event_pop.cate_list.clear();
						}
						return NetWorkGetter.text(event_cate, "", "", "");
					}

					@Override
					public void suc(Object obj) {
						event_pop = (EventNew) obj;
						TextView tv = (TextView) view
								.findViewById(R.id.dialog_title);
						tv.setText(getResources().getString(
								R.string.game_type));// 比赛类型
						dialog_image = (ImageView) view
								.findViewById(R.id.dialog_image);

						// The popup is shown only when there are at least two categories; with
						// zero or one, nothing appears.
						if (event_pop.cate_list.size() > 1) {
							LinearLayout poopu_container = (LinearLayout) view
									.findViewById(R.id.listView1);
							poopu_container.removeAllViews();
							for (int i = 0; i < event_pop.cate_list.size(); i++) {
								View pop_line = View.inflate(
										LijingMathcenterListActivity.this,
										R.layout.index_listview_line, null);
								((TextView) pop_line
										.findViewById(R.id.menu_textview))
										.setText(event_pop.cate_list.get(i).cate_name);
								// The new marker is shown for "1" and hidden for any other
								// non-empty value; an empty event_ing leaves the row layout's
								// default.
								if (!tool.isStrEmpty(event_pop.cate_list.get(i).event_ing)) {
									if (event_pop.cate_list.get(i).event_ing
											.equalsIgnoreCase("1")) {
										((ImageView) pop_line
												.findViewById(R.id.index_listview_line_new))
												.setVisibility(View.VISIBLE);
									} else {
										((ImageView) pop_line
												.findViewById(R.id.index_listview_line_new))
												.setVisibility(View.INVISIBLE);
									}
								}

								poopu_container.addView(pop_line);

								// Copied into a final local so each row's listener keeps its own
								// index.
								final int position = i;
								((TextView) pop_line
										.findViewById(R.id.menu_textview))
										.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View v) {
												// Opens the chosen category through FocusLink with
												// its tag and id, then closes this screen and the
												// popup.
												FocusLink
														.focus_link(
																LijingMathcenterListActivity.this,
																event_pop.cate_list
																		.get(position).cate_tag,
																event_pop.cate_list
																		.get(position).cate_id,
																"");
												finish();
												pop.dismiss();
											}
										});
							}
							if (!tool
									.isStrEmpty(event_pop.cate_list_banner)) {
								// This thread fetches event_pop's banner after the check below
								// has read event_pop.cate_banner. So the placeholder image is
								// usually shown, and mHandler swaps in the downloaded bitmap later.
								new downImg().start();
								if (event_pop.cate_banner != null) {
									BitmapDrawable drawable = new BitmapDrawable(
											event_pop.cate_banner);
									dialog_image
											.setBackgroundDrawable(drawable);
								} else {
									dialog_image
											.setImageResource(R.drawable.index_eventlist_line_jiaodian);
								}
								dialog_image.setVisibility(View.VISIBLE);
								tv.setVisibility(View.GONE);
							} else {
								// Without a banner URL the image is hidden and the title text is
								// shown in its place.
								dialog_image.setVisibility(View.GONE);
								tv.setVisibility(View.VISIBLE);
							}
							// Centred over the whole window at the offset (0, 0).
							pop.showAtLocation(getWindow().getDecorView(),
									Gravity.CENTER, 0, 0);
						}
					}

				}).client(this, true);
	}

	/**
	 * Downloads event_pop.cate_list_banner off the UI thread. A second thread then posts message
	 * 1 to mHandler, unless the download gave no bitmap.
	 */
	class downImg extends Thread {
		@Override
		public void run() {
			super.run();
			// The result is written into event_pop, where mHandler reads it later on the UI
			// thread.
			event_pop.cate_banner = tool.getBitmapWithNotCache(event_pop.cate_list_banner);
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// stop if the banner bitmap could not be loaded
						if (event_pop.cate_banner == null) return;
						// Posting to mHandler waits 100 ms after a bitmap is found.
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Log.e("eeeeeeeeeeeeeeeee", event_pop.cate_banner.toString());
					mHandler.sendEmptyMessage(1);
				}
			}).start();
			Log.e("dddddddddddddd", "" + event_pop.cate_list_banner);
			Log.e("hhhhhhhhhhh", (event_pop.cate_banner != null) + String.valueOf(event_pop.cate_banner));
		}
	}

	/**
	 * Created with the no-argument Handler constructor while the activity is constructed, so
	 * messages run on that thread's looper; codes 0 and 1 are handled the same way.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
			case 1:
				dialog_image.setScaleType(ScaleType.CENTER_CROP);
				dialog_image.setImageBitmap(event_pop.cate_banner);
				// The height is set to keep the banner's aspect ratio at the view's current width.
				// For example, a 720-wide view showing a 360×120 bitmap gets 720 / 360 × 120 =
				// 240.
				dialog_image.getLayoutParams().height = (int) ((float) dialog_image
						.getWidth()
						/ (float) event_pop.cate_banner.getWidth() * (float) (event_pop.cate_banner
						.getHeight()));
				dialog_image.postInvalidate();
				break;
			default:
				break;
			}
		}
	};

	ImageView dialog_image;

	/**
	 * Listener used by search(); it builds the same request as net(int) and rebuilds the list the
	 * same way init() does.
	 */
	DataLoader.DataCallback defaultThreadListener = new DataLoader.DataCallback() {
		@Override
		public Object net() {
			if (LijingMathcenterListActivity.this.key == null) {
				return NetWorkGetter.text(event_cate, "", "", "");
			} else {
				return NetWorkGetter.text(event_cate,
						tool.urlCode(LijingMathcenterListActivity.this.key), "",
						"");
			}
		}

		@Override
		public void suc(Object obj) {
			eventnew = (EventNew) obj;
			// A header is made and added only before the first adapter exists. Later reloads keep
			// the header on screen, so the search field read later is the displayed one.
			if (adapter == null) {
				header = (RelativeLayout) LayoutInflater.from(
						LijingMathcenterListActivity.this).inflate(
						R.layout.lijing_mathcenter_list_header, null);
				header.setOnClickListener(null);
				lv.addHeaderView(header);
			}
			List<Event> news = new ArrayList<Event>();
			// Caps the first page at ten events. With 25 events, indices 0–9 go in; with 4, all
			// four do.
			if (eventnew.event_list.size() >= 10) {
				for (int i = 0; i < 10; i++) {
					news.add(eventnew.event_list.get(i));
				}
			} else {
				for (int i = 0; i < eventnew.event_list.size(); i++) {
					news.add(eventnew.event_list.get(i));
				}
			}
			// A new adapter holding a fresh list resets paging, because loadMoreData takes the
			// adapter's count as the next index.
			adapter = new LijingMathcenterListAdapter(news,
					LijingMathcenterListActivity.this);
			Log.e("adapter1111111", (adapter != null) + "");
			Log.e("lv!=null", (lv != null) + "");
			Log.e("news!=null", (news != null) + "");
			Log.e("news.size()", news.size()+"");
			if (adapter != null) {
				lv.setAdapter(adapter);
			}
			Log.e("adapter!=null", (adapter != null) + "");
			lv.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {

					// The list's positions include its header views, so they are taken off
					// before indexing event_list.
					position -= lv.getHeaderViewsCount();
					// Taps on the header give negative positions and are ignored.
					if (position < 0) {
						return;
					}
					// Routing: a go-action goes to FocusLink; otherwise an event with neither an
					// audio nor a video URL goes to ScoreLiveLink, and one with either opens
					// MathcenterAnchorActivity with its event_id.
					if (!tool
							.isStrEmpty(eventnew.event_list.get(position).event_go_action)) {
						Log.e("赛事列表",eventnew.event_list.get(position).event_banner);
						FocusLink.focus_link(LijingMathcenterListActivity.this,
								eventnew.event_list.get(position).event_go_action,
								eventnew.event_list.get(position).event_go_value,
								eventnew.event_list.get(position).event_banner);
					} else {
						if (tool.isStrEmpty(eventnew.event_list
								.get(position).event_audio_url)
								&& tool.isStrEmpty(eventnew.event_list
										.get(position).event_video_url)) {
							Log.e("ScoreLiveLink.link", "ScoreLiveLink.link");
							ScoreLiveLink.link(
									LijingMathcenterListActivity.this,
									eventnew.event_list.get(position));
						} else {
							Log.e("startActivity", "startActivity");
							Intent intent = new Intent(
									LijingMathcenterListActivity.this,
									MathcenterAnchorActivity.class);
							intent.putExtra("event_id",
									eventnew.event_list.get(position).event_id);
							startActivity(intent);
						}
					}
				}
			});
		}
	};

	@Override
	public void init() {
		if (adapter == null) {
			this.header = (RelativeLayout) LayoutInflater.from(this).inflate(
					R.layout.lijing_mathcenter_list_header, null);
			header.setOnClickListener(null);
			lv.addHeaderView(header);
		}
		List<Event> news = new ArrayList<Event>();
		// Same ten-event cap as the search path, written as a single loop bound.
		for (int i = 0; i < 10 && i < eventnew.event_list.size(); i++) {
			news.add(eventnew.event_list.get(i));
		}
		Log.e("news.size", news.size()+"");
		adapter = new LijingMathcenterListAdapter(news,
				LijingMathcenterListActivity.this);
		Log.e("adapter!=null", (adapter != null) + "");
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				position -= lv.getHeaderViewsCount();
				if (position < 0) {
					return;
				}
				if (!tool
						.isStrEmpty(eventnew.event_list.get(position).event_go_action)) {
					Log.e("赛事列表",eventnew.event_list.get(position).event_banner);
					FocusLink.focus_link(LijingMathcenterListActivity.this,
							eventnew.event_list.get(position).event_go_action,
							eventnew.event_list.get(position).event_go_value,
							eventnew.event_list.get(position).event_banner);
				} else {
					if (tool.isStrEmpty(eventnew.event_list
							.get(position).event_audio_url)
							&& tool.isStrEmpty(eventnew.event_list
									.get(position).event_video_url)) {
						Log.e("ScoreLiveLink.link", "ScoreLiveLink.link");
						ScoreLiveLink.link(LijingMathcenterListActivity.this,
								eventnew.event_list.get(position));
					} else {
						Log.e("startActivity", "startActivity");
						Intent intent = new Intent(
								LijingMathcenterListActivity.this,
								MathcenterAnchorActivity.class);
						intent.putExtra("event_id",
								eventnew.event_list.get(position).event_id);
						startActivity(intent);
					}
				}
			}
		});
	}

	private int visibleItemCount;
	private int visibleLastIndex = 0;

	private View loadMoreView;
	private Button loadMoreButton;
	/**
	 * Created during construction, so the delayed paging task runs on that thread's looper.
	 */
	private Handler handler_loadmore = new Handler();

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		// After 200 ms the next page is appended, and the adapter is then told to redraw.
		handler_loadmore.postDelayed(new Runnable() {
			@Override
			public void run() {
				loadMoreData();
				adapter.notifyDataSetChanged();
			}
		}, 200);
	}

	private void loadMoreData() {
		// The adapter's count is used as the next index into event_list. With 25 events, a count
		// of 10 adds 10–19, a count of 20 adds 20–24 because 30 is past the end, and a count of 25
		// adds nothing.
		int count = adapter.getCount();
		Log.e("adapter.getCount()", adapter.getCount()+"");
		int lastIndex;
		lastIndex = count + 10;
		if (lastIndex <= eventnew.event_list.size()) {
			for (int i = count; i < lastIndex; i++) {
				Event map = eventnew.event_list.get(i);
				adapter.addNewsItem(map);
			}
		} else {
			for (int i = count; i < eventnew.event_list.size(); i++) {
				Event map = eventnew.event_list.get(i);
				adapter.addNewsItem(map);
			}
		}
	}

}
