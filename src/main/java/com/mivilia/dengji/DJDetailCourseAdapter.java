/*
 * Shows a list of course entries, each row with a picture, name and price. It reuses row views
 * through a ViewHolder stored in the view tag. Tapping a row opens the course detail screen. The
 * caller's list is held by reference rather than copied.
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

public class DJDetailCourseAdapter extends BaseAdapter {

    private Activity mContext;
    private List<DJBaomingDetailBean.DataBean.ListDataBean.KechengListBean> mListDatas;

    public DJDetailCourseAdapter(Activity context, List<DJBaomingDetailBean.DataBean.ListDataBean.KechengListBean> datas) {
        this.mContext = context;
        this.mListDatas = datas;
    }

    @Override
    public int getCount() {
        return mListDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mListDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids are not stable if the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Rows are inflated only when there is no recycled view; a recycled view already carries
        // its holder in its tag.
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

        // Appending an empty string turns a null name into the text "null" rather than throwing.
        holder.tvName.setText(mListDatas.get(position).kecheng_name + "");
        holder.tvPrice.setText(mListDatas.get(position).kecheng_price + "");


        // A new listener is set on every bind, so a recycled row always captures its current
        // position rather than the one it was first built for.
        holder.llMainItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The uid comes from the saved Login_id value, or "" if none is stored. Flag
                // "Rank" is sent along with the course URL and id.
                mContext.startActivity(new Intent(mContext, NewTeachKechengDetailActivity.class)
                        .putExtra("url", mListDatas.get(position).kecheng_detail_wap_url)
                        .putExtra("kecheng_id", mListDatas.get(position).kecheng_id)
                        .putExtra("uid", (String) SharedPreferencesUtils.getParam(mContext,
                        "Login_id", ""))
                .putExtra("Flag","Rank"));
            }
        });
        // The image is loaded again on each bind, so a recycled row's picture is replaced by the
        // one for its new position.
        GlideUtils.loadImageView(mContext, mListDatas.get(position).kecheng_pic, holder.photo);
        return convertView;
    }

    class ViewHolder {
        LinearLayout llMainItem;
        ImageView photo;
        TextView tvName, tvPrice;
    }
}
