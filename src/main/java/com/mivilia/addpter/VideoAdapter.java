/*
 * Shows VideoListItemBean items in R.layout.photo_item, with the cover from getVideo_pic loaded by
 * xutilsBitmap.downImg, passing R.drawable.loads, and no name. A recycled row is reused, and both
 * views are set again for each position.
 */
package com.mivilia.addpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.mivilia.usercenter.VideoListItemBean;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

/**
 * Teaching videos of the user centre: one cover picture each.
 */
public class VideoAdapter extends BaseAdapter {

    private final List<VideoListItemBean> list;

    public VideoAdapter(List<VideoListItemBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so layout params on the XML root are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item, null);
        }
        VideoListItemBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText("");
        xutilsBitmap.downImg((ImageView) convertView.findViewById(R.id.photo), item.getVideo_pic(), R.drawable.loads);
        return convertView;
    }
}
