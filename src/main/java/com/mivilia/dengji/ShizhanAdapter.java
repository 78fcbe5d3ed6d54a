/*
 * Fills a ListView with one row per ListDataBean. Most fields arrive as "label:value" strings, and
 * the row shows only the text after the first colon. The status field picks the valid or invalid
 * badge. A tap on the row or on the score-card button opens CommunityOtherCardDeatilActivity with
 * the row's ndid. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.community.CommunityOtherCardDeatilActivity;

import java.util.List;

public class ShizhanAdapter extends BaseAdapter {
    /**
     * Holds the caller's own list object, so changes the caller makes show up after
     * notifyDataSetChanged without a new adapter.
     */
    List<DengjishizhanGradeDetailInfo.DataBean.ListDataBean> list;
    Activity activity;

    // 实战下Adapter
    public ShizhanAdapter(Activity activity, List<DengjishizhanGradeDetailInfo.DataBean.ListDataBean> list) {
        super();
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
        // The id is just the position, so it changes when rows are reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating and looking up views happens only when no recycled view is given; the holder
        // then rides in the view's tag for later reuse.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.shizhan_fragemtn_view, null);

            holder = new ViewHolder();
            holder.clubeName = (TextView) convertView.findViewById(R.id.clube_name);
            holder.clubeValue = (TextView) convertView.findViewById(R.id.clube_value);
            holder.isNo = (TextView) convertView.findViewById(R.id.is_no);
            holder.kaodianName = (TextView) convertView.findViewById(R.id.kaodian_name);
            holder.kaodianValue = (TextView) convertView.findViewById(R.id.kaodian_value);
            holder.zhukaoguanName = (TextView) convertView.findViewById(R.id.zhukaoguan_name);
            holder.zhukaoguanValue = (TextView) convertView.findViewById(R.id.zhukaoguan_value);
            holder.gradeName = (TextView) convertView.findViewById(R.id.grade_name);
            holder.gradeValue = (TextView) convertView.findViewById(R.id.grade_value);
            holder.ganNumName = (TextView) convertView.findViewById(R.id.gan_num_name);
            holder.ganNumValue = (TextView) convertView.findViewById(R.id.gan_num_value);
            holder.paimingName = (TextView) convertView.findViewById(R.id.paiming_name);
            holder.paimingValue = (TextView) convertView.findViewById(R.id.paiming_value);
            holder.timeName = (TextView) convertView.findViewById(R.id.time_name);
            holder.timeValue = (TextView) convertView.findViewById(R.id.time_value);
            holder.jiefenCard = (TextView) convertView.findViewById(R.id.jiefen_card);
            //设置tag
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 设置俱乐部
        String [] kaodian = list.get(position).unit_name.split(":");
        if (kaodian.length>1)
        {
            holder.clubeValue.setText(kaodian[1]);
        }
        else
        {
            // Blank text must be written explicitly, or a recycled view would keep the previous
            // row's value.
            holder.clubeValue.setText("");
        }
        String [] address = list.get(position).event_name.split(":");
        if (address.length>1)
        {
            holder.kaodianValue.setText(address[1]);
        }
        else
        {
            holder.kaodianValue.setText("");
        }
        // 设置杆数
        String [] ganSum = list.get(position).gross.split(":");

        // Logs the raw value next to its piece count, which shows whether the split found a colon.
        Log.e("总杆数====================",list.get(position).gross+"------"+ganSum.length);
        if (ganSum.length>1)
        {
            holder.ganNumValue.setText(ganSum[1]);
        }
        else
        {
            holder.ganNumValue.setText("");
        }
        String [] score  = list.get(position).gross_score.split(":");
        if (score.length>1)
        {
            holder.gradeValue.setText(score[1]);
        }
        else
        {
            holder.gradeValue.setText("");
        }

        // 设置排名
        String [] paiming = list.get(position).gross_rank.split(":");
        Log.e("排名====================",list.get(position).gross_rank+"------"+paiming.length);
        if (paiming.length>1)
        {
            holder.paimingValue.setText(paiming[1]);
        }
        else
        {
            holder.paimingValue.setText("");
        }
        // Only the rank and time label views get their text here; the other name views in the
        // holder are never written by this method.
        holder.paimingName.setText("排名:");

        // 设置主考官
        String [] kaoguanName  = list.get(position).kaoguan_realname.split(":");
        if (kaoguanName.length>1)
        {

            holder.zhukaoguanValue.setText(kaoguanName[1]);
        }
        else
        {
            holder.zhukaoguanValue.setText("");
        }
        // 设置时间
        String [] timer = list.get(position).site_exam_time.split(":");
        Log.e("时间====================",list.get(position).site_exam_time+"------"+timer.length);
        if (timer.length>1)
        {
            holder.timeValue.setText(timer[1]);
        }
        else
        {
            holder.timeValue.setText("");
        }
        holder.timeName.setText("时间:");
        // 是否有效
        if (list.get(position).status.equals("1"))
        {
            holder.isNo.setText("有效");
            holder.isNo.setBackgroundResource(R.drawable.youxiao_shape);
        }
        else
        {
            holder.isNo.setText("无效");
            holder.isNo.setBackgroundResource(R.drawable.wuxiao_shape);
        }
        // 设置成绩卡界面
        holder.jiefenCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null or empty ndid makes the tap do nothing.
                if (TextUtils.isEmpty(list.get(position).ndid))return;
                Intent it = new Intent(activity,CommunityOtherCardDeatilActivity.class).putExtra("ndid",list.get(position).ndid);
                activity.startActivity(it);
            }
        });
        // A tap anywhere on the row does the same as the score-card button.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(list.get(position).ndid))return;
                Intent it = new Intent(activity,CommunityOtherCardDeatilActivity.class).putExtra("ndid",list.get(position).ndid);
                activity.startActivity(it);
            }
        });
        return convertView;

    }

    /**
     * Caches the row's views once per inflated layout so getView avoids repeated findViewById
     * lookups.
     */
    class ViewHolder{
        //俱乐部
        TextView clubeName,clubeValue;
        //是否有效
        TextView isNo;
        //考点
        TextView kaodianName,kaodianValue;
        //主考官
        TextView zhukaoguanName,zhukaoguanValue;
        //成绩
        TextView gradeName,gradeValue;
        //杆数
        TextView ganNumName,ganNumValue;
        //排名
        TextView paimingName,paimingValue;
        //时间
        TextView timeName,timeValue;
        //解分卡
        TextView jiefenCard;
    }
}
