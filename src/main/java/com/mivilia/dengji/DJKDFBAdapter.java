/*
 * Shows exam-site entries as rows with a title, a time and a logo loaded through GlideUtils.
 * Tapping a row opens DJOffTestDetailActivity with that entry's unit_id. Each row's child views
 * are kept in a ViewHolder stored in the row's tag.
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

import java.util.List;

public class DJKDFBAdapter extends BaseAdapter {

    private Activity mContext;
    /**
     * May be null, in which case getCount reports 0 and no row is requested. It is held by
     * reference, so the caller's appends show after notifyDataSetChanged.
     */
    private List<DJOffExamSiteBean.DataBean.ListDataBean> mListDatas;

    public DJKDFBAdapter(Activity context, List<DJOffExamSiteBean.DataBean.ListDataBean> listDatas) {
        mContext = context;
        mListDatas = listDatas;
    }

    @Override
    public int getCount() {
        return mListDatas != null ? mListDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns the boxed position instead of an entry.
        return mListDatas != null ? mListDatas.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Views are looked up only when a new row is inflated; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.dj_kdfb_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.photo = (ImageView) convertView.findViewById(R.id.dj_kdfb_lv_pic);
            viewHolder.timePic = (ImageView) convertView.findViewById(R.id.dj_kdfb_lv_timepic);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.dj_kdfb_lv_title);
            viewHolder.tvData = (TextView) convertView.findViewById(R.id.dj_kdfb_lv_data);
            viewHolder.llKDFBMain = convertView.findViewById(R.id.dj_off_kdfb_lv_main);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //标题
        viewHolder.tvTitle.setText(mListDatas.get(position).unit_name);
        //日期
        viewHolder.tvData.setText(mListDatas.get(position).time);
        //图片
        GlideUtils.loadImageView(mContext, mListDatas.get(position).unit_logo, viewHolder.photo);
        // A new listener is set on every bind and captures the current position, so a recycled row
        // always opens the entry it is now showing.
        viewHolder.llKDFBMain.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, DJOffTestDetailActivity.class).putExtra("unit_id", mListDatas.get(position).unit_id));
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView photo;    //主图
        ImageView timePic;  //时间图标
        TextView tvTitle;   //主标题
        TextView tvData;    //时间
        LinearLayout llKDFBMain;    //整个条目

    }
}
