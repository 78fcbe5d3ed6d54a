/*
 * Feeds topics to a gallery as an endless strip. A non-empty list reports `Integer.MAX_VALUE`
 * items, and `getView` maps each position back with a modulo; with 3 topics, position 7 shows
 * topic 7 % 3 = 1. Rows reuse views through a tagged `ViewHolder` and are sized to fill the
 * gallery's width.
 */
package com.mivilia.game.scorelive;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Topic;

import java.util.List;

public class TopicListAdapter extends BaseAdapter {
    LayoutInflater mInflater;
    List<Topic> list;

    public TopicListAdapter(Activity activity,List<Topic> list){
        mInflater = LayoutInflater.from(activity);
        this.list = list;
    }
    @Override public int getCount() {
        // Null and empty lists both give 0, so `getView` never divides by a zero size.
        if (list==null || list.size()==0){
            return 0;
        }else{
            return Integer.MAX_VALUE;
        }
    }
    @Override public Object getItem(int position) {
        // Unlike `getView`, it applies no modulo, so it needs a position below the list size.
        return list.get(position);
    }
    @Override public long  getItemId (int position) {
        return position;
    }
    @Override public View  getView   (int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            convertView =  mInflater.inflate(R.layout.scorelive_detail_topiclist_line, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // The modulo turns the very large gallery positions back into real indexes.
        Topic t = list.get(position%list.size());
        xutilsBitmap.downImg(viewHolder.icon,t.touxiangUrl,R.drawable.loads );
        viewHolder.name.setText(t.username);
        viewHolder.info.setText(t.content);
        viewHolder.date.setText(t.dateline);
        // Gallery layout params are set on every bind, so each row fills the width and wraps its
        // height.
        convertView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,Gallery.LayoutParams.WRAP_CONTENT));
        return convertView;
    }
    /**
     * Caches the icon, name, content and date views of one topic row.
     */
    class ViewHolder{
        ImageView icon;
        TextView  name;
        TextView  info;
        TextView  date;
        public ViewHolder(View view){
            icon    = (ImageView)view.findViewById(R.id.icon);
            name    = (TextView) view.findViewById(R.id.name);
            info    = (TextView) view.findViewById(R.id.info);
            date    = (TextView) view.findViewById(R.id.date);
        }
    }



}
