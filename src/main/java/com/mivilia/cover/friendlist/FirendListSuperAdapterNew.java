/*
 * Turns Friend items into rows that share one layout. A name starting with @section becomes a
 * title-only header row. Other rows show an avatar, a name, a user type and a follow button. The
 * button is managed only on the signed-in user's own list. Its tag carries the is_guanzhu code and
 * the row index, which FirendListSuperActivity.cancel splits apart.
 */
package com.mivilia.cover.friendlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

/**
 * Row adapter used by FirendListSuperActivity; the button text depends on the is_guanzhu code,
 * or shows followed once a follow or request from the row has set hasFocus.
 */
public class FirendListSuperAdapterNew extends ListBaseAdapter {
	String type;
	Activity activity;
	String uid;
	

	public FirendListSuperAdapterNew( Object list,String type, Activity activity,String uid) {
		super(list);
		this.type = type;
		this.activity = activity;
		this.uid = uid;
	}

	public class ViewHolder {
		TextView title;
		RoundImageView icon;
		TextView name;
		TextView user_type_name;
		Button cancel;
		public ViewHolder(View convertView) {
			  title = (TextView)convertView.findViewById(R.id.title);
			  icon = (RoundImageView)convertView.findViewById(R.id.icon);
			  name = (TextView)convertView.findViewById(R.id.name);
			  user_type_name = (TextView)convertView.findViewById(R.id.user_type_name);
			  cancel = (Button)convertView.findViewById(R.id.cancel);
		}
		
	}
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}
	@Override
	public View getView(int position, View convertView,ViewGroup parent) {
			ViewHolder holder=null;
			if(convertView==null){
				convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.cover_friendlistsuper_line, null);
				holder=new ViewHolder(convertView);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder)convertView.getTag();
			}
			Friend entity=(Friend)getItem(position);
			// A header row hides every friend view and returns early. Its title is the name after
			// the prefix, so @sectionB shows B.
			if (entity.friend_realname.startsWith("@section")) {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(entity.friend_realname.substring("@section".length()));
				holder.icon.setVisibility(View.GONE);
				holder.name.setVisibility(View.GONE);
				holder.user_type_name.setVisibility(View.GONE);
				holder.cancel.setVisibility(View.GONE);
				return convertView;
			}
			// A friend row makes visible again the views that a recycled header row hid. The
			// button's visibility is set further down.
			holder.title.setVisibility(View.GONE);
			holder.icon.setVisibility(View.VISIBLE);
			holder.name.setVisibility(View.VISIBLE);
			holder.user_type_name.setVisibility(View.VISIBLE);
			holder.name.setText(entity.friend_realname);
			holder.user_type_name.setText(entity.user_type_name);
			xutilsBitmap.downImg(holder.icon, entity.friend_touxiang,R.drawable.loads);// 加载网络图片到listview
			holder.cancel.setTag(position);
			// This tag replaces the one set just above. It holds the code followed by the
			// position: is_guanzhu 2 at row 7 gives "27".
			holder.cancel.setTag(entity.is_guanzhu+position);
			// The button is handled only when a user is signed in and uid equals their id as a
			// string. On any other list it is hidden.
			if (User.user != null && uid.equals(String.valueOf(User.getUid()))) {
					// A follow or request that succeeded here (hasFocus) shows as followed and
					// cannot be tapped again, as in FirendListSuperAdapter. Otherwise code 0 hides
					// the button but keeps its space; an unknown code leaves the visibility of the
					// recycled view.
					holder.cancel.setClickable(!entity.hasFocus);
					if (entity.hasFocus) {
						holder.cancel.setVisibility(View.VISIBLE);
						holder.cancel.setText(activity.getResources().getString(R.string.attentioned));
					} else if (entity.is_guanzhu.equalsIgnoreCase("0")) {
						holder.cancel.setVisibility(View.INVISIBLE);
					} else if (entity.is_guanzhu.equalsIgnoreCase("1")) {
						holder.cancel.setVisibility(View.VISIBLE);
						holder.cancel.setText("加关注");
					} else if (entity.is_guanzhu.equalsIgnoreCase("2")) {
						holder.cancel.setVisibility(View.VISIBLE);
						holder.cancel.setText("求关注");
					} else if (entity.is_guanzhu.equalsIgnoreCase("3")) {
						holder.cancel.setVisibility(View.VISIBLE);
						holder.cancel.setText("取消关注");
					}
				} else {
					holder.cancel.setVisibility(View.GONE);
				}

		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		// Uses the same header test as getView.
		if(((Friend)getItem(position)).friend_realname.startsWith("@section"))
			return false;
		else
			return true;
		
	}

	@SuppressWarnings("unchecked")
	public void remove(int pos) {
		((List<Friend>)list).remove(pos);
		list=(List<Friend>)list;
		notifyDataSetChanged();
	}
}
