/*
 * Renders each my_peixun row: logo, an optional year row, an optional month block, jidi_name,
 * yuyue_time and a badge in the qiandao view. The badge is set in two passes. yuyue_status first
 * picks its label, colour and background or hides it, then is_show_qiandao or is_show_qianli
 * overrides it with a 去签到 or 去签离 prompt. A tap on the badge opens JidiScanActivity through the
 * stored activity when either flag is "Y". Views are reused through a ViewHolder kept in the row's
 * tag.
 */
package com.mivilia.qingshaojidi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class JidiMyPeixunListAdapter extends ListBaseAdapter {
    Activity activity;
    boolean is_me;

    public JidiMyPeixunListAdapter(List<Jidi> list, Activity activity, boolean is_me) {
        // The list goes to ListBaseAdapter, and getView reads it back through getItem.
        super(list);
        this.activity = activity;
        this.is_me = is_me;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows are inflated and given a ViewHolder; recycled rows reuse the one in their tag.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jidi_mypeixun_line, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem comes from ListBaseAdapter and its result is cast to Jidi, so the list must hold
        // Jidi entries.
        final Jidi temp = (Jidi) getItem(position);
        // 0 is passed as the placeholder resource for the logo.
        xutilsBitmap.downImg(holder.icon, temp.jidi_logo, 0);
        //年名称与年时长都为空时隐藏TableRow，否则显示
        if(tool.isStrEmpty(temp.year_name)  && tool.isStrEmpty(temp.year_total_hour)){
            holder.tabRow1.setVisibility(View.GONE);
        }else{
            holder.tabRow1.setVisibility(View.VISIBLE);
        }

        holder.year_name.setText(temp.year_name);
        holder.year_total_hour.setText(temp.year_total_hour);
        holder.month_total_name.setText(temp.month_total_name);

        // Only month_name decides whether relative_year shows; month_total_hour and
        // month_total_name are set either way.
        if(tool.isStrEmpty(temp.month_name)){
            holder.relative_year.setVisibility(View.GONE);
        }else{
            holder.relative_year.setVisibility(View.VISIBLE);
        }
        holder.month_name.setText(temp.month_name);
        holder.month_total_hour.setText(temp.month_total_hour);

        holder.jidi_name.setText(temp.jidi_name);
        holder.yuyue_time.setText(temp.yuyue_time);
        // Status codes map to badges: "6" 已签到 and "4" 预约成功 in red, "1" 审核中 in orange, and "-2"
        // 预约取消, "-3" 爽约 and "-4" 预约失败 in grey. Any other code hides the badge. yuyue_status must
        // not be null.
        if (temp.yuyue_status.equalsIgnoreCase("6")) {
            holder.qiandao.setText("已签到");
            holder.qiandao.setTextColor(Color.rgb(204, 51, 51));
            holder.qiandao.setVisibility(View.VISIBLE);
            holder.qiandao.setBackgroundResource(R.drawable.jidi_mypeixun_line_qiandao);
        } else if (temp.yuyue_status.equalsIgnoreCase("4")) {
            holder.qiandao.setText("预约成功");
            holder.qiandao.setTextColor(Color.rgb(204, 51, 51));
            holder.qiandao.setVisibility(View.VISIBLE);
            holder.qiandao.setBackgroundResource(R.drawable.jidi_mypeixun_line_qiandao);
        } else if (temp.yuyue_status.equalsIgnoreCase("1")) {
            holder.qiandao.setText("审核中");
            holder.qiandao.setTextColor(Color.rgb(232, 134, 38));
            holder.qiandao.setBackgroundResource(R.drawable.jidi_mypeixun_line_shenhe);
            holder.qiandao.setVisibility(View.VISIBLE);
        } else if (temp.yuyue_status.equalsIgnoreCase("-2")) {
            holder.qiandao.setText("预约取消");
            holder.qiandao.setTextColor(Color.rgb(153, 153, 153));
            holder.qiandao.setVisibility(View.VISIBLE);
            holder.qiandao.setBackgroundResource(R.drawable.jidi_mypeixun_line_shuangyue);
        } else if (temp.yuyue_status.equalsIgnoreCase("-3")) {
            holder.qiandao.setText("爽约");
            holder.qiandao.setTextColor(Color.rgb(153, 153, 153));
            holder.qiandao.setVisibility(View.VISIBLE);
            holder.qiandao.setBackgroundResource(R.drawable.jidi_mypeixun_line_shuangyue);
        } else if (temp.yuyue_status.equalsIgnoreCase("-4")) {
            holder.qiandao.setText("预约失败");
            holder.qiandao.setTextColor(Color.rgb(153, 153, 153));
            holder.qiandao.setVisibility(View.VISIBLE);
            holder.qiandao.setBackgroundResource(R.drawable.jidi_mypeixun_line_shuangyue);
        } else {
            holder.qiandao.setVisibility(View.GONE);
        }

        // This pass changes only label and colours, never visibility. With yuyue_status "3" and
        // is_show_qiandao "Y", the first pass has hidden the badge, and it stays hidden with the
        // text 去签到. With status "4" it shows 去签到 in place of 预约成功. When neither flag is "Y", the
        // six listed statuses keep the badge from the first pass.
        if (temp.is_show_qiandao.equalsIgnoreCase("Y")) {
            holder.qiandao.setText("去签到");
            holder.qiandao.setTextColor(Color.rgb(204, 51, 51));
            holder.qiandao.setBackgroundResource(R.drawable.jidi_mypeixun_line_qiandao);
        } else if (temp.is_show_qianli.equalsIgnoreCase("Y")) {
            holder.qiandao.setText("去签离");
            holder.qiandao.setTextColor(Color.rgb(232, 134, 38));
            holder.qiandao.setBackgroundResource(R.drawable.jidi_mypeixun_line_shenhe);
        } else if (temp.yuyue_status.equalsIgnoreCase("-4") || temp.yuyue_status.equalsIgnoreCase("-3") || temp.yuyue_status.equalsIgnoreCase("-2")
                || temp.yuyue_status.equalsIgnoreCase("1") || temp.yuyue_status.equalsIgnoreCase("4") || temp.yuyue_status.equalsIgnoreCase("6")) {

        } else {
            // Reached only for a status the first pass already hid, so this repeats that choice.
            holder.qiandao.setVisibility(View.GONE);
        }

        // A new listener is set on every bind and captures this row's temp, so a recycled badge
        // acts on the row it now shows. When neither flag is "Y", a tap does nothing.
        holder.qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(temp.is_show_qiandao.equalsIgnoreCase("Y")){
                    // The scan screen gets the row's jidi_id and yuyue_id, qiandao_type qiandao_v2
                    // and zuzhizhe canyuzhe.
                    activity.startActivity(new Intent(activity,JidiScanActivity.class)
                            .putExtra("jidi_id",temp.jidi_id)
                            .putExtra("qiandao_type","qiandao_v2")
                            .putExtra("zuzhizhe","canyuzhe")
                            .putExtra("yuyue_id",temp.yuyue_id));
                }else if(temp.is_show_qianli.equalsIgnoreCase("Y")){
                    // This branch sends qiandao_type qianli with the same other extras.
                    activity.startActivity(new Intent(activity,JidiScanActivity.class)
                            .putExtra("jidi_id",temp.jidi_id)
                            .putExtra("qiandao_type","qianli")
                            .putExtra("zuzhizhe","canyuzhe")
                            .putExtra("yuyue_id",temp.yuyue_id));
                }
            }
        });

        return convertView;
    }

    /**
     * Holds the row's child views so each is looked up once per inflated row; only the fields
     * assigned in the constructor are set.
     */
    class ViewHolder {
        RoundImageView icon;

        TextView year_total_hour;    //年结
        TextView year_name;           //年结
        TextView month_total_name;    //月结
        TextView month_total_hour;    //月结
        TextView month_name;          //月结
        RelativeLayout relative_year;
        TableRow tabRow1;

        TextView jidi_name; //基地名称
        TextView yuyue_time;   //预约时间
        TextView qiandao; //签到

        TextView quxiaoyuyue;
        TextView shichang;
        TextView name;
        TextView day;
        TextView time_hour_min;
        TextView year_month;
        ImageView yipingjia;
        Button qupingfen;

        public ViewHolder(View v) {
            tabRow1 = (TableRow) v.findViewById(R.id.tabRow1);
            year_name = (TextView) v.findViewById(R.id.year_name);
            year_total_hour = (TextView) v.findViewById(R.id.year_total_hour);
            relative_year = (RelativeLayout) v.findViewById(R.id.relative_year);
            month_name = (TextView) v.findViewById(R.id.month_name);
            month_total_hour = (TextView) v.findViewById(R.id.month_total_hour);

            jidi_name = (TextView) v.findViewById(R.id.jidi_name);
            yuyue_time = (TextView) v.findViewById(R.id.yuyue_time);
            qiandao = (TextView) v.findViewById(R.id.qiandao);

            icon = (RoundImageView) v.findViewById(R.id.icon);
            month_total_name = (TextView) v.findViewById(R.id.month_total_name);
        }
    }
}
