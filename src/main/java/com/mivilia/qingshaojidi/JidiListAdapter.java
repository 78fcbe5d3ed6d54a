/*
 * Binds a list of JidiListBean.Jidi entries to rows inflated from jidi_list_line, reusing recycled
 * rows through a ViewHolder kept in each view's tag. getView fills the logo, jidi_name, the
 * yuyue_status text and the yuyue_num and peixun_num counts. It also puts jidi_id on the yuyue
 * image as its tag, so anything reading that tag gets this row's id, and shows the renzheng icon
 * only when is_renzheng is "1".
 */
package com.mivilia.qingshaojidi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.bean.JidiListBean;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class JidiListAdapter extends BaseAdapter {
    private List<JidiListBean.Jidi> list;

    public JidiListAdapter(List<JidiListBean.Jidi> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; otherwise a position out of range throws from
        // List.get.
        return list != null && list.size() > 0 ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers cannot tell rows apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflate and look up children only for a new row; a recycled row brings its ViewHolder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jidi_list_line, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JidiListBean.Jidi jidi = list.get(position);
        xutilsBitmap.downImg(holder.icon, jidi.jidi_logo, R.drawable.null_loads);
        holder.field_name.setText(jidi.jidi_name);
        holder.allow_num.setText(jidi.yuyue_status);
        holder.yuyue_num.setText("预约：" + jidi.yuyue_num + "人");
        holder.peixun_num.setText("已培训" + jidi.peixun_num + "人次");
        holder.yuyue.setTag(jidi.jidi_id);
        // is_renzheng must not be null, and the match ignores case. The else branch matters
        // because a recycled row may still have the icon visible from an earlier item.
        if(jidi.is_renzheng.equalsIgnoreCase("1")){
            holder.renzhengIcon.setVisibility(View.VISIBLE);
        }else{
            holder.renzhengIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView icon;
        TextView field_name;
        TextView yuyue_num;
        TextView peixun_num;
        TextView allow_num;
        ImageView yuyue;
        ImageView renzhengIcon;

        public ViewHolder(View v) {
            icon = (ImageView) v.findViewById(R.id.icon);
            field_name = (TextView) v.findViewById(R.id.field_name);
            yuyue_num = (TextView) v.findViewById(R.id.yuyue_num);
            peixun_num = (TextView) v.findViewById(R.id.peixun_num);
            yuyue = (ImageView) v.findViewById(R.id.yuyue);
            allow_num = (TextView) v.findViewById(R.id.allow_num);
            renzhengIcon = (ImageView) v.findViewById(R.id.iv_jidi_renzheng_icon);
        }
    }
}
