/*
 * Binds the default-type entry rows into my_entry_list_item views. Each inflated view stores a
 * ViewHolder as its tag, so the child lookups run once per view. It keeps the list reference it
 * was given, so rows its owner adds to that list appear after notifyDataSetChanged.
 */
package com.mivilia.usercenter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.bean.UCMyEntryMathBean;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class UCMyEntryAdapter extends BaseAdapter {
    /**
     * Shared with the caller's bean. It may be null, which getCount and getItem treat as empty.
     */
    private List<UCMyEntryMathBean.EntryListInfo> list;

    public UCMyEntryAdapter(List<UCMyEntryMathBean.EntryListInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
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
        // position is not range-checked, so an index past the end throws IndexOutOfBoundsException
        // from the list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart. The activity's click handler
        // works from position instead.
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
            // Captured right after inflation, before any setTextColor call, so a recycled row can
            // be returned to the layout's own status color.
            viewHolder.mStatusDefaultColors = viewHolder.mTvBaomingStatus.getTextColors();


            view.setTag(viewHolder);
        }else{
            view= convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        UCMyEntryMathBean.EntryListInfo entryListInfo = list.get(i);

        // The logo is loaded on every bind, recycled views included, so a reused row shows the new
        // entry's image.
        xutilsBitmap.downImg(viewHolder.mIvClubIcon,entryListInfo.event_logo,0);

        viewHolder.mTvEventNama.setText(entryListInfo.event_name);

        viewHolder.mTvEventTime.setText(entryListInfo.event_time);
        // An empty city hides the place text with INVISIBLE, which keeps its space in the row,
        // unlike GONE.
        if (tool.isStrEmpty(entryListInfo.event_city)) {
            viewHolder.mTvPlace.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.mTvPlace.setVisibility(View.VISIBLE);
            viewHolder.mTvPlace.setText(entryListInfo.event_city);
        }

        viewHolder.mTvBaomingStatus.setText(entryListInfo.baoming_status_name);
        // The color is sent without a "#" prefix. When it is empty, the row goes back to the
        // layout's default status color.
        if (!tool.isStrEmpty(entryListInfo.baoming_status_color)){
            viewHolder.mTvBaomingStatus.setTextColor(Color.parseColor("#"+entryListInfo.baoming_status_color));
        }else {
            viewHolder.mTvBaomingStatus.setTextColor(viewHolder.mStatusDefaultColors);
        }
        return view;
    }
    class ViewHolder{
        public ImageView mIvClubIcon;
        public TextView mTvEventNama;
        public TextView mTvEventTime;
        public TextView mTvPlace;
        public TextView mTvBaomingStatus;
        public ColorStateList mStatusDefaultColors;

    }
}
