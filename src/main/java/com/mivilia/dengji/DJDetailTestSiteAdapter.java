/*
 * Binds a list of site entries to rows inflated from the arrange-list item layout, keeping each
 * row's child views in a holder stored as the view's tag so that recycled rows skip the lookups.
 * Each row shows three fields of its entry as text. The entry's isFocus flag sets the selected
 * state of those texts, the container background and the check icon.
 */
package com.mivilia.dengji;

import android.annotation.SuppressLint;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;

import java.util.List;

public class DJDetailTestSiteAdapter extends BaseAdapter {

    /**
     * Stored as the caller's own list, so any edit to it, including to isFocus, shows once the
     * adapter is told to redraw.
     */
    private List<DJBaomingDetailBean.DataBean.ListDataBean.SiteListBean> mListDatas;

    public DJDetailTestSiteAdapter(List<DJBaomingDetailBean.DataBean.ListDataBean.SiteListBean> listDatas) {
        mListDatas = listDatas;
    }

    @Override
    public int getCount() {
        // There is no null check, so the list must be non-null before the adapter is attached.
        return mListDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mListDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids move whenever entries are inserted or removed.
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DetailTestSiteViewHolder detailTestSiteViewHolder;
        // A null view means there is no row to recycle; the holder is built once per inflated row
        // and fetched back through the tag afterwards.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dj_arrange_list_item, viewGroup, false);
            detailTestSiteViewHolder = new DetailTestSiteViewHolder(view);
            view.setTag(detailTestSiteViewHolder);
        } else {
            detailTestSiteViewHolder = (DetailTestSiteViewHolder) view.getTag();
        }
        // Appending an empty string turns any field into text; a null field shows as the word
        // null.
        detailTestSiteViewHolder.tv_level.setText(mListDatas.get(i).dengji_ids+"");
        detailTestSiteViewHolder.tv_date.setText(mListDatas.get(i).site_exam_time+"");
        detailTestSiteViewHolder.tv_content.setText(mListDatas.get(i).site_name+"");
        // Every view state below is set in both branches, because a recycled row keeps whatever
        // state its previous item left.
        boolean isFocus = mListDatas.get(i).isFocus;
        detailTestSiteViewHolder.tv_level.setSelected(isFocus);
        detailTestSiteViewHolder.tv_date.setSelected(isFocus);
        detailTestSiteViewHolder.tv_content.setSelected(isFocus);
        if (isFocus) {
            detailTestSiteViewHolder.cl_content_container.setBackgroundResource(R.drawable.a_shanxing_yuan_selected_shape);
            detailTestSiteViewHolder.iv_check_status.setImageResource(R.mipmap.icon_choose_item_checked);
        } else {
            detailTestSiteViewHolder.cl_content_container.setBackgroundResource(R.drawable.a_shanxing_yuan_unselected_shape);
            detailTestSiteViewHolder.iv_check_status.setImageResource(R.mipmap.icon_choose_item_unchecked);
        }

        return view;
    }

    /**
     * Holds the five child views found once per inflated row.
     */
    static class DetailTestSiteViewHolder {
        ConstraintLayout cl_content_container;
        TextView tv_level;
        TextView tv_date;
        TextView tv_content;
        ImageView iv_check_status;

        private DetailTestSiteViewHolder(View view) {
            cl_content_container = view.findViewById(R.id.cl_content_container);
            tv_level = view.findViewById(R.id.tv_level);
            tv_date = view.findViewById(R.id.tv_date);
            tv_content = view.findViewById(R.id.tv_content);
            iv_check_status = view.findViewById(R.id.iv_check_status);
        }
    }
}
