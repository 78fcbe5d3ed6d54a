/*
 * Binds each ListDataBean as one record row: a colored grade title, an optional certificate
 * button, and up to two entries from the bean's inner list. The first entry goes to the jineng
 * block and the second to the shizhan block. Each row is first reset to empty text, the null_loads
 * image and no listeners, so a recycled view keeps nothing from an earlier record. Taps open the
 * certificate detail, the test detail for an entry's unit_id, or the user center for an entry's
 * kaoguan_id.
 */
package com.mivilia.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.dengji.DJOffTestDetailActivity;
import com.mivilia.dengji.ZhengshuDetailActivity;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class CepingRecoderAdapter extends BaseAdapter{
    /**
     * Kept by reference. CepingRecoderFragment refills this same list object and calls
     * notifyDataSetChanged.
     */
    List<SpaceJinengtestInfo.DataBean.ListDataBean> list;
    Activity activity;

    public CepingRecoderAdapter(Activity activity, List<SpaceJinengtestInfo.DataBean.ListDataBean> list)
    {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int i)
    {
        return list.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }


    /**
     * position is final because the click listeners created below capture it and read the list
     * again when tapped.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup)
    {

        ViewHolder holder;
        // Views are looked up once per inflated row and then reused through the tag.
        if (view == null) {
            view = View.inflate(activity, R.layout.ceping_recoder_item, null);
            holder = new ViewHolder();
            holder.grade = (TextView)view.findViewById(R.id.grade);
            holder.lookZhengshu = (TextView)view.findViewById(R.id.look_zhengshu);
            holder.jinengLine = (LinearLayout)view.findViewById(R.id.jineneg_line);
            holder.jinengZhukaoguan = (TextView)view.findViewById(R.id.zhukaoguan_value);
            holder.jinengName = (TextView)view.findViewById(R.id.jinneg_name);
            holder.jinnegClube = (ImageView)view.findViewById(R.id.clube_value);
            holder.jinengTime = (TextView)view.findViewById(R.id.time);
            holder.jinengCluberela = (RelativeLayout)view.findViewById(R.id.jineng_clube_rela);
            holder.jinengzhukaoguanRela = (RelativeLayout)view.findViewById(R.id.jineng_zhukaohuan);
            holder.shizhanLine = (LinearLayout)view.findViewById(R.id.shizhan_line);
            holder.shizhanZhukaoguan = (TextView)view.findViewById(R.id.shizhan_zhukaoguan_value);
            holder.shizhanClube = (ImageView)view.findViewById(R.id.shizhan_clube_value);
            holder.shizhanTime = (TextView)view.findViewById(R.id.shizhan_time);
            holder.shizhanName = (TextView)view.findViewById(R.id.shizhan_name);
            holder.shizhanClubeRela = (RelativeLayout)view.findViewById(R.id.shizhan_clube);
            holder.shizhanAllRela = (RelativeLayout)view.findViewById(R.id.shizhan_all_rela);
            holder.shizhanZhukaoguanRela = (RelativeLayout)view.findViewById(R.id.shizhan_zhukaoguan_rela);
            view.setTag(holder);
        }else {
            holder = (ViewHolder)view.getTag();
        }
        holder.grade.setText(list.get(position).dengji_name);
        // dengji_name_color is taken as a hex color without the '#'. For example, "FF0000" becomes
        // "#FF0000". Color.parseColor throws IllegalArgumentException on text it cannot parse.
        holder.grade.setTextColor(Color.parseColor("#"+list.get(position).dengji_name_color));
        // is_show_look_zs must not be null. Only "Y", in either case, shows the button; any other
        // value hides it.
        if(list.get(position).is_show_look_zs.equalsIgnoreCase("Y")){
            holder.lookZhengshu.setVisibility(View.VISIBLE);
            holder.lookZhengshu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    // The bean is read when the tap happens, at the position captured when the row
                    // was bound.
                    SpaceJinengtestInfo.DataBean.ListDataBean bean = list.get(position);
                    Log.e("TAG", "===" + bean.toString());
                    // An empty zs_action_id means there is nothing to open, so the tap does
                    // nothing.
                    if (!"".equals(bean.zs_action_id)) {
                        Intent intent = new Intent(activity, ZhengshuDetailActivity.class);
                        // Without a logged-in user, an empty uid is sent.
                        intent.putExtra("uid", User.user != null ? User.getUidString() : "");
                        // zs_action_id travels as the url extra and zs_id as the dengjiId extra.
                        intent.putExtra("url", bean.zs_action_id);
                        intent.putExtra("dengjiId", bean.zs_id);
                        intent.putExtra("zs_apply_btn_name", bean.zs_apply_btn_name);
                        intent.putExtra("is_allow_click_btn", bean.is_allow_click_btn);
                        intent.putExtra("is_show_apply_btn", bean.is_show_apply_btn);
                        activity.startActivity(intent);
                    }
                }
            });
        } else {
            holder.lookZhengshu.setVisibility(View.GONE);
        }
        // The inner list must not be null. Its size chooses which blocks the switch below binds.
        int size = list.get(position).list.size();
        // This reset is what keeps a recycled row from showing or opening a previous record's
        // entries. The switch then only fills fields that have data.
        holder.jinengName.setText("");
        holder.jinengZhukaoguan.setText("");
        holder.jinengTime.setText("");
        holder.jinnegClube.setImageResource(R.drawable.null_loads);
        holder.jinengCluberela.setOnClickListener(null);
        holder.jinengzhukaoguanRela.setOnClickListener(null);
        holder.shizhanName.setText("");
        holder.shizhanZhukaoguan.setText("");
        holder.shizhanTime.setText("");
        holder.shizhanClube.setImageResource(R.drawable.null_loads);
        holder.shizhanClubeRela.setOnClickListener(null);
        holder.shizhanZhukaoguanRela.setOnClickListener(null);

        // Only sizes 1 and 2 bind anything. For other sizes, including 0, the row is left cleared
        // and the practical block is hidden.
        switch (size) {
            case 1:
                // With one entry, the shizhan block is hidden and only entry 0 is bound.
                holder.shizhanAllRela.setVisibility(View.GONE);
                holder.jinengName.setText(list.get(position).list.get(0).name);
                // unit_logo and kaoguan_realname must not be null. When they are empty, the
                // cleared image, text and listener stay in place.
                if (!list.get(position).list.get(0).unit_logo.isEmpty()) {
                    // The placeholder passed here is the same null_loads image set during the
                    // reset.
                    xutilsBitmap.downImg(holder.jinnegClube,list.get(position).list.get(0).unit_logo,R.drawable.null_loads);
                    holder.jinengCluberela.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                        {
                            // Opens the test detail for entry 0's unit_id.
                            gotoDJOfffTestDetail( view,position);
                        }
                    });
                }
                if (!list.get(position).list.get(0).kaoguan_realname.isEmpty()) {
                    holder.jinengZhukaoguan.setText(list.get(position).list.get(0).kaoguan_realname);
                    holder.jinengzhukaoguanRela.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                        {
                            // Opens the user center for entry 0's kaoguan_id.
                            activity.startActivity(new Intent(activity, UserCenterActivity.class).putExtra("uid",list.get(position).list.get(0).kaoguan_id));
                        }
                    });
                }
                holder.jinengTime.setText(list.get(position).list.get(0).exam_time);
                break;
            case 2:
                // With two entries, the shizhan block is shown. Entry 0 binds exactly as in case
                // 1, and entry 1 fills the shizhan fields.
                holder.shizhanAllRela.setVisibility(View.VISIBLE);
                holder.jinengName.setText(list.get(position).list.get(0).name);
                if (!list.get(position).list.get(0).unit_logo.isEmpty()) {
                    xutilsBitmap.downImg(holder.jinnegClube,list.get(position).list.get(0).unit_logo,R.drawable.null_loads);
                    holder.jinengCluberela.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                        {
                            gotoDJOfffTestDetail( view,position);
                        }
                    });
                }
                if (!list.get(position).list.get(0).kaoguan_realname.isEmpty()) {
                    holder.jinengZhukaoguan.setText(list.get(position).list.get(0).kaoguan_realname);
                    holder.jinengzhukaoguanRela.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                        {
                            activity.startActivity(new Intent(activity, UserCenterActivity.class).putExtra("uid",list.get(position).list.get(0).kaoguan_id));
                        }
                    });
                }
                holder.jinengTime.setText(list.get(position).list.get(0).exam_time);
                holder.shizhanName.setText(list.get(position).list.get(1).name);
                // unit_logo and kaoguan_realname of entry 1 must not be null either. When they are
                // empty, the reset values stay.
                if (!list.get(position).list.get(1).unit_logo.isEmpty()) {
                    xutilsBitmap.downImg(holder.shizhanClube,list.get(position).list.get(1).unit_logo,R.drawable.null_loads);
                    holder.shizhanClubeRela.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                        {
                            // Opens the test detail for entry 1's unit_id.
                            view.getContext().startActivity(new Intent(view.getContext(), DJOffTestDetailActivity.class).putExtra("unit_id",list.get(position).list.get(1).unit_id));
                        }
                    });
                }

                if (!list.get(position).list.get(1).kaoguan_realname.isEmpty()) {
                    holder.shizhanZhukaoguan.setText(list.get(position).list.get(1).kaoguan_realname);
                    holder.shizhanZhukaoguanRela.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                        {
                            // Opens the user center for entry 1's kaoguan_id.
                            activity.startActivity(new Intent(activity, UserCenterActivity.class).putExtra("uid",list.get(position).list.get(1).kaoguan_id));
                        }
                    });
                }
                holder.shizhanTime.setText(list.get(position).list.get(1).exam_time);
                break;
            default:
                holder.shizhanAllRela.setVisibility(View.GONE);
                break;
        }
        return view;
    }

    /**
     * Opens DJOffTestDetailActivity with the unit_id of entry 0 of the record at position. Both
     * jineng logo listeners call this.
     */
    public void gotoDJOfffTestDetail(View view,int position)
    {
        view.getContext().startActivity(new Intent(view.getContext(), DJOffTestDetailActivity.class).putExtra("unit_id",list.get(position).list.get(0).unit_id));

    }


    /**
     * Caches a row's views so that findViewById runs only once per inflated view.
     */
    class ViewHolder {
        TextView grade;
        TextView lookZhengshu;
        LinearLayout jinengLine;
        TextView jinengZhukaoguan;
        RelativeLayout jinengzhukaoguanRela;
        TextView jinengName;
        ImageView jinnegClube;
        RelativeLayout jinengCluberela;
        TextView jinengTime;
        LinearLayout shizhanLine;
        TextView shizhanZhukaoguan;
        RelativeLayout shizhanZhukaoguanRela;
        ImageView shizhanClube;
        TextView shizhanTime;
        TextView shizhanName;
        RelativeLayout shizhanClubeRela;
        RelativeLayout shizhanAllRela;


    }

}
