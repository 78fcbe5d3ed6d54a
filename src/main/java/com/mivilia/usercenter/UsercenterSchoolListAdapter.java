/*
 * Renders each UserCenterPhoto as a row with its round logo, school name and added date.
 */
package com.mivilia.usercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class UsercenterSchoolListAdapter extends ListBaseAdapter {
    public UsercenterSchoolListAdapter(List<UserCenterPhoto> list) {
        super(list);
    }

    /**
     * Reuses a recycled row and its ViewHolder from the view tag, inflating only when no row is
     * given. It then fills the row from item i, loading the logo through xutilsBitmap with
     * R.drawable.loads as the default.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.usercenter_school_list_line, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        UserCenterPhoto userCenterPhoto = (UserCenterPhoto) getItem(i);

        xutilsBitmap.downImg(holder.icon,userCenterPhoto.school_logo,R.drawable.loads);
        holder.school_name.setText(userCenterPhoto.school_name);
        // The date text gets a fixed label prefix before school_addtime.
        holder.school_addtime.setText("添加日期：" + userCenterPhoto.school_addtime);
        return view;
    }

    /**
     * Holds the row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    class ViewHolder {
        RoundImageView icon;
        TextView school_name, school_addtime;
        public ViewHolder(View view) {
            icon = view.findViewById(R.id.icon);
            school_name = view.findViewById(R.id.school_name);
            school_addtime = view.findViewById(R.id.school_addtime);
        }
    }
}
