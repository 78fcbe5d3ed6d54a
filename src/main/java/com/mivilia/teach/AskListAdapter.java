/*
 * Binds each question (an Ask_line) to a list row showing a preview image, the title, the asker's
 * name, the time and the offered amount. Two flag icons are toggled by "Y" values from the server.
 * Row views are recycled through a ViewHolder stored as the view's tag.
 */
package com.mivilia.teach;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class AskListAdapter extends ListBaseAdapter {
    public AskListAdapter(List<Ask_line> list) {
        super(list);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }
    
	@Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no recycled row is available, so a new row is inflated and its holder
        // attached.
        if (view == null) {
        	view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ask_list_line,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
        	viewHolder = (ViewHolder) view.getTag();
        }
        
        Ask_line temp = (Ask_line) getItem(i);
        // The row image comes from the question's video preview picture.
        xutilsBitmap.downImg(viewHolder.icon, temp.ask_video_pic, 0);
        viewHolder.ask_title.setText(temp.ask_title);
        viewHolder.realname.setText(temp.realname);
        viewHolder.ask_addtime.setText(temp.ask_addtime);
        viewHolder.ask_pay_money.setText(temp.ask_pay_money);
        // Each flag is set to VISIBLE or GONE on every bind, so recycled rows never keep an
        // earlier state. Any value other than "Y" (case-insensitive) hides the icon. A null value
        // throws.
        if(temp.is_show_read.equalsIgnoreCase("Y")){
        	viewHolder.is_show_read.setVisibility(View.VISIBLE);
        }else{
        	viewHolder.is_show_read.setVisibility(View.GONE);
        }
        if(temp.is_show_pic.equalsIgnoreCase("Y")){
        	viewHolder.yiwanjie.setVisibility(View.VISIBLE);
        }else{
        	viewHolder.yiwanjie.setVisibility(View.GONE);
        }
        return view;
    }
    /**
     * Holds the row's child views after the one-time lookup.
     */
    class ViewHolder {
    	RoundImageView icon;//图片
        TextView ask_title;
        TextView realname;
        TextView ask_addtime;
        TextView ask_pay_money;
        ImageView is_show_read;
        ImageView yiwanjie;
        public ViewHolder(View view) {
            icon = (RoundImageView) view.findViewById(R.id.icon);
            ask_title = (TextView) view.findViewById(R.id.ask_title);
            realname = (TextView) view.findViewById(R.id.realname);
            ask_addtime = (TextView) view.findViewById(R.id.ask_addtime);
            ask_pay_money = (TextView) view.findViewById(R.id.ask_pay_money);
            is_show_read = (ImageView) view.findViewById(R.id.is_show_read);
            yiwanjie = (ImageView) view.findViewById(R.id.yiwanjie);
        }
    }
}
