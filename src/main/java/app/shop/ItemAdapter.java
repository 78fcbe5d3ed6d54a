/*
 * Binds a flat list of store items to a list view, showing each item's name, intro and an optional
 * icon in the list-line layout. Rows are recycled through a holder kept in each view's tag.
 */
package app.shop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.mobilestore.StoreItem;
import com.mivilia.R;
import com.mivilia.tool.tool;

import java.util.List;

public class ItemAdapter extends BaseAdapter {

	List<StoreItem> items;
	LayoutInflater inflater;

	public ItemAdapter (Activity activity, List<StoreItem> items) {
		super();
		this.items = items;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public StoreItem getItem(int position) {
		// A null list behaves like an empty one: getCount returns 0, getItem returns null and
		// getItemId returns 0.
		if(items == null) {
			return null;
		}
		return items.get(position);
	}

	@Override
	public int getCount() {
		if(items == null) {
			return 0;
		}
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		if(items == null) {
			return 0;
		}
		return items.get(position).item_id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ItemHolder holder = null;
		// Inflate and cache views only for a brand-new row; recycled rows reuse their stored
		// holder.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.mobilestore_item_list_line, null);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (ItemHolder) convertView.getTag();
		}

		StoreItem item = items.get(position);
		holder.title.setText(item.item_name);
		holder.intro.setText(item.item_intro);
		// Each bind sets the icon's visibility explicitly, so a recycled row never keeps the
		// previous item's picture. The order is: the bitmap, then a bundled image when a URL
		// exists, else hidden.
		if(item.item_pic_small != null) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.setImageBitmap(item.item_pic_small);
		}
		else if(!tool.isStrEmpty(item.item_pic_smallUrl)) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.setImageResource(R.drawable.loads);
		}
		else {
		    holder.icon.setVisibility(View.GONE);
		}
		return convertView;
	}


	class ItemHolder {
		TextView title;
		TextView intro;
		ImageView icon;
		public ItemHolder(View convertView) {
			this.title = (TextView) convertView.findViewById(R.id.title);
			this.intro = (TextView) convertView.findViewById(R.id.intro);
			this.icon = (ImageView) convertView.findViewById(R.id.icon);
		}
	}
}
