/*
 * Turns each ListDataBean entry into one row of the jineng_fragment_item layout for a ListView.
 * getView inflates or reuses a row, caches its TextViews in a ViewHolder kept as the view's tag,
 * then fills the value views. They get the text after the first colon of unit_name, site_name,
 * kaoguan_realname and skill_score, the raw site_exam_time, a badge driven by status, and up to
 * five name/value pairs from info. The list is held by reference, so rows show whatever its owner
 * puts in it once notifyDataSetChanged is called.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.R;

import java.util.List;

public class JinengAdapter extends BaseAdapter {
    Activity activity;
    private BiaogeAdapter biaogeAdapter;
    /**
     * Read directly on every getCount, getItem and getView call; JinengFragment hands in its own
     * list and refills it in place.
     */
    List<DengjiGradeDetailInfo.DataBean.ListDataBean> list;

    public JinengAdapter(Activity activity, List<DengjiGradeDetailInfo.DataBean.ListDataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it does not follow an entry when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle: inflate one and look up its views
        // once; otherwise reuse the holder stored in the tag and skip every findViewById.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.jineng_fragment_item, null);
            holder = new ViewHolder();

            // The four *Name views are looked up but never written below, so they keep whatever
            // text the layout gives them.
            holder.clubeName = (TextView) convertView.findViewById(R.id.clube_name);
            holder.clubeValue = (TextView) convertView.findViewById(R.id.clube_value);
            holder.isNo = (TextView) convertView.findViewById(R.id.is_no);
            holder.kaodianName = (TextView) convertView.findViewById(R.id.kaodian_name);
            holder.kaodianValue = (TextView) convertView.findViewById(R.id.kaodian_value);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.zhukaoguanName = (TextView) convertView.findViewById(R.id.zhukaoguan_name);
            holder.zhukaoguanValue = (TextView) convertView.findViewById(R.id.zhukaoguan_value);
            holder.gradeName = (TextView) convertView.findViewById(R.id.grade_name);
            holder.gradeValue = (TextView) convertView.findViewById(R.id.grade_value);

            holder.xiangmu1 = (TextView) convertView.findViewById(R.id.xiangmu1);
            holder.xiangmu2 = (TextView) convertView.findViewById(R.id.xiangmu2);
            holder.xiangmu3 = (TextView) convertView.findViewById(R.id.xiangmu3);
            holder.xiangmu4 = (TextView) convertView.findViewById(R.id.xiangmu4);
            holder.xiangmu5 = (TextView) convertView.findViewById(R.id.xiangmu5);
            holder.xiangmuValue1 = (TextView) convertView.findViewById(R.id.xiangmu_value1);
            holder.xiangmuValue2 = (TextView) convertView.findViewById(R.id.xiangmu_value2);
            holder.xiangmuValue3 = (TextView) convertView.findViewById(R.id.xiangmu_value3);
            holder.xiangmuValue4 = (TextView) convertView.findViewById(R.id.xiangmu_value4);
            holder.xiangmuValue5 = (TextView) convertView.findViewById(R.id.xiangmu_value5);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the part after the first colon is shown: "A:B" gives B, "A:B:C" also gives B, and
        // ":B" gives B. Text with no colon, or ending in one such as "A:", splits into a single
        // element because String.split drops trailing empty strings, so the view is blanked. The
        // field must be non-null since split is called on it directly.
        String[] s1 = list.get(position).unit_name.split(":");
        if (s1.length > 1) {
            holder.clubeValue.setText(s1[1]);
        } else {
            holder.clubeValue.setText("");
        }

        String[] s2 = list.get(position).site_name.split(":");
        if (s2.length > 1) {
            holder.kaodianValue.setText(s2[1]);
        } else {
            holder.kaodianValue.setText("");
        }

        // The exam time is shown as given, without the colon split used for the other fields.
        holder.time.setText(list.get(position).site_exam_time);

        String[] s3 = list.get(position).kaoguan_realname.split(":");
        if (s3.length > 1) {
            holder.zhukaoguanValue.setText(s3[1]);
        } else {
            holder.zhukaoguanValue.setText("");
        }

        // The score goes through the same split, so a skill_score of "x:85" shows 85 while a bare
        // "85" shows nothing.
        String[] s4 = list.get(position).skill_score.split(":");
        if (s4.length > 1) {
            holder.gradeValue.setText(s4[1]);
        } else {
            holder.gradeValue.setText("");
        }

        // Only the exact string "1" marks a row as valid (有效 on youxiao_shape); any other value,
        // such as "0" or "2", gets 无效 on wuxiao_shape. Both branches set text and background, so a
        // recycled row never keeps the other state.
        if (list.get(position).status.equals("1")) {
            holder.isNo.setText("有效");
            holder.isNo.setBackgroundResource(R.drawable.youxiao_shape);
        } else {
            holder.isNo.setText("无效");
            holder.isNo.setBackgroundResource(R.drawable.wuxiao_shape);
        }

        // Only sizes 1 to 5 fill the item slots, in order. Size 0 and sizes above five leave all
        // five slots empty.
        holder.xiangmu1.setText("");
        holder.xiangmuValue1.setText("");
        holder.xiangmu2.setText("");
        holder.xiangmuValue2.setText("");
        holder.xiangmu3.setText("");
        holder.xiangmuValue3.setText("");
        holder.xiangmu4.setText("");
        holder.xiangmuValue4.setText("");
        holder.xiangmu5.setText("");
        holder.xiangmuValue5.setText("");
        // The ten setText("") calls above must come first because rows are recycled: a row that
        // showed four items and is reused for a two-item entry would otherwise still show items
        // three and four. Each case then fills slots in order from info, e.g. size 3 fills
        // xiangmu1 to xiangmu3 and their values.
        switch (list.get(position).info.size()) {
            case 0:
                break;

            case 1:
                holder.xiangmu1.setText(list.get(position).info.get(0).name);
                holder.xiangmuValue1.setText(list.get(position).info.get(0).value);
                break;

            case 2:
                holder.xiangmu1.setText(list.get(position).info.get(0).name);
                holder.xiangmuValue1.setText(list.get(position).info.get(0).value);
                holder.xiangmu2.setText(list.get(position).info.get(1).name);
                holder.xiangmuValue2.setText(list.get(position).info.get(1).value);
                break;

            case 3:
                holder.xiangmu1.setText(list.get(position).info.get(0).name);
                holder.xiangmuValue1.setText(list.get(position).info.get(0).value);
                holder.xiangmu2.setText(list.get(position).info.get(1).name);
                holder.xiangmuValue2.setText(list.get(position).info.get(1).value);
                holder.xiangmu3.setText(list.get(position).info.get(2).name);
                holder.xiangmuValue3.setText(list.get(position).info.get(2).value);
                break;

            case 4:
                holder.xiangmu1.setText(list.get(position).info.get(0).name);
                holder.xiangmuValue1.setText(list.get(position).info.get(0).value);
                holder.xiangmu2.setText(list.get(position).info.get(1).name);
                holder.xiangmuValue2.setText(list.get(position).info.get(1).value);
                holder.xiangmu3.setText(list.get(position).info.get(2).name);
                holder.xiangmuValue3.setText(list.get(position).info.get(2).value);
                holder.xiangmu4.setText(list.get(position).info.get(3).name);
                holder.xiangmuValue4.setText(list.get(position).info.get(3).value);
                break;

            case 5:
                holder.xiangmu1.setText(list.get(position).info.get(0).name);
                holder.xiangmuValue1.setText(list.get(position).info.get(0).value);
                holder.xiangmu2.setText(list.get(position).info.get(1).name);
                holder.xiangmuValue2.setText(list.get(position).info.get(1).value);
                holder.xiangmu3.setText(list.get(position).info.get(2).name);
                holder.xiangmuValue3.setText(list.get(position).info.get(2).value);
                holder.xiangmu4.setText(list.get(position).info.get(3).name);
                holder.xiangmuValue4.setText(list.get(position).info.get(3).value);
                holder.xiangmu5.setText(list.get(position).info.get(4).name);
                holder.xiangmuValue5.setText(list.get(position).info.get(4).value);
                break;

            default:
                break;
        }
        return convertView;
    }

    /**
     * Per-row cache of the inflated TextViews, stored with setTag so findViewById runs once per
     * inflated row rather than on every bind.
     */
    class ViewHolder {
        TextView clubeName;
        TextView clubeValue;
        TextView isNo;
        TextView kaodianName;
        TextView kaodianValue;
        TextView time;
        TextView zhukaoguanName;
        TextView zhukaoguanValue;
        TextView gradeName;
        TextView gradeValue;
        TextView xiangmu1;
        TextView xiangmu2;
        TextView xiangmu3;
        TextView xiangmu4;
        TextView xiangmu5;
        TextView xiangmuValue1;
        TextView xiangmuValue2;
        TextView xiangmuValue3;
        TextView xiangmuValue4;
        TextView xiangmuValue5;
    }
}
