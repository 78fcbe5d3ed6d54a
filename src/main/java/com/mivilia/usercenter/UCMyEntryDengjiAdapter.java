/*
 * Binds the type "3" rows into the same my_entry_list_item layout the default adapter uses. It
 * shows the unit logo, name and province, fills the dengji block and hides the event time. Views
 * are reused through a ViewHolder stored as each view's tag. The list is the same object the
 * activity appends to, so notifyDataSetChanged picks up new pages.
 */
package com.mivilia.usercenter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class UCMyEntryDengjiAdapter extends BaseAdapter {
    private List<UCMyEntryDengjiBean.DataBean.ListDataBean> list;

    public UCMyEntryDengjiAdapter(List<UCMyEntryDengjiBean.DataBean.ListDataBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so getView is never asked for a row.
        if (list==null||list.size()==0){
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        if (list==null||list.size()==0){
            return null;
        }
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0, so the activity identifies rows by position.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        if (convertView==null){
            viewHolder  = new ViewHolder();
            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.my_entry_list_item, null);



            viewHolder.mIvClubIcon = (ImageView) view.findViewById(R.id.iv_club_icon);
            viewHolder.mTvEventNama = (TextView) view.findViewById(R.id.tv_event_nama);
            viewHolder.mTvEventTime = (TextView) view.findViewById(R.id.tv_event_time);
            viewHolder.mTvPlace = (TextView) view.findViewById(R.id.tv_place);
            viewHolder.mTvBaomingStatus = (TextView) view.findViewById(R.id.tv_baoming_status);
            // Read before any color is applied, so it holds the layout's own status colors for
            // resetting reused rows.
            viewHolder.defaultStatusColors = viewHolder.mTvBaomingStatus.getTextColors();

            // These views live in the shared item layout, but only this adapter sets them.
            viewHolder.dengjiRela=(RelativeLayout)view.findViewById(R.id.dengji_rela);
            viewHolder.dengjiNum=(TextView) view.findViewById(R.id.dengji_num);
            viewHolder.dengjiTime = (TextView)view.findViewById(R.id.tv_dengji_time);
            viewHolder.dengjiAddress = (TextView)view.findViewById(R.id.tv_dengji_address);


            view.setTag(viewHolder);
        }else{
            view= convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        UCMyEntryDengjiBean.DataBean.ListDataBean entryListInfo = list.get(i);

        // Set to VISIBLE on every bind instead of being left to the layout, so the dengji block
        // always shows for these rows.
        viewHolder.dengjiRela.setVisibility(View.VISIBLE);

        xutilsBitmap.downImg(viewHolder.mIvClubIcon,entryListInfo.unit_logo,0);

        viewHolder.mTvEventNama.setText(entryListInfo.unit_name);

        // The event time is hidden with GONE and takes no space, whereas an empty province only
        // makes the place text INVISIBLE.
        viewHolder.mTvEventTime.setVisibility(View.GONE);
        if (tool.isStrEmpty(entryListInfo.province_name)) {
            viewHolder.mTvPlace.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.mTvPlace.setVisibility(View.VISIBLE);
            viewHolder.mTvPlace.setText(entryListInfo.province_name);
        }

        viewHolder.mTvBaomingStatus.setText(entryListInfo.status_value);
        // Color.parseColor throws IllegalArgumentException when status_value_color is null or
        // empty, so an empty value keeps the layout's default color instead.
        if (tool.isStrEmpty(entryListInfo.status_value_color)) {
            viewHolder.mTvBaomingStatus.setTextColor(viewHolder.defaultStatusColors);
        } else {
            // The color string gets a "#" prefix, so "1279c9" becomes "#1279c9". A value
            // parseColor cannot read throws IllegalArgumentException.
            viewHolder.mTvBaomingStatus.setTextColor(Color.parseColor("#"+entryListInfo.status_value_color));
        }

        // These three values are set as given, and a null shows as empty text.
        viewHolder.dengjiNum.setText(entryListInfo.dengji);
        viewHolder.dengjiTime.setText(entryListInfo.baoming_addtime);

        viewHolder.dengjiAddress.setText(entryListInfo.site_name);
        return view;
    }
    class ViewHolder{
        public ImageView mIvClubIcon;
        public TextView mTvEventNama;
        public TextView mTvEventTime;
        public TextView mTvPlace;
        public TextView mTvBaomingStatus;
        public ColorStateList defaultStatusColors;

        public RelativeLayout dengjiRela;
        public TextView dengjiNum;
        public TextView dengjiTime;
        public TextView dengjiAddress;

    }
}
