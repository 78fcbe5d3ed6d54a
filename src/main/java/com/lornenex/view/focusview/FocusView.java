package com.lornenex.view.focusview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.mivilia.GlideUtils;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.vo.Bloglist;

import java.util.ArrayList;
import java.util.List;

/**
 * The focus pictures over a list: one page per item, its ad picture shown; a tap opens the item's
 * ad link (FocusLink) and tells the listener, if one is set. FOCUS_TAG marks the view for the
 * touch handling of the screens that hold it.
 */
public class FocusView extends ViewPager {

	public static final String FOCUS_TAG = "focus_view";

	private final Activity activity;
	private List<Bloglist> list = new ArrayList<Bloglist>();
	private OnClickListener listener;

	public FocusView(Context context, Activity activity) {
		super(context);
		this.activity = activity;
		int height = context.getResources().getDisplayMetrics().widthPixels / 2;
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
	}

	public FocusView setList(List<Bloglist> list) {
		this.list = list == null ? new ArrayList<Bloglist>() : list;
		return this;
	}

	public FocusView setData(List<Bloglist> list) {
		return setList(list);
	}

	/** Shows the pages of the list set. */
	public FocusView build(Activity activity) {
		setAdapter(new Pages());
		return this;
	}

	/** Shows the pages, and tells l of each tap. */
	public FocusView setListener(OnClickListener l) {
		listener = l;
		return build(activity);
	}

	public boolean isAtStart() {
		return getCurrentItem() == 0;
	}

	public boolean isAtEnd() {
		return getAdapter() == null || getCurrentItem() >= getAdapter().getCount() - 1;
	}

	public boolean isAtFirst() {
		return isAtStart();
	}

	public boolean isAtLast() {
		return isAtEnd();
	}

	private class Pages extends PagerAdapter {
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final Bloglist item = list.get(position);
			ImageView image = new ImageView(container.getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			GlideUtils.loadImageView(container.getContext(), item.ad_file, image);
			image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					FocusLink.focus_link(activity, item.ad_action, item.ad_action_id, item.ad_action_text);
					if (listener != null) listener.onClick(v);
				}
			});
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
