/*
 * Adapter that shows a list of notice items: each row gets the item's name, province and add time
 * as text, plus its picture loaded through GlideUtils. Tapping a row passes that item's three
 * action fields to FocusLink.focus_link. Row views are reused through a ViewHolder stored in the
 * view's tag, so getView looks up the child views only when it inflates a new row.
 */
package com.mivilia.dengji;

import android.app.Activity;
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

public class DJMainNoticeAdapter extends BaseAdapter {
    private Activity mContext;

    /**
     * The list is kept by reference, not copied. getCount and getItem read it on every call, so a
     * change the caller makes shows up after notifyDataSetChanged.
     */
    private List<DJMainInfoBean.DataBean.ArcListBean> mListDatas;

    public DJMainNoticeAdapter(Activity context, List<DJMainInfoBean.DataBean.ArcListBean> data){
        this.mContext = context;
        this.mListDatas = data;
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
        // The row position is used as the id, so ids follow order and not item identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        View view = null;
        // A null convertView means no row to recycle: inflate one and cache its child views.
        // Otherwise the cached holder is taken from the tag.
        if(convertView == null){
            view  = View.inflate(mContext,R.layout.dengji_main_list_item,null);
            vh = new ViewHolder();
            vh.llListMain = (LinearLayout)view.findViewById(R.id.dengji_home_listview_item);
            vh.tvTitle = (TextView) view.findViewById(R.id.dengji_main_listview_title);
            vh.tvLocate = (TextView) view.findViewById(R.id.dengji_main_listview_locatetv);
            vh.tvTime = (TextView) view.findViewById(R.id.dengji_main_listview_timetv);
            vh.photo = (ImageView) view.findViewById(R.id.dengji_main_listview_pic);
            vh.dengji_main_listview_locatepic = (ImageView) view.findViewById(R.id.dengji_main_listview_locatepic);
            view.setTag(vh);
        }else{
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }
        // The location icon is hidden on every bind, so a recycled row is hidden too.
        vh.dengji_main_listview_locatepic.setVisibility(View.INVISIBLE);
        // These three values are final so the click listener below can capture them.
        final String arc_action = mListDatas.get(position).arc_action;
        final String arc_action_id = mListDatas.get(position).arc_action_id;
        final String arc_action_text = mListDatas.get(position).arc_action_text;
        String arc_addtime = mListDatas.get(position).arc_addtime;
        String arc_id = mListDatas.get(position).arc_id;
        String arc_name = mListDatas.get(position).arc_name;
        String arc_pic = mListDatas.get(position).arc_pic;
        String arc_pic_height = mListDatas.get(position).arc_pic_height;
        String arc_pic_width = mListDatas.get(position).arc_pic_width;
        String province = mListDatas.get(position).province;

        vh.tvTitle.setText(arc_name);
        vh.tvLocate.setText(province);
        vh.tvTime.setText(arc_addtime);

        GlideUtils.loadImageView(mContext,arc_pic,vh.photo);
        // Each bind sets a new listener, which replaces the old one on a recycled row. A tap
        // therefore uses the values of the item now shown there, not the one the view first held.
        vh.llListMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FocusLink.focus_link(mContext,arc_action,arc_action_id,arc_action_text);
            }
        });
        return view;
    }
    class ViewHolder{
        LinearLayout llListMain;
        TextView tvTitle,tvLocate,tvTime;
        ImageView photo,dengji_main_listview_locatepic;
    }
}
