/*
 * Binds each reply (an Ask_line) to one row of the question-detail list: the avatar, the name, the
 * text and the time, a nested picture grid, and an answer label. Rows are recycled through a
 * ViewHolder kept as the view's tag. The comment icon's tag carries "ask_id,uid", which the
 * hosting activity's pinglun handler splits at the comma. Tapping a grid item that has no video
 * opens BoBaoBigPhotoActivity with that item's large picture. A video item only logs.
 */
package com.mivilia.teach;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.lornenex.view.mGridView;
import com.mivilia.R;
import com.mivilia.bobao.BoBaoBigPhotoActivity;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class AskCommentListAdapter extends ListBaseAdapter {
    Activity activity;
    public AskCommentListAdapter(List<Ask_line> list, Activity activity) {
        super(list);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        Log.e("getCount","getCount()");
        return super.getCount();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no recycled row is available, so the layout is inflated and its holder
        // is attached. Otherwise the holder is read back from the tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.teach_ask_commentlist_line,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Declared final because the grid click listener below captures it to look up the tapped
        // picture.
        final Ask_line temp = (Ask_line) getItem(i);
        xutilsBitmap.downImg(viewHolder.icon, temp.touxiang, 0);

        viewHolder.name.setText(temp.realname);
        viewHolder.comment_content.setText(temp.ask_content);
        viewHolder.comment_addtime.setText(temp.ask_addtime);
        // Encodes the reply id and its author as "ask_id,uid". For example, ask_id "12" and uid
        // "5" give "12,5". AskDetailActivity.pinglun later cuts this at the first comma, so
        // neither part may contain a comma.
        viewHolder.pinglun.setTag(temp.ask_id+","+temp.uid);

        // A new grid adapter is built on every bind, so a recycled row never keeps the previous
        // reply's pictures.
        TeachCommentGridViewAdapter adapter = new TeachCommentGridViewAdapter(temp.file_pic_list,activity);
        viewHolder.mGridView.setAdapter(adapter);
        viewHolder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("ddddddddd","ddddddddd");
                // Here i is the grid position, which shadows the row index. An empty video_file
                // means the item is a still picture.
                if(tool.isStrEmpty(temp.file_pic_list.get(i).video_file)) {
                    Log.e("kkkkkkkkkkkkk","kkkkkkkkkkkk");
                    activity.startActivity(new Intent(activity, BoBaoBigPhotoActivity.class)
                            .putExtra("pic", temp.file_pic_list.get(i).pic_big));
                }else{
                    Log.e("vvvvvvvvvv","vvvvvvvv");
                }
            }
        });

        viewHolder.answer_txt.setText(temp.answer_txt);
        // The label is made visible again first, because a recycled row may still be GONE from an
        // earlier reply. answer_txt must not be null, since equalsIgnoreCase is called on it.
        viewHolder.answer_txt.setVisibility(View.VISIBLE);
        // Only the two known labels get a background: "解答" picks ask_jieda and "追问" picks
        // ask_zhuiwen. Any other text, including empty, hides the label.
        if(temp.answer_txt.equalsIgnoreCase("解答")){
            viewHolder.answer_txt.setBackgroundResource(R.drawable.ask_jieda);
        }else if(temp.answer_txt.equalsIgnoreCase("追问")){
            viewHolder.answer_txt.setBackgroundResource(R.drawable.ask_zhuiwen);
        }else{
            viewHolder.answer_txt.setVisibility(View.GONE);
        }
        return view;
    }
    /**
     * Caches the row's child views so that getView does not repeat findViewById on recycled rows.
     */
    class ViewHolder {
        TeachRoundImageView icon;
        TextView name;
        TextView comment_content;
        TextView comment_addtime;
        ImageView pinglun;
        mGridView mGridView;
        TextView answer_txt;
        public ViewHolder(View view) {
            icon = (TeachRoundImageView) view.findViewById(R.id.icon);
            name = (TextView) view.findViewById(R.id.name);
            comment_content = (TextView) view.findViewById(R.id.comment_content);
            comment_addtime = (TextView) view.findViewById(R.id.comment_addtime);
            pinglun = (ImageView) view.findViewById(R.id.pinglun);
            mGridView = (mGridView) view.findViewById(R.id.mGridView);
            answer_txt = (TextView) view.findViewById(R.id.answer_txt);
        }
    }
}
