/*
 * Binds the ranking entries from CoachRankBean to coach_rank_list_item rows, reusing rows through
 * a ViewHolder kept in each row's tag. Each row stores its entry as keyed tags on the name and
 * student-count views. Their click listeners read that entry back to open UserCenterActivity or
 * StudentListUnderCoachActivity with the coach's uid. The activity builds a new adapter for each
 * load instead of updating this one.
 */
package com.mivilia.coach;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.bean.CoachRankBean;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;

import java.util.List;

public class CoachRankAdapter extends BaseAdapter {

    private List<CoachRankBean.RankListInfo> list;
    private Activity activity;

    public CoachRankAdapter(Activity activity, List<CoachRankBean.RankListInfo> list) {
	this.activity = activity;
	this.list = list;
    }

    /**
     * A null or empty list counts as zero rows, so an absent rank_list shows an empty list instead
     * of failing.
     */
    @Override
    public int getCount() {
	if (list == null || list.size() <= 0)
	    return 0;
	else
	    return list.size();
    }

    @Override
    public Object getItem(int position) {
	if (list == null || list.size() <= 0)
	    return null;
	else
	    return list.get(position);
    }

    @Override
    public long getItemId(int position) {
	return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	ViewHolder holder;
	// A new row inflates the layout once and caches its children in the holder; a recycled row
	// gets them back through getTag.
	if (null == convertView) {
	    holder = new ViewHolder();

	    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.coach_rank_list_item, null);
	    holder.mTvRank = (TextView) convertView.findViewById(R.id.tv_rank);
	    holder.mTvRealname = (TextView) convertView.findViewById(R.id.tv_realname);
	    holder.mTvJigouName = (TextView) convertView.findViewById(R.id.tv_jigou_name);
	    holder.mIvJigouIcon = (ImageView) convertView.findViewById(R.id.iv_jigou_icon);
	    holder.mTvTotal = (TextView) convertView.findViewById(R.id.tv_total);
	    holder.mTvXueyuanNum = (TextView) convertView.findViewById(R.id.tv_xueyuan_num);
	    convertView.setTag(holder);
	} else {
	    holder = (ViewHolder) convertView.getTag();
	}

	CoachRankBean.RankListInfo info = list.get(position);
	holder.mTvRank.setText(info.paiming);
	holder.mTvRealname.setText(info.coach_name);
	holder.mTvTotal.setText(info.rank_total_score);
	holder.mTvXueyuanNum.setText(info.xueyuan);

	// The icon is set only when jigou is non-empty. Otherwise it is cleared so a recycled row
	// does not keep the icon its ImageView already holds.
	if (!tool.isStrEmpty(info.jigou)) {
	    xutilsBitmap.downImg(holder.mIvJigouIcon, info.jigou, 0);
	} else {
	    holder.mIvJigouIcon.setImageDrawable(null);
	}

	// Storing the entry on the views, keyed by string resource ids, lets the listeners find the
	// entry bound to the row at click time, even after recycling rebinds it to another position.
	holder.mTvRealname.setTag(R.string.coach_rank_coach_usercenter_tag, info);
	holder.mTvXueyuanNum.setTag(R.string.coach_rank_coach_xueyuanlist_tag, info);

	// 点击教练员名字跳转个人中心
	holder.mTvRealname.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		Object tag = v.getTag(R.string.coach_rank_coach_usercenter_tag);
		if (tag != null || tag instanceof CoachRankBean.RankListInfo) {
		    CoachRankBean.RankListInfo info = (CoachRankBean.RankListInfo) tag;
		    activity.startActivity(new Intent(activity, UserCenterActivity.class).putExtra("uid", info.coach_uid));
		}
	    }
	});

	// 点击学员数跳转教练员带的学员列表
	holder.mTvXueyuanNum.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		// Same pattern as the name click, but opens the student list for this coach's uid.
		Object tag = v.getTag(R.string.coach_rank_coach_xueyuanlist_tag);
		if (tag != null || tag instanceof CoachRankBean.RankListInfo) {
		    CoachRankBean.RankListInfo info = (CoachRankBean.RankListInfo) tag;
		    activity.startActivity(new Intent(activity, StudentListUnderCoachActivity.class).putExtra("uid", info.coach_uid));
		}
	    }
	});

	return convertView;
    }

    /**
     * Holds a row's child views, looked up once per inflated row, so rebinding skips findViewById.
     */
    static class ViewHolder {
	public ImageView mIvJigouIcon;
	public TextView mTvRank;
	public TextView mTvRealname;
	public TextView mTvJigouName;
	public TextView mTvTotal;
	public TextView mTvXueyuanNum;
    }

}
