/*
 * Binds a list of sub items to rows with name, intro, unit price, quantity and always-visible plus
 * and minus buttons. Each button is tagged with its row position so a click handler attached
 * elsewhere can find the sub item it changes. Rows are recycled through a holder stored in the
 * view's tag.
 */
package app.shop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lornenex.mobilestore.StoreSub;
import com.mivilia.R;

import java.util.List;

public class SubItemAdapter extends BaseAdapter {

	Activity activity;
	List<StoreSub> items;
	LayoutInflater inflater;

	public SubItemAdapter (Activity activity, List<StoreSub> items) {
		super();
		this.items = items;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public StoreSub getItem(int position) {
		// A null list reads as empty: getCount returns 0, so getView is not asked for rows.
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

		SubItemHolder holder = null;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.mobilestore_item_detail_line, null);
			holder = new SubItemHolder(convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (SubItemHolder) convertView.getTag();
		}

		StoreSub item = getItem(position);
		holder.title.setText(item.item_name);
		holder.intro.setText(item.item_intro);
		// Shows the unit price only, not multiplied by num, followed by the currency word from
		// string resources.
		holder.price.setText("￥"+item.item_price+activity.getResources().getString(R.string.mobilestore_yuan));
		holder.num.setText((item.num+""));
		// Retagged on each bind because a recycled row may now stand for a different position.
		holder.addButton.setTag(position);
		holder.minusButton.setTag(position);

		return convertView;
	}


	class SubItemHolder {
		TextView title;
		TextView intro;
		TextView price;
		TextView num;
		Button addButton;
		Button minusButton;
		public SubItemHolder(View convertView) {
			this.title = (TextView) convertView.findViewById(R.id.title);
			this.intro = (TextView) convertView.findViewById(R.id.intro);
			this.price = (TextView) convertView.findViewById(R.id.price);
			this.num = (TextView) convertView.findViewById(R.id.num);
			this.addButton = (Button) convertView.findViewById(R.id.jia);
			this.minusButton = (Button) convertView.findViewById(R.id.jian);
			// Unlike the expandable adapter, the buttons are shown unconditionally.
			this.addButton.setVisibility(View.VISIBLE);
			this.minusButton.setVisibility(View.VISIBLE);
		}
	}
}
