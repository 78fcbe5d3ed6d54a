/*
 * Builds one comment row per list position, showing the commenter's avatar, name, time and text. A
 * row is inflated only when no recycled view is supplied. Its child views are looked up once into
 * a ViewHolder that is stored in the view's tag and read back on reuse.
 */
package com.mivilia.skill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class SkillCommentListAdapter extends ListBaseAdapter{

	public SkillCommentListAdapter(List<Skill> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			// Inflating with a null parent means the layout's own root layout parameters are not
			// applied from the list.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.skill_comment_list_line, null);	
	        holder=new ViewHolder(convertView);
	        convertView.setTag(holder);	
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		    
		    // The cast assumes that every item in the list is a Skill.
		    final Skill skill=(Skill)getItem(position);
			xutilsBitmap.downImg(holder.icon, skill.touxiang, 0);
			holder.name.setText(skill.realname);
			
			holder.time.setText(skill.skill_comment_addtime);
			holder.content.setText(skill.skill_comment_content);
			
		return convertView;
	}
	/**
	 * Holds the four child views of one row, so each recycled row can be filled without repeated
	 * findViewById calls.
	 */
	class ViewHolder{
		RoundImageView icon;
		TextView name;
		TextView time;
		TextView content;
		public ViewHolder(View convertView){
			icon = (RoundImageView) convertView.findViewById(R.id.icon);
			name = (TextView) convertView.findViewById(R.id.name);
			
			time=(TextView)convertView.findViewById(R.id.time);
			content=(TextView)convertView.findViewById(R.id.content);
		}
	}

}
