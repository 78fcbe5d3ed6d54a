/*
 * List adapter for payment lines: each row shows a category icon loaded by URL, plus the payment
 * name, time and amount of one Ask_line. Row views are recycled through a ViewHolder kept in the
 * view's tag.
 */
package com.mivilia.teach;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class UserMoneyDetailAdapter extends ListBaseAdapter {
	@Override
	public int getCount() {
		// Only delegates; the item count comes from the list handed to the base adapter.
		return super.getCount();
	}

	public UserMoneyDetailAdapter(List<Ask_line> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the row's root layout parameters from the XML are not
			// applied against the list.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_money_detail_line,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder, so no findViewById lookups repeat.
			holder = (ViewHolder) convertView.getTag();
		}
		Ask_line ask_line = (Ask_line) getItem(position);
		// The icon is reloaded on every bind, so a recycled row does not keep the previous item's
		// image.
		xutilsBitmap.downImg(holder.icon, ask_line.category_pic, 0);
		holder.payment_name.setText(ask_line.payment_name);
		holder.payment_addtime.setText(ask_line.payment_addtime);
		holder.payment_money.setText(ask_line.payment_money);
		return convertView;
	}

	/**
	 * Caches the four child views of one row so binding touches only fields.
	 */
	class ViewHolder {
		ImageView icon;
		TextView payment_name;
		TextView payment_addtime;
		TextView payment_money;

		public ViewHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.icon);
			payment_name = (TextView) view.findViewById(R.id.payment_name);
			payment_addtime = (TextView) view.findViewById(R.id.payment_addtime);
			payment_money = (TextView) view.findViewById(R.id.payment_money);
		}
	}
}
