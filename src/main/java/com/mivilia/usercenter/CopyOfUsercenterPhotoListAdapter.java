/*
 * Binds a list of UserCenterPhoto items to rows showing an image, a name and a checkbox, reusing
 * row views through a ViewHolder kept in each view's tag. Each row's checked state is kept in a
 * boolean array indexed by position, so it survives view recycling. In select-all mode with no
 * partial selection, the state comes from each item's flag instead.
 */
package com.mivilia.usercenter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class CopyOfUsercenterPhotoListAdapter extends BaseAdapter{

	List<UserCenterPhoto> list ;
	/**
	 * One slot per item, sized once from the list given to the constructor; a row's listener
	 * writes its slot whenever that row's checkbox changes.
	 */
	private boolean[] checks;
	
	boolean is_show_check;  //是否显示 checkbox
	boolean is_select_all;  // 是否全选 checkbox
	List<String> action_list ;  //单个选择的checkbox集合
	
    public CopyOfUsercenterPhotoListAdapter(List<UserCenterPhoto> list, boolean is_show_check, boolean is_select_all, List<String> action_list) {  
        this.list = list;
        this.action_list = action_list;
        checks = new boolean[list.size()];   
        this.is_show_check = is_show_check;
        this.is_select_all = is_select_all;
    } 
	
	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position, so it changes if items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int arg0, View view, ViewGroup arg2) {
		final ViewHolder mViewHolder;
		if (view == null) {
			//如果是空，就初始化
			view = LayoutInflater.from(arg2.getContext()).inflate(R.layout.usercenter_photo_list_line, null);
			//从view里面拿到内部的控件
			mViewHolder = new ViewHolder(view);
			// 缓存这个View（只有第一次才会set进去）
			view.setTag(mViewHolder);
		} else {
			// 直接从缓存的View里面取出之前的ViewHolder
			mViewHolder = (ViewHolder) view.getTag();
		}
		
		final UserCenterPhoto temp = (UserCenterPhoto) getItem(arg0);
		xutilsBitmap.downImg(mViewHolder.icon, temp.photo_url, R.drawable.loads);	
		
		mViewHolder.content.setText(temp.photo_name);
		// Tagging the checkbox with the photo id lets code that holds only the checkbox find which
		// photo it belongs to.
		mViewHolder.checkBox.setTag(temp.photo_id);
		
		if (is_show_check) {
			mViewHolder.checkBox.setVisibility(View.VISIBLE);
		}else {
			mViewHolder.checkBox.setVisibility(View.GONE);
		}
		
		final int pos = arg0;//这么做是为了在onCheckedChanged中使用arg0
		// The checkbox state is set here on every bind, so a recycled row never keeps the
		// checked state it last had.
		if (is_select_all) {
			Log.e("list.get(arg0).getFlag()", list.get(arg0).getFlag()+"");
			// In select-all mode the array is used only for a partial selection, e.g. 3 of 10
			// chosen; when none or all 10 are chosen, each row shows its item's getFlag() value.
			if (action_list.size() != 0 && action_list.size() != list.size()) {
				// The listener is replaced before setChecked so that, on a recycled row, the
				// setChecked call below writes to this position's slot and not to the slot of the
				// row the view showed before.
				mViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
						checks[pos] = isChecked;
					}
				});
				mViewHolder.checkBox.setChecked(checks[arg0]);
			}else {
				mViewHolder.checkBox.setChecked(list.get(arg0).getFlag());
			}
		}else {
			mViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
					checks[pos] = isChecked;
				}
			});
			mViewHolder.checkBox.setChecked(checks[arg0]);
		}
		return view;
	}
	
	class ViewHolder {
        ImageView icon;
        TextView content ;
        CheckBox checkBox;
        public ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.icon);
            content = (TextView) view.findViewById(R.id.content);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        }
    }
	

}
