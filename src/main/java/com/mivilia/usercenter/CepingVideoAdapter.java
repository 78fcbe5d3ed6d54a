/*
 * Binds each test video of a shared list to a recycled photo_item row, showing its cover picture
 * and its name.
 */
package com.mivilia.usercenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

/**
 * Test videos of the grading records: cover picture and name of each; reads the fragment's list,
 * so pages appended to it show after notifyDataSetChanged.
 */
public class CepingVideoAdapter extends BaseAdapter {
    /**
     * Used only to get the layout inflater for new rows.
     */
    private final Activity activity;
    private final List<SpaceVideotestInfo.DataBean.ListDataBean> list;

    public CepingVideoAdapter(Activity activity, List<SpaceVideotestInfo.DataBean.ListDataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows and getView never reads it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A row is inflated only when none is recycled; picture and name are both set on every
            // call, so a reused row never keeps the previous video.
            view = LayoutInflater.from(activity).inflate(R.layout.photo_item, null);
        }
        SpaceVideotestInfo.DataBean.ListDataBean item = list.get(position);
        // The cover URL goes to xutilsBitmap.downImg with R.drawable.loads as the placeholder.
        xutilsBitmap.downImg((ImageView) view.findViewById(R.id.photo), item.video_pic, R.drawable.loads);
        ((TextView) view.findViewById(R.id.name)).setText(item.video_name);
        return view;
    }
}
