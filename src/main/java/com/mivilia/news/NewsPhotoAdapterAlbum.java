/*
 * A ViewPager adapter for an album of Bloglist entries, where each page shows the entry's pic URL
 * in a PhotoView and a "position/total" counter. Only the list, start index, pager and page count
 * are passed in. The title, thumb and name list stay null, and the title view is never filled.
 * Image loading goes to xutilsBitmap together with temp_img, whose first entry getBitmap returns
 * to the caller. The clock-tagged downImg worker and the main-thread mHandler behave as in
 * NewsPhotoAdapter: each stored bitmap triggers notifyDataSetChanged. The page count comes only
 * from the constructor's total, not from the list's size.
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
import com.mivilia.vo.Bloglist;

import java.util.LinkedList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 资讯里的相册的专用Adapter
 */
public class NewsPhotoAdapterAlbum extends PagerAdapter {
    Activity activity;
    LayoutInflater mInflater;

    String titleStr;
    Bitmap thumb;
    List<String> name_list;
    List<Bloglist> pic_list;
    int current;
    CustomerViewPager viewPager;
    int total;
    LinkedList<Bitmap> temp_img;
    private PhotoView photoView;
    List<String> temp_name;
    List<String> temp_pic;

    /**
     * total sets the page count on its own, so it should not be larger than pic_list.size(), or
     * instantiateItem will index past the list.
     */
    public NewsPhotoAdapterAlbum(Activity activity, List<Bloglist> pic_list, int current, CustomerViewPager viewPager,
            int total) {
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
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
     * Hands back temp_img's first entry, or null when that entry is null.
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
     * Starts a loader tagged with the current clock; currentIndex is recorded only after the
     * refresh has been requested.
     */
    public void init_temp(int index) {
        imageLoader = new downImg(clock, 0, pic_list.size());
        imageLoader.start();
        notifyDataSetChanged();
        currentIndex = index;
    }

    /**
     * A loader stops at its next check once this no longer equals the value it was started with.
     */
    int clock = 0;

    downImg imageLoader;

    /**
     * Sleeps in 100 ms steps until b is non-null, then sends one refresh message.
     */
    class AlbumBitmapWaiter extends Thread {
        Bitmap b;

        public AlbumBitmapWaiter(Bitmap b) {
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
        final View view = mInflater.inflate(R.layout.news_detail_alubm_line, null);
        // This layout's image view has id image; imageView1 is looked up only if that returns
        // null.
        photoView = (PhotoView) view.findViewById(R.id.image);
        final TextView info = (TextView) view.findViewById(R.id.info);
        final TextView title = (TextView) view.findViewById(R.id.title);
        // For example, position 4 with total 10 shows "5/10".
        info.setText((position + 1) + "/" + total);
        if (photoView == null) {
            photoView = (PhotoView) view.findViewById(R.id.imageView1);
        }

        // Each entry's pic field is the URL; temp_img goes along so the loader can record the
        // bitmap.
        xutilsBitmap.downImgAndMatchWidthForDetailNews(photoView, pic_list.get(position).pic,
                R.drawable.news_photo_new_jiaodian, temp_img);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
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
                // The index advances only when slot i already exists in temp_img; otherwise the
                // same URL is fetched again on the next pass, until clock changes.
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
     * Any message from a worker, whatever its code, triggers a redraw on the main thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            notifyDataSetChanged();
        }

    };

    GestureDetector mygesture;

}
