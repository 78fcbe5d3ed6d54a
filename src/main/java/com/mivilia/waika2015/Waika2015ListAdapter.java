/*
 * Draws one row for each YueQiu_Item in the event screen's list, reusing inflated rows through a
 * ViewHolder kept in the view's tag. Each call sets the row background, loads the two images,
 * writes the name texts and hides any image whose URL is empty. The row position is stored on the
 * button so Waika2015Activity.yueqiulist can find the item again.
 */
package com.mivilia.waika2015;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class Waika2015ListAdapter extends ListBaseAdapter {
	public Waika2015ListAdapter(List<YueQiu_Item> list) {
		super(list);
	}
	@Override
	public View getView(int position, View arg1, ViewGroup arg2) {
		// A recycled row already carries its holder in its tag, so the inflate and findViewById
		// calls run only for new rows.
		ViewHolder holder;
		View vi = arg1;
		if (arg1 == null) {
			vi = LayoutInflater.from(arg2.getContext()).inflate(R.layout.waika_list_line, null);
			holder = new ViewHolder(vi);
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		// Even rows get the grey background, and odd rows are reset so a recycled even row
		// does not keep it.
		if(position%2==0){
			vi.setBackgroundColor(Color.parseColor("#e8e7e7"));
		}else {
			vi.setBackgroundColor(Color.TRANSPARENT);
		}
		YueQiu_Item item = (YueQiu_Item) getItem(position);
		xutilsBitmap.downImg(holder.renzheng_icon, item.renzheng_pic,0);
		xutilsBitmap.downImg(holder.icon, item.field_logo,0);
		holder.renzheng_name.setText(item.renzheng_name);
		holder.club_name.setText(item.field_name+"  "+item.club_type);
		// The position is read back as a string by Waika2015Activity.yueqiulist, which parses it
		// to index yueqiu_list.
		holder.yueqiu_btn.setTag(position);
		// The image area is hidden only when both URLs are empty; otherwise each icon below is
		// shown or hidden on its own. Both branches are set every time because a recycled row
		// keeps its last visibility.
		if(tool.isStrEmpty(item.renzheng_pic)&&tool.isStrEmpty(item.field_logo)){
			holder.relative_img.setVisibility(View.GONE);
		}else {
			holder.relative_img.setVisibility(View.VISIBLE);
		}
		if(tool.isStrEmpty(item.renzheng_pic)){
			holder.renzheng_icon.setVisibility(View.GONE);
		}else {
			holder.renzheng_icon.setVisibility(View.VISIBLE);
		}
		if(tool.isStrEmpty(item.field_logo)){
			holder.icon.setVisibility(View.GONE);
		}else {
			holder.icon.setVisibility(View.VISIBLE);
		}
		
		return vi;
	}
	class ViewHolder {
		ImageView renzheng_icon,icon,yueqiu_btn;
		TextView renzheng_name,club_name;
		View relative_img;
		public ViewHolder(View vi) {
			renzheng_icon=(ImageView) vi.findViewById(R.id.renzheng_icon);
			icon=(ImageView) vi.findViewById(R.id.icon);
			renzheng_name=(TextView) vi.findViewById(R.id.renzheng_name);
			club_name=(TextView) vi.findViewById(R.id.club_name);
			yueqiu_btn=(ImageView) vi.findViewById(R.id.yueqiu_btn);
			relative_img=vi.findViewById(R.id.relative_img);
		}
	}
}
