/*
 * Backs a list view with ItemInfo categories, one row per category, with the category id as the
 * row id. Each row uses the store's list-line layout to show the title, with the intro line
 * hidden. It shows the category's bitmap, or a placeholder drawable while none is set.
 */
package app.shop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;

import java.util.List;

/**
 * The store's categories: the title and, once loaded, the picture of each.
 */
public class CategoryAdapter extends BaseAdapter {

	List<ItemInfo> cats;
	LayoutInflater inflater;

	public CategoryAdapter(Activity activity, List<ItemInfo> cats) {
		this.cats = cats;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public ItemInfo getItem(int position) {
		return cats.get(position);
	}

	@Override
	public int getCount() {
		return cats == null ? 0 : cats.size();
	}

	@Override
	public long getItemId(int position) {
		return cats.get(position).itemId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are, so every field is set on each call. The else
		// branch matters because a reused row would otherwise keep the previous category's
		// picture.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mobilestore_item_list_line, null);
		}
		ItemInfo cat = cats.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(cat.title);
		convertView.findViewById(R.id.intro).setVisibility(View.GONE);
		ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
		if (cat.picture != null) {
			icon.setImageBitmap(cat.picture);
		} else {
			icon.setImageResource(R.drawable.loads);
		}
		return convertView;
	}
}
