/*
 * Binds photo entries to recycled usercenter_photo_list_line rows, each with a check box, picture
 * and name. The state shown on the box comes from the select-all mode or from action_list. Every
 * change of the box, including the one made here while binding, is written back into the photo's
 * type as TYPE_CHECKED or TYPE_NOCHECKED.
 */
package com.mivilia.usercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.bean.UserCenterPhotoBean;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

/**
 * Photo grid of the photo manager over the photo_list1 reply, in the row layout of
 * UsercenterPhotoListAdapter: the check box shows when is_show_check is set; is_select_all is
 * "quanxuan" (all), "noquanxuan" (none) or anything else (checked where action_list holds the id).
 */
public class UCPhotoListAdapter extends BaseAdapter {
    private final List<UserCenterPhotoBean.PhotoListData> list;
    private final boolean is_show_check;
    private final String is_select_all;
    /**
     * Must not be null when is_select_all is neither "quanxuan" nor "noquanxuan", since only that
     * case reads it.
     */
    private final List<String> action_list;

    public UCPhotoListAdapter(List<UserCenterPhotoBean.PhotoListData> list, boolean is_show_check, String is_select_all, List<String> action_list) {
        this.list = list;
        this.is_show_check = is_show_check;
        this.is_select_all = is_select_all;
        this.action_list = action_list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int index, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.usercenter_photo_list_line, null);
        }
        final UserCenterPhotoBean.PhotoListData photo = list.get(index);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        // The listener is replaced before setChecked, so the check made below updates this row's
        // photo and not the photo a recycled row was last bound to.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                photo.type = isChecked ? UserCenterPhotoBean.PhotoListData.TYPE_CHECKED : UserCenterPhotoBean.PhotoListData.TYPE_NOCHECKED;
            }
        });
        // The mode text is compared ignoring case; a null is_select_all matches neither mode and
        // falls through to action_list.
        if ("quanxuan".equalsIgnoreCase(is_select_all)) {
            checkBox.setChecked(true);
        } else if ("noquanxuan".equalsIgnoreCase(is_select_all)) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(action_list.contains(photo.photo_id));
        }
        checkBox.setTag(photo.photo_id);
        // Hidden with GONE when checks are off, yet the box state and the photo's type are still
        // set above.
        checkBox.setVisibility(is_show_check ? View.VISIBLE : View.GONE);
        xutilsBitmap.downImg((ImageView) view.findViewById(R.id.icon), photo.photo_url, R.drawable.loads);
        ((TextView) view.findViewById(R.id.content)).setText(photo.photo_name);
        return view;
    }
}
