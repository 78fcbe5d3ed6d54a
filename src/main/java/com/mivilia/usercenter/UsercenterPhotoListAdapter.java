/*
 * Binds a list of UserCenterPhoto items to rows showing a thumbnail, a name and a checkbox.
 * getView reuses rows through ViewHolder, loads the image with xutilsBitmap, and attaches a
 * listener that writes each box change back into that photo's type field. The box's final state is
 * chosen in order: first the stored type, then the is_select_all mode ("quanxuan" checks every
 * row, "noquanxuan" clears every row), and otherwise a match between the photo id and action_list.
 * Because the listener is attached before these setChecked calls, any forced state is also saved
 * into type.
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

import java.util.HashMap;
import java.util.List;

public class UsercenterPhotoListAdapter extends BaseAdapter  
{  
 List<UserCenterPhoto> list;
 public	static HashMap<Integer,Boolean> isSelected;   
 boolean is_show_check;
 String is_select_all;
 List<String> action_list;
  /**
   * The lists are stored, not copied. is_select_all must not be null, because getView calls
   * equalsIgnoreCase on it. action_list must not be null whenever the mode is neither value.
   */
  public UsercenterPhotoListAdapter(List<UserCenterPhoto> list,boolean is_show_check,String is_select_all,List<String> action_list) {  
         this.list = list;  
         this.is_show_check = is_show_check;  
         this.is_select_all = is_select_all;  
         this.action_list = action_list;
        }  
  
 @Override  
 public int getCount() {  
	 // A null list and an empty list both give zero rows.
	 if(list != null &&  list.size()> 0 )
		 return list.size();
	 else return 0;
 }  
  
 @Override  
 public Object getItem(int position) {  
	 // Returns null only when the list is null or empty; otherwise position must be within range.
	 if(list != null &&  list.size()> 0 )
	 return list.get(position);
	 else return null;
 }  
  
 @Override  
 public long getItemId(int position) {  
  return position;  
 }  
  
 @Override
 public View getView(final int index, View view, ViewGroup parent) {  
	 ViewHolder holder;
	 Log.e("getView","getView");
	 if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(  
					R.layout.usercenter_photo_list_line, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

	  // The listener is replaced on every bind, before any setChecked below. That way a recycled
	  // row's old listener cannot write into the previous index, and each later state change is
	  // saved into list.get(index).type.
	  holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){  
          
          @Override  
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {  
        	  UserCenterPhoto photo;
        	  if (isChecked) { 
                  photo = list.get(index);
                  photo.type = CheckedItem.TYPE_CHECKED;  
              }else {  
                  photo = list.get(index);
                  photo.type = CheckedItem.TYPE_NOCHECKED;  
              }  
          }  
      });
   // This restores the stored state. Since the listener is already attached, a change here writes
   // the same type value back.
   if(list.get(index).type==CheckedItem.TYPE_CHECKED){
    	holder.checkBox.setChecked(true);
    }else{
    	holder.checkBox.setChecked(false);
    }
	final UserCenterPhoto photo2 = (UserCenterPhoto) this.getItem(index);
	xutilsBitmap.downImg(holder.icon,photo2.photo_url, R.drawable.loads);
	holder.content.setText(photo2.photo_name);
	holder.checkBox.setTag(photo2.photo_id);
	//根据传过来的is_show_checkFlag判断是否显示多选按钮 true显示 false不显示
	if(is_show_check){
		holder.checkBox.setVisibility(View.VISIBLE);
	}else{
		holder.checkBox.setVisibility(View.GONE);
	}
	//根据传过来的is_select_all判断是全选还是全不选
	if(is_select_all.equalsIgnoreCase("quanxuan")){ //全选
		Log.e("list.get(arg0).getFlag()",list.get(index).getFlag()+"");
		// Forcing the box on also fires the listener, so this photo's type becomes TYPE_CHECKED.
		// The "noquanxuan" branch likewise sets it to TYPE_NOCHECKED.
		holder.checkBox.setChecked(true);
			
	}else if(is_select_all.equalsIgnoreCase("noquanxuan")){//全不选
		holder.checkBox.setChecked(false);
	}else{//false 其他情况，需要判断  上次选中的id  和当前 item 的id是否相同，如果相同 设置选中
		Log.e("else","else"+action_list.size());
		// Ids are matched only when action_list is not empty; otherwise rows keep the state set
		// from type.
		if(action_list.size() != 0){
			// Each non-matching entry clears the box, and the first match checks it and stops the
			// loop. The comparison ignores case. For example, with ["a","b"] and photo id "b", i=0
			// clears the box and i=1 checks it.
			for(int i = 0;i<action_list.size();i++){
				if(action_list.get(i).equalsIgnoreCase(photo2.photo_id)){//id相同
					holder.checkBox.setChecked(true);//设置选中
					Log.e("id相同","id相同");
					break;
				}else{
					holder.checkBox.setChecked(false);
					Log.e("id不不不相同","id不不不相同");
				}
			}
		}
	}
	
	
  return view;  
 }  
  
 /**
  * Looks up the three child views once for each inflated row, so recycled rows skip findViewById.
  */
 class ViewHolder {
		ImageView icon;
		TextView content;
		CheckBox checkBox;

		public ViewHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.icon);
			content = (TextView) view.findViewById(R.id.content);
			checkBox = (CheckBox) view.findViewById(R.id.checkBox);

		}
	}
 /**
  * TYPE_CHECKED and TYPE_NOCHECKED are the values stored in UserCenterPhoto.type, and TYPE_CHECKED
  * is what getView tests to restore the box.
  */
 class CheckedItem{  
     public static final int TYPE_CHECKED=1;  
     public static final int TYPE_NOCHECKED=0;  
     String name;  
     int type;  
    public CheckedItem(String text,int type){  
        this.name=text;  
        this.type=type;  
       }  
    } 
 
}
