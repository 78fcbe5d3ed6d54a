/*
 * Binds test-area rows to list items showing name, time, logo and a status badge colored by the
 * row, and opens DJOffTestDetailActivity for the tapped area. chooseUid passes through unchanged
 * to that screen, along with the row's unit_id and a fixed origin flag.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilia.GlideUtils;
import com.mivilia.R;

import java.util.List;

public class TestAreaAdapter extends BaseAdapter {

    private Activity mContext;
    private List<DJOffTestAreaBean.DataBean.ListDataBean> mListDatas;
    private String chooseUid;

    public TestAreaAdapter(Activity mContext, List<DJOffTestAreaBean.DataBean.ListDataBean> listDatas, String chooseUid) {
        this.mContext = mContext;
        this.mListDatas = listDatas;
        this.chooseUid = chooseUid;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem has no such guard.
        return mListDatas == null ? 0 : mListDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mListDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (view == null ) {
            view = View.inflate(mContext, R.layout.dj_testarea_list_item, null);
            vh = new ViewHolder();
            vh.tvTitle = view.findViewById(R.id.dj_testarea_lsitem_title);
            vh.tvTime = view.findViewById(R.id.dj_testarea_lsitem_time);
            vh.photo = view.findViewById(R.id.dj_testarea_lsitem_pic);
            vh.picStatus = (TextView) view.findViewById(R.id.dj_testarea_btn_status);
            vh.llLvMain = view.findViewById(R.id.dengji_off_area_listview_item);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        final String time = mListDatas.get(i).time;
        final String unit_id =mListDatas.get(i).unit_id;
        String unit_name =mListDatas.get(i).unit_name;
        String unit_logo =mListDatas.get(i).unit_logo;
        String status =mListDatas.get(i).status;
        String status1 =mListDatas.get(i).status;
        String status_color =mListDatas.get(i).status_color;

        vh.tvTitle.setText(unit_name);
        vh.tvTime.setText(time);
        GlideUtils.loadImageView(mContext, unit_logo, vh.photo);
        // The badge background must be a GradientDrawable, or this cast throws.
        GradientDrawable shapeDrawable = (GradientDrawable)vh.picStatus.getBackground();
        // The color is accepted with or without '#': "ff6600" becomes "#ff6600", while "#ff6600"
        // is used as given. A null status_color throws NullPointerException, and a malformed value
        // makes Color.parseColor throw IllegalArgumentException.
        if(status_color.contains("#")){
            shapeDrawable.setColor(Color.parseColor(status_color.trim()));
        }else{
            shapeDrawable.setColor(Color.parseColor("#" + status_color.trim()));
        }
        vh.picStatus.setText(status1);

        // unit_id is captured per bind, so a recycled view opens the area it currently shows.
        vh.llLvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DJOffTestDetailActivity.class);
                intent.putExtra("unit_id", unit_id);
                intent.putExtra("Flag_From", "DJOFFLineTestAeraActivity");
                intent.putExtra("chooseUid", chooseUid);
                mContext.startActivity(intent);
            }
        });

        return view;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView picStatus;
        ImageView photo;
        LinearLayout llLvMain;
    }

}
