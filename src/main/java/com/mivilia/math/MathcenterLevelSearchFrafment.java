/*
 * A fragment that shows a paged list of events filtered by the host activity's category, search
 * text, year and search type, plus this fragment's own type string. loadList fetches one page off
 * the main thread and appends it to the events list that the adapter displays. It then stops the
 * list's spinners and the progress dialog. The page counter is shared state: pull-to-refresh and
 * reSet restart at page 1, and load-more advances it. Scrolling copies the name of the row at or
 * just above the top into the host's year label, and tapping a row opens a link, a score page or
 * an anchor screen. onCreateView must run before loadList, because loadList uses listView and
 * adapter.
 */
package com.mivilia.math;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.math.anchor.MathcenterAnchorActivity;
import com.mivilia.math.anchor.ScoreLiveLink;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.text.LijingMathcenterListAdapter;
import com.mivilia.tool.tool;
import com.mivilia.util.DialogUtils;
import com.mivilia.vo.Event;
import com.mivilia.vo.EventNew;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MathcenterLevelSearchFrafment extends Fragment {

	XListView listView;
	LijingMathcenterListAdapter adapter;
	/**
	 * The adapter is built around this same list object, so adding or clearing rows here and then
	 * calling notifyDataSetChanged is how the screen updates.
	 */
	ArrayList<Event> events = new ArrayList<Event>();

	/**
	 * A 1-based page number, sent to the server as a string.
	 */
	int page = 1;
	/**
	 * Holds the request in flight, so a newer load or view destruction can cancel it.
	 */
	Disposable disposable;
	View view;
	String type;

	/**
	 * The cast throws ClassCastException if the fragment is hosted by any other activity type.
	 */
	Mathcenter_2_ActivityNew getAc() {
		return (Mathcenter_2_ActivityNew) getActivity();
	}

	public void loadList() {

		// Without these guards, getActivity() would be null before attach or after detach.
		if (!isAdded()) {
			return;
		}
		if (getAc() == null) {
			return;
		}
		if (page == 1) {
			listView.setPullLoadEnable(false);
			events.clear();
			adapter.notifyDataSetChanged();
		}

		DialogUtils.showDialog(getAc());
		// The previous request is cancelled so that a late page-2 result cannot append after page
		// 1 has cleared the list.
		if (disposable != null) {
			disposable.dispose();
		}
		disposable = Observable.create(new ObservableOnSubscribe<EventNew>() {
			@Override
			public void subscribe(ObservableEmitter<EventNew> e) throws Exception {
				// subscribeOn(Schedulers.io()) runs this request off the main thread. A null
				// result emits nothing but still completes, so the completion block runs with the
				// list unchanged.
				EventNew en = NetWorkGetter.event_list_index(getAc().event_cate, tool.urlCode(getAc().search), tool.urlCode(getAc().event_year), tool.urlCode(getAc().search_type), "" + page, type);
				if (en != null) {
					e.onNext(en);
				}
				e.onComplete();
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<EventNew>() {
			@Override
			public void accept(EventNew en) throws Exception {
				// Runs on the main thread because of observeOn. Rows are appended in the order the
				// server returned them.
				List<Event> event_list = en.event_list;
				if (event_list != null) {
					events.addAll(event_list);
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable e) throws Exception {
				e.printStackTrace();
				listView.stopLoadMore();
				listView.stopRefresh();
				DialogUtils.dismissDialog();
				// Example: a load-more of page 3 fails, so page goes back to 2 and the next
				// load-more asks for 3 again. A failed page 1 stays at 1.
				if (page > 1) {
					page--;
				}
				listView.setPullLoadEnable(true);
			}
		}, new Action() {

			@Override
			public void run() throws Exception {
				// Completion stops the spinners and redraws; on error this block does not run, so
				// the error handler stops the dialog and refresh header instead.
				listView.stopLoadMore();
				listView.stopRefresh();
				DialogUtils.dismissDialog();
				adapter.notifyDataSetChanged();
				// Fewer than 10 rows on the first page is treated as the last page: load-more is
				// turned off, and the empty image shows only when the list has no rows.
				if (page == 1 && events.size() < 10) {
					// Example: page 1 returns 4 rows, so the image is hidden and load-more is off.
					// If it returns 0 rows, the image is shown.
					view.findViewById(R.id.imgNulll).setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
					listView.setPullLoadEnable(false);
				} else {
					view.findViewById(R.id.imgNulll).setVisibility(View.GONE);
					listView.setPullLoadEnable(true);
				}
			}
		});
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.lijing_mathcenter_list2, container, false);
		adapter = new LijingMathcenterListAdapter(events, getActivity());
		listView = (XListView) view.findViewById(R.id.xListView1);
		listView.setAdapter(adapter);

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancelling here stops the callbacks from touching listView and view after they are
		// destroyed.
		if (disposable != null) {
			disposable.dispose();
		}
	}

	String TAG = "MathcenterLevelSearchFrafment";

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The first load starts before load-more is enabled below. The completion block later sets
		// load-more from the actual result.
		loadList();
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				reSet();
			}

			@Override
			public void onLoadMore() {
				// The page number advances before the request; loadList's error handler steps it
				// back when the request fails.
				page++;
				loadList();
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long idRow) {

				// Position 0 is treated as the list's header, so row n maps to events[n-1]. A
				// non-empty go_action wins. Otherwise, a row with neither audio nor video URL goes
				// to the score page, and any other row opens the anchor screen by event_id.
				if (!tool.isStrEmpty(events.get(position - 1).event_go_action)) {
					Log.e(TAG, "赛事列表" + events.get(position - 1).event_banner);
					FocusLink.focus_link(getAc(), events.get(position - 1).event_go_action, events.get(position - 1).event_go_value, events.get(position - 1).event_banner);
				} else {

					if (tool.isStrEmpty(events.get(position - 1).event_audio_url) && tool.isStrEmpty(events.get(position - 1).event_video_url)) {
						Log.e(TAG, "ScoreLiveLink.linkScoreLiveLink.link");
						ScoreLiveLink.link(getAc(), events.get(position - 1));
					} else {
						Log.e(TAG, "startActivitystartActivity");
						Intent intent = new Intent(getAc(), MathcenterAnchorActivity.class);
						Log.e(TAG, "正在进行的赛事asdasd");
						intent.putExtra("event_id", events.get(position - 1).event_id);
						startActivity(intent);
					}
				}

			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
				// The label shows the row above the first visible one. For example, a first
				// visible position of 5 shows events[4], and 0 shows events[0]. A row with an
				// empty name leaves the previous label in place.
				int pp = listView.getFirstVisiblePosition();
				if (events.isEmpty()) {
					return;
				}
				if (pp == 0) {
					if (TextUtils.isEmpty(events.get(pp).name)) {
						return;
					}
				} else {
					if (TextUtils.isEmpty(events.get(pp - 1).name)) {
						return;
					}
					pp--;
				}
				getAc().mYear.setText(events.get(pp).name);
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
		});
	}

	/**
	 * Re-enabling load-more here is provisional. loadList turns it off at page 1, and the result
	 * decides the final state.
	 */
	public void reSet() {
		if (!isAdded()) {
			return;
		}
		if (getAc() == null) {
			return;
		}
		listView.setPullLoadEnable(true);
		page = 1;
		loadList();
	}

}
