/*
 * A ViewPager adapter that inflates one page per position. Each page has a title (the page's name,
 * or the shared title as a fallback), a "position/total" counter, and a PhotoView whose loading is
 * handed to xutilsBitmap along with the temp_img list. The activity reads temp_img's first entry
 * through getBitmap to save or share. The page count is set only by the constructor. The downImg
 * worker copies bitmaps into temp_img while its clock value still matches the adapter's clock.
 * mHandler turns any message from a worker into notifyDataSetChanged on the main thread.
 */
package com.mivilia.news;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.LinkedList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class NewsPhotoAdapter extends PagerAdapter {
	Activity activity;
	LayoutInflater mInflater;

	String titleStr;
	Bitmap thumb;
	List<String> name_list;
	List<String> pic_list;
	int current;
	CustomerViewPager viewPager;
	int total;
	LinkedList<Bitmap> temp_img;
	private PhotoView photoView;
	List<String> temp_name;
	List<String> temp_pic;

	public NewsPhotoAdapter(Activity activity, String titleStr, Bitmap thumb,
			List<String> name_list, List<String> pic_list, int current,
			CustomerViewPager viewPager, int total) {
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);

		this.titleStr = titleStr;
		this.thumb = thumb;
		this.name_list = name_list;
		this.pic_list = pic_list;
		this.current = current;
		this.viewPager = viewPager;
		this.total = total;

		temp_img = new LinkedList<Bitmap>();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * Returns whatever temp_img holds at index 0; a null there comes back as null, which callers
	 * treat as still loading.
	 */
	public Bitmap getBitmap() {
		if (temp_img.get(0) != null) {
			return temp_img.get(0);
		} else {
			return null;
		}
	}

	@Override
	public int getCount() {
		return total;
	}

	public int lastSelected = -1;
	public int currentIndex = -1;

	/**
	 * Starts a loader tagged with the current clock, then refreshes the pager.
	 */
	public void init_temp(int index) {
		imageLoader = new downImg(clock, 0, pic_list.size());
		imageLoader.start();
		notifyDataSetChanged();
		currentIndex = index;
	}

	/**
	 * A generation tag: a downImg keeps working only while this still equals the value it was
	 * started with, so changing it stops older loaders at their next check.
	 */
	int clock = 0;

	downImg imageLoader;

	/**
	 * Polls every 100 ms until b is non-null, then asks the adapter to redraw.
	 */
	class BitmapWaiter extends Thread {
		Bitmap b;

		public BitmapWaiter(Bitmap b) {
			this.b = b;
		}

		@Override
		public void run() {
			while (b == null) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			mHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public View instantiateItem(ViewGroup container, int position) {
		final View view = mInflater.inflate(R.layout.news_photo_new_line, null);
		photoView = (PhotoView) view.findViewById(R.id.imageView1);
		final TextView info = (TextView) view.findViewById(R.id.info);
		final TextView title = (TextView) view.findViewById(R.id.title);

		// A null list or an empty entry at this position falls back to titleStr.
		if (name_list != null && !tool.isStrEmpty(name_list.get(position))) {
			title.setText(name_list.get(position));
		} else
			title.setText(titleStr);

		// The position is zero-based, so position 0 with total 12 shows "1/12".
		info.setText((position + 1) + "/" + total);
		if (photoView == null) {
			photoView = (PhotoView) view.findViewById(R.id.imageView1);
		}

		xutilsBitmap.downImgAndMatchWidthForDetailNews(photoView, pic_list.get(position), R.drawable.news_photo_new_jiaodian, temp_img);

		container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		return view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself, so the view is its own key.
		return (arg0 == arg1);
	}

	class downImg extends Thread {
		int this_clock;

		int star;
		int end;

		public downImg(int this_clock, int star, int end) {
			this.this_clock = this_clock;
			this.star = star;
			this.end = end;
		}

		@Override
		public void run() {
			super.run();
			int i = 0;
			// the index only advances once the bitmap has been stored
			while (clock == this_clock && i < temp_pic.size()) {
				// When slot i does not exist yet in temp_img, i stays the same and the same URL is
				// fetched again on the next pass, until temp_img grows or clock changes.
				Bitmap b = tool.getBitmap(temp_pic.get(i));
				if (clock == this_clock && i < temp_img.size()) {
					temp_img.set(i, b);
					i++;
					mHandler.sendEmptyMessage(0);
				}
			}
		}
	}

	/**
	 * Created on the main thread with the adapter, so worker threads post here to refresh the
	 * pager; the message code is ignored.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			NewsPhotoAdapter.this.notifyDataSetChanged();
		}

	};

	GestureDetector mygesture;

}
