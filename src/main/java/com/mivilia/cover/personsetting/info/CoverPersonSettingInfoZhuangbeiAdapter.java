/*
 * Binds each Zhuangbei category to a row showing its name and picture. Rows are recycled through a
 * ViewHolder stored in the view's tag, so views are only looked up when a row is first inflated.
 * temp and mViewHolder are shared fields that each getView call overwrites.
 */
package com.mivilia.cover.personsetting.info;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class CoverPersonSettingInfoZhuangbeiAdapter extends ListBaseAdapter{

		Zhuangbei temp;
		ViewHolder mViewHolder;
		CoverPersonSettingInfoZhuangbei zhuangbeiPage=new CoverPersonSettingInfoZhuangbei();
		Activity activity;	
		public CoverPersonSettingInfoZhuangbeiAdapter(List<Zhuangbei> data,Activity activity) {
			super(data);
			this.activity=activity;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The holder is cleared first, then taken from the new row or from the recycled row's
			// tag.
			mViewHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zhuangbei_list_line, null);
				mViewHolder = new ViewHolder(convertView);
				convertView.setTag(mViewHolder);
			} else {
				mViewHolder  = (ViewHolder) convertView.getTag();
			}
			temp = (Zhuangbei) getItem(position);
			mViewHolder.name.setText(temp.zhuangbei_name);
			xutilsBitmap.downImg(mViewHolder.button, temp.zhuangbei_path,0);
			// The image is tagged with its row position.
			mViewHolder.button.setTag(position);
			return convertView;
		}
		class ViewHolder{
			ImageView button;
			TextView name;
			public ViewHolder(View itemView) {
				
				name=(TextView) itemView.findViewById(R.id.name);
				button=(ImageView) itemView.findViewById(R.id.button);
			}
		}

	}
