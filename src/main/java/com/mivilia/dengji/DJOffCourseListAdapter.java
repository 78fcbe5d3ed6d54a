/*
 * Binds course rows for the off course list. Each row shows a name, a price and a picture loaded
 * through GlideUtils. A tap opens NewTeachKechengDetailActivity with that course's detail URL, its
 * id, the stored Login_id and Flag "Rank". Rows come from the list handed to the constructor, so
 * rows its owner adds to that list appear after notifyDataSetChanged.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilia.GlideUtils;
import com.mivilia.R;
import com.mivilia.teach.NewTeachKechengDetailActivity;
import com.mivilia.tool.SharedPreferencesUtils;

import java.util.List;

public class DJOffCourseListAdapter extends BaseAdapter {


    private Activity mContext;
    private List<DJOffCourseListBean.DataBean> mListDatas;
    private String mUid;

    /**
     * listData is kept by reference, not copied. getCount calls size on it, so it must not be
     * null.
     */
    public DJOffCourseListAdapter(Activity context, String uid, List<DJOffCourseListBean.DataBean> listData) {
        mUid = uid;
        mContext = context;
        mListDatas = listData;
    }

    @Override
    public int getCount() {
        return mListDatas.size();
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
        // Each row is inflated once and its child views are cached in a ViewHolder tag; recycled
        // rows reuse them.
        if (convertView == null) {

            convertView = View.inflate(mContext, R.layout.dj_detail_course_list_item, null);

            holder = new ViewHolder();

            holder.photo = (ImageView) convertView.findViewById(R.id.dj_course_list_item_pic);
            holder.tvName = (TextView) convertView.findViewById(R.id.dj_course_list_item_name);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.dj_course_list_item_price);
            holder.llMainItem = (LinearLayout) convertView.findViewById(R.id.dengji_home_listview_item_main);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Concatenating with "" turns a null name or price into the text "null" instead of
        // failing.
        holder.tvName.setText(mListDatas.get(position).kecheng_name + "");
        holder.tvPrice.setText(mListDatas.get(position).kecheng_price + "");

        // The listener is set again on every bind, so a recycled row opens the course at its
        // current position.
        holder.llMainItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid extra is read from preferences at tap time rather than taken from mUid.
                mContext.startActivity(new Intent(mContext, NewTeachKechengDetailActivity.class).putExtra("url", mListDatas.get(position).kecheng_detail_wap_url).putExtra("kecheng_id", mListDatas.get(position).kecheng_id).putExtra("uid", (String) SharedPreferencesUtils.getParam(mContext, "Login_id", "")).putExtra("Flag", "Rank"));
            }
        });
        GlideUtils.loadImageView(mContext, mListDatas.get(position).kecheng_pic, holder.photo);
        return convertView;
    }

    class ViewHolder {
        ImageView photo;
        TextView tvName;
        TextView tvPrice;
        LinearLayout llMainItem;
    }
}
