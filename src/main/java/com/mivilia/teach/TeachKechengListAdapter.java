/*
 * Binds each Teach course item to a reusable list row and wires a delete action for each row. The
 * manage flag picks between two modes. In student mode, the comment and sign-in buttons follow the
 * item's Y/N permissions; in manage mode, only the sign-in manage button shows. isDelete
 * separately shows the delete icon. The sign-in and comment buttons carry the item's erweima and
 * kecheng_id as view tags, which the hosting activity's qiandao and pingjia handlers read back. A
 * delete tap sends a delete request and, on error code "0", removes the item from the shared list
 * and refreshes.
 */
package com.mivilia.teach;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.info.DeleteCourseInfo;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的课程适配器
 */
public class TeachKechengListAdapter extends
        ListBaseAdapter {
    private DeleteCourseInfo deleteCourseInfo;
    boolean isDelete;
    Activity activity;

    /**
     * Both flags are copied once here, so changing the activity's static isDelete later does not
     * affect an existing adapter; a new adapter must be built to switch delete mode.
     */
    public TeachKechengListAdapter(List<Teach> list, boolean manage, boolean isDelete, Activity activity) {
        super(list);
        this.manage = manage;
        this.isDelete = isDelete;
        this.activity = activity;
    }

    private boolean[] array;
    private boolean manage;
    private boolean show_check;
    private boolean quanxuan;
    boolean isDeleteShow;
    boolean isAll;
    boolean isSelete;
    Map<Integer, Teach> deleteMap = new HashMap<>();
    private Map<Integer, Boolean> isSelected = new HashMap<>();

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(final int arg0, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; the ViewHolder is stored as the
        // view's tag so recycled rows skip the findViewById lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(arg2.getContext()).inflate(
                    R.layout.teach_kecheng_list_line, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Teach item = (Teach) getItem(arg0);
        xutilsBitmap.downImg(holder.kecheng_icon, item.kecheng_pic, 0);
        holder.kecheng_name.setText(item.kecheng_name);
        holder.kecheng_price_big.setText(item.kecheng_price_big);
        // The strike-through flag is OR-ed into the existing paint flags, so the other flags are
        // kept and reapplying it on a recycled row changes nothing.
        holder.kecheng_price_big.getPaint().setFlags(
                holder.kecheng_price_big.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.kecheng_price_smalll.setText(item.kecheng_price);
        holder.time.setText(item.time);
        // These tags are the only link from the buttons to their item: the activity's qiandao
        // reads the erweima tag and pingjia reads the kecheng_id tag.
        holder.qiandao_btn.setTag(item.erweima);
        holder.comment_btn.setTag(item.kecheng_id);

        // Every visibility here is set in both branches because a recycled row keeps whatever
        // state the previous item left on it.
        if (!manage) {
            // 是否允许评价
            if (item.is_allow_comment.equalsIgnoreCase("Y")) {
                holder.comment_btn.setVisibility(View.VISIBLE);
            } else {
                holder.comment_btn.setVisibility(View.GONE);
            }

            // 是否允许签到
            if (item.is_allow_qiandao.equalsIgnoreCase("Y")) {
                holder.qiandao_btn.setVisibility(View.VISIBLE);
            } else {
                holder.qiandao_btn.setVisibility(View.GONE);
            }
        } else {
            holder.comment_btn.setVisibility(View.GONE);
            holder.qiandao_btn.setVisibility(View.GONE);
        }

        //是否显示管理按钮
        if (manage) {
            holder.qiandao_manage_btn.setVisibility(View.VISIBLE);
        } else {
            holder.qiandao_manage_btn.setVisibility(View.GONE);
        }

        //是否显示删除按钮
        if (isDelete) {
            holder.deleteIma.setVisibility(View.VISIBLE);
        } else {
            holder.deleteIma.setVisibility(View.GONE);
        }

        // The click handler captures this item and removes it by identity, so removing other
        // items before the list refreshes does not change which row it removes.
        final Teach teach = (Teach) getList().get(arg0);
        holder.deleteIma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request's result arrives in suc. Only an error value of "0" removes the item
                // and shows the success toast; any other value leaves the row in place with no
                // message.
                new DataLoader().setDefaultThreadListener(new DataCallback() {
                    @Override
                    public Object net() {
                        return NetWorkGetter.delete_course(User.getUidString(), teach.kecheng_id);
                    }

                    @Override
                    public void suc(Object o) {
                        if (((DeleteCourseInfo) o).error.equals("0")) {
                            mToast.show(activity, "删除成功");
                            getList().remove(teach);
                            notifyDataSetChanged();
                        }
                    }
                }).client(activity);

            }
        });
        return convertView;
    }

    /**
     * Holds one row's child views, looked up once when the row is inflated and reused while the
     * row is recycled.
     */
    class ViewHolder {
        ImageView kecheng_icon;// 课程图片
        TextView kecheng_name;// 课程名称
        TextView kecheng_price_smalll;// 课程价格
        TextView kecheng_price_big;
        TextView time;
        Button comment_btn;
        Button qiandao_btn;
        Button qiandao_manage_btn;
        CheckBox checkBox;
        ImageView deleteIma;

        public ViewHolder(View view) {
            kecheng_icon = (ImageView) view.findViewById(R.id.kecheng_icon);
            kecheng_name = (TextView) view.findViewById(R.id.kecheng_name);
            kecheng_price_smalll = ((TextView) view
                    .findViewById(R.id.kecheng_price_smalll));
            kecheng_price_big = (TextView) view
                    .findViewById(R.id.kecheng_price_big);
            time = (TextView) view.findViewById(R.id.time);
            comment_btn = (Button) view.findViewById(R.id.comment_btn);
            qiandao_btn = (Button) view.findViewById(R.id.qiandao_btn);
            qiandao_manage_btn = (Button) view.findViewById(R.id.qiandao_manage_btn);
            checkBox = ((CheckBox) view.findViewById(R.id.checkBox));
            deleteIma = (ImageView) view.findViewById(R.id.delete_ima);
        }
    }

}
