/*
 * Feeds search-result rows to an Android list. Each row shows an AppListItem's icon, name, size
 * and download count. Inflated views are reused through a ViewHolder in the view tag. Label
 * prefixes come from string resources read through the activity's Resources. Unlike
 * AppListAdapter, no click listener is set, and getItem yields null for every position, so callers
 * reach items through the list or through getItemId, which gives the uid.
 */
package app.data;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

	Resources resources;
	LayoutInflater inflater;
    List<AppListItem> items;
    
    
    /**
	 * 构造方法
	 * @param activity
	 */
	public SearchResultAdapter(Activity activity, List<AppListItem> appList) {
		super();
		resources = activity.getResources();
		inflater = LayoutInflater.from(activity);
		this.items = appList;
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
			return null;
	}

	@Override
	public long getItemId(int position) {
		if (items == null) {
			return 0;
		}
		else return items.get(position).uid;
	}
	 
	
	@Override 
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.app_searchresult_line, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		// getCount returns 0 for a null list, so items is non-null whenever this runs.
		AppListItem app = items.get(position);
		viewHolder.title.setText(app.name);
		// The size string gets a fixed "MB" suffix and two tabs; for example size "12.5" shows the
		// app_size label, then "12.5MB", then the tabs.
		viewHolder.size.setText(resources.getString(R.string.app_size) + app.size + "MB\t\t");
		// The int count is appended after the label; for example 300 shows the app_download_time
		// label followed by "300".
		viewHolder.downloadCount.setText(resources.getString(R.string.app_download_time) + app.downloadCount);
		
		xutilsBitmap.downImg(viewHolder.icon, app.picUrl, R.drawable.loads);
		return convertView;
	}
	
	//搜索结果列表项ViewHolder
	class ViewHolder {
		public ImageView icon;
        public TextView title;
        public TextView size;
        public TextView downloadCount;
		
		public ViewHolder(View parent) {
			this.icon = (ImageView)parent.findViewById(R.id.icon);
            this.title = (TextView)parent.findViewById(R.id.title);
            this.size = (TextView)parent.findViewById(R.id.size);
            // The download count lives in the view with id num.
            this.downloadCount = (TextView)parent.findViewById(R.id.num);
		}
	}

}
