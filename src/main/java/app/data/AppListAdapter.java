/*
 * Supplies rows for an Android list from a list of AppListItem, showing only each app's icon,
 * loaded through xutilsBitmap.downImg with R.drawable.loads as placeholder. Inflated rows are
 * reused through a ViewHolder kept in the view tag. Tapping a row starts AppDetailActivity with
 * the item's uid as the "field_uid" extra. The adapter holds the caller's list itself, so later
 * changes to that list show up on the next refresh.
 */
package app.data;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lornenex.app.AppDetailActivity;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class AppListAdapter extends BaseAdapter {

	LayoutInflater inflater;
    List<AppListItem> items;//要展示的list
    Context context;
    
    /**
	 * 构造方法
	 * @param context
	 */
	public AppListAdapter(Context context, List<AppListItem> appList) {
		super();
		inflater = LayoutInflater.from(context);
		this.items = appList;
		this.context = context;
	}
	
	
	@Override
	public int getCount() {
		if (items == null) {
			return 0;
		}
		else return items.size();
	}

	@Override
	public Object getItem(int position) {
		if (items == null) {
			return null;
		}
		else return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row id is the app uid, not the position.
		if (items == null) {
			return 0;
		}
		else return items.get(position).uid;
	}
	 
	
	@Override 
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A null convertView means a fresh row; otherwise the holder stored in its tag is reused.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.app_list_line, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		// getCount returns 0 for a null list, so getView is reached only with a non-null list.
		final AppListItem appListItem = items.get(position);
		xutilsBitmap.downImg(viewHolder.icon, appListItem.picUrl, R.drawable.loads);
		
		// The listener is set on every bind because a reused row may now show a different
		// position.
		convertView.setOnClickListener(new View.OnClickListener() {
					
				// The item is read again at click time, so the uid sent is whatever sits at this
				// position when tapped.
				@Override
				public void onClick(View v) {
					// 在此跳转.
					context.startActivity(new Intent(context, AppDetailActivity.class)
							.putExtra("field_uid", items.get(position).uid));
				}
	
			});
		
		return convertView;
	}
	
	public class ViewHolder {
		ImageView icon;
		
		public ViewHolder(View parent) {
			icon = (ImageView) parent.findViewById(R.id.icon);
		}
	}

}
