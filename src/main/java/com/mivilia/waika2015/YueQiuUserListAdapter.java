/*
 * Binds player rows with avatar and name. The exit button shows only on the logged-in user's own
 * row, matched by uid ignoring case. Rows are recycled through the ViewHolder stored in the tag.
 */
package com.mivilia.waika2015;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

public class YueQiuUserListAdapter extends ListBaseAdapter {

	public YueQiuUserListAdapter(List<YueQiuList_Item> data) {
		super(data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yueqiu_user_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final YueQiuList_Item temp = (YueQiuList_Item) getItem(position);
        // Even rows turn grey; odd rows restore the background the row had when inflated, so a
        // recycled even row does not keep its grey.
        if(position%2==0) convertView.setBackgroundColor(Color.parseColor("#e8e7e7"));
        else convertView.setBackgroundDrawable(holder.background);
        xutilsBitmap.downImg(holder.icon, temp.touxiang, R.drawable.null_loads);

        holder.name.setText(temp.realname);
        // Every branch sets the exit visibility, so a recycled row does not carry it over
        // from the user's own row.
        if(User.user!=null){
        	// other players' rows hide the exit button
        	if(!temp.uid.equalsIgnoreCase(User.getUidString())){
        		holder.exit.setVisibility(View.GONE);
        		return convertView;
        	}
        	holder.exit.setVisibility(View.VISIBLE);
        }
        else{
        	holder.exit.setVisibility(View.GONE);
        }
        
		return convertView;
	}

	class ViewHolder {
		RoundImageView icon;
		TextView name ;
		Button exit ;
		Drawable background;

		public ViewHolder(View view) {
			// Read before getView sets any colour, so it holds the layout's own background for odd
			// rows to restore.
			background = view.getBackground();
			icon = (RoundImageView) view.findViewById(R.id.icon);
			name = (TextView) view.findViewById(R.id.name);
			exit = (Button) view.findViewById(R.id.exit);
		}
	}

}
