/*
 * Shows AboutArcListItemBean items in R.layout.photo_item, with the title from getArc_name in the
 * name view and the picture from getArc_pic loaded by xutilsBitmap.downImg, passing
 * R.drawable.loads. A recycled row is reused, and both views are set again for each position.
 */
package com.mivilia.addpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.content.Context;
import com.mivilia.usercenter.AboutArcListItemBean;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

/**
 * Related articles of the user centre: picture and title of each.
 */
public class XiangguanNewsAdapter extends BaseAdapter {

    private final List<AboutArcListItemBean> list;

    public XiangguanNewsAdapter(Context context, List<AboutArcListItemBean> list) {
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
        AboutArcListItemBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getArc_name());
        xutilsBitmap.downImg((ImageView) convertView.findViewById(R.id.photo), item.getArc_pic(), R.drawable.loads);
        return convertView;
    }
}
