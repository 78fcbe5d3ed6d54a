/*
 * Shows each string of the list as an image, loaded by Glide into a recycled row.
 */
package com.mivilia.usercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

public class UsercenterZhanzuShangListAdapter extends ListBaseAdapter {
    /**
     * The same list passed to super, kept so getView can read the string for each position
     * directly.
     */
    private List<String > mDatas;
    public UsercenterZhanzuShangListAdapter(List<String> list) {
        super(list);
        mDatas = list;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if(view==null){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.usercenter_zhengshulist_line, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        // R.drawable.null_loads is shown while loading and stays if the load fails; the recycled
        // ViewHolder avoids finding the ImageView again.
        Glide.with(viewGroup.getContext()).load(mDatas.get(i)).error(R.drawable.null_loads).placeholder(R.drawable.null_loads).into(holder.zhengshu_icon);
        return view;
    }
    class ViewHolder {
        ImageView zhengshu_icon;

        public ViewHolder(View view) {
            zhengshu_icon = view.findViewById(R.id.zhengshu_icon);

        }
    }
}
