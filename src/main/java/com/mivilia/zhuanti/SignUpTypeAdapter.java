package com.mivilia.zhuanti;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.zhuanti.bean.BaoMingSearch;

import java.util.List;

/**
 * The sign-up types of the hot-search data (key_name per row).
 */
public class SignUpTypeAdapter extends BaseAdapter {
    private final Context context;
    private final List<BaoMingSearch.DataBean.TypeListBean> data;

    public SignUpTypeAdapter(Context context, List<BaoMingSearch.DataBean.TypeListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(data.get(position).getKey_name());
        return view;
    }
}
