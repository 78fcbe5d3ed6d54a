/*
 * Binds news rows. Each row shows the item's name, province and add time, with a picture loaded
 * through GlideUtils. A tap hands the item's action, action id and action text to
 * FocusLink.focus_link. The list passed in is kept by reference, so DJTestNewsListsActivity
 * appends later pages to it and then only needs to call notifyDataSetChanged.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilia.GlideUtils;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;

import java.util.List;

public class DJTestNewsListAdapter extends BaseAdapter {


    private Activity mContext;
    private List<DJTestNewsListsBean.DataBean.ListDataBean> mListDatas;
    private String TAG = "--DJTestNewsListAdapter--";

    public DJTestNewsListAdapter(Activity context, List<DJTestNewsListsBean.DataBean.ListDataBean> listData) {
        mContext = context;
        mListDatas = listData;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can exist before any data arrives;
        // getItem and getView still expect the list to be there.
        return mListDatas == null ? 0 : mListDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mListDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row view and its children are built once and cached in a ViewHolder tag, then reused
        // for recycled rows.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.dengji_main_list_item, null);
            holder = new ViewHolder();

            holder.llListMain = (LinearLayout) convertView.findViewById(R.id.dengji_home_listview_item);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.dengji_main_listview_title);
            holder.tvLocate = (TextView) convertView.findViewById(R.id.dengji_main_listview_locatetv);
            holder.tvTime = (TextView) convertView.findViewById(R.id.dengji_main_listview_timetv);
            holder.photo = (ImageView) convertView.findViewById(R.id.dengji_main_listview_pic);
            holder.dengji_main_listview_locatepic = (ImageView) convertView.findViewById(R.id.dengji_main_listview_locatepic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The location icon is hidden on every bind, including recycled rows, while the province
        // text stays visible.
        holder.dengji_main_listview_locatepic.setVisibility(View.GONE);



        // Fields are copied into final locals so the click listener created below captures this
        // row's values. A recycled row gets a new listener with its new values.
        final String arc_action = mListDatas.get(position).arc_action;
        final String arc_action_id = mListDatas.get(position).arc_action_id;
        final String arc_action_text = mListDatas.get(position).arc_action_text;
        final String arc_addtime = mListDatas.get(position).arc_addtime;
        final String arc_id = mListDatas.get(position).arc_id;
        final String arc_name = mListDatas.get(position).arc_name;
        final String arc_pic = mListDatas.get(position).arc_pic;
        final String arc_pic_height = mListDatas.get(position).arc_pic_height;
        final String arc_pic_width = mListDatas.get(position).arc_pic_width;
        final String province = mListDatas.get(position).province;

        holder.tvTitle.setText(arc_name);
        holder.tvLocate.setText(province);
        holder.tvTime.setText(arc_addtime);


        GlideUtils.loadImageView(mContext, arc_pic, holder.photo);

        holder.llListMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "arc_action = " + arc_action + "   arc_action_id = " + arc_action_id);
                // The values are logged and forwarded at tap time; null action fields reach
                // focus_link as they are.
                FocusLink.focus_link(mContext, arc_action, arc_action_id, arc_action_text);
            }
        });

        return convertView;

    }


    /**
     * Holds the child views of one row, looked up once per inflated view.
     */
    class ViewHolder {
        ImageView photo;
        TextView tvTitle;
        TextView tvTime;
        TextView tvLocate;
        LinearLayout llListMain;
        ImageView dengji_main_listview_locatepic;

    }
}
