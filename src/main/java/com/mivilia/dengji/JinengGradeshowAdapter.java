/*
 * Binds each grade card entry to a jineng_grade_show_item row: realname, skill_score, rank and up
 * to five name/value pairs. getView inflates or reuses a row and caches its views in a ViewHolder
 * whose slot arrays are built from the two id arrays. It then fills them from the list that the
 * activity owns and refills.
 */
package com.mivilia.dengji;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.R;

import java.util.List;

public class JinengGradeshowAdapter extends BaseAdapter {

    private List<JinengGradeshowDetailInfo.DataBean.ListDataBean> mDatas;
    /**
     * tvTitleIds and tvValueIds are parallel: index i holds the title and value views of slot i,
     * and both have five ids to match the holder arrays.
     */
    private int tvTitleIds[] = new int[]{R.id.xiangmu1, R.id.xiangmu2, R.id.xiangmu3, R.id.xiangmu4, R.id.xiangmu5};
    private int tvValueIds[] = new int[]{R.id.xiangmu_value1, R.id.xiangmu_value2, R.id.xiangmu_value3, R.id.xiangmu_value4, R.id.xiangmu_value5};

    public JinengGradeshowAdapter(List<JinengGradeshowDetailInfo.DataBean.ListDataBean> list) {
        mDatas = list;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public JinengGradeshowDetailInfo.DataBean.ListDataBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false applies the parent's layout params
            // without adding the row to it.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jineng_grade_show_item, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.gradeValue = (TextView) convertView.findViewById(R.id.grade_value);
            viewHolder.rankValue = (TextView) convertView.findViewById(R.id.rank_value);

            viewHolder.tvTitles = new TextView[5];
            for (int i = 0; i < tvTitleIds.length; i++) {
                viewHolder.tvTitles[i] = (TextView) convertView.findViewById(tvTitleIds[i]);
            }
            viewHolder.tvValues = new TextView[5];
            for (int i = 0; i < tvTitleIds.length; i++) {
                viewHolder.tvValues[i] = (TextView) convertView.findViewById(tvValueIds[i]);
            }

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A null rank shows empty; realname and skill_score are set as given.
        if (mDatas.get(position).rank != null) {
            viewHolder.rankValue.setText(mDatas.get(position).rank);
        } else {
            viewHolder.rankValue.setText("");
        }
        viewHolder.name.setText(mDatas.get(position).realname);
        viewHolder.gradeValue.setText(mDatas.get(position).skill_score);


        List<JinengGradeshowDetailInfo.DataBean.ListDataBean.InfoBeanX> list = mDatas.get(position).info;
        // Every slot is written on each bind, so recycled rows lose old text: three items fill
        // slots 0 to 2 and blank 3 and 4, while seven items show only the first five. info must be
        // non-null because its size is read.
        for (int i = 0; i < 5; i++) {
            if(i<list.size()){
                viewHolder.tvTitles[i].setText(list.get(i).name);
                viewHolder.tvValues[i].setText(list.get(i).value);
            }else{
                viewHolder.tvTitles[i].setText("");
                viewHolder.tvValues[i].setText("");
            }
        }


        return convertView;
    }

    class ViewHolder {
        TextView name;
        TextView gradeValue;
        TextView rankValue;
        TextView tvTitles[];
        TextView tvValues[];

    }
}
