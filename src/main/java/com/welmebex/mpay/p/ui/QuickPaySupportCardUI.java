/*
 * Shows the list of banks whose cards support quick pay, switching between two string-array
 * resources with a radio group. onCreate builds the views, loads both arrays and starts with the
 * VISA list; the check listener swaps the list adapter only when the selected type changes. Each
 * list uses the inner adapter, which reuses row views through a tag holder.
 */
package com.welmebex.mpay.p.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.welmebex.mpay.p.R;

/**
 * 支持的快捷卡列表
 */
public class QuickPaySupportCardUI extends Activity {
	private ListView lvSportCards;
	private RadioButton rbIvr, rbVisa;
	/**
	 * True while the VISA list is shown; the listener compares against it so that a repeated check
	 * event does not rebuild the adapter.
	 */
	private boolean visaFlag = true;
	private RadioGroup rgCardType;
	/** 支持卡列表 */
	private String[] cards, ivrBanks, visaBanks;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_qpay_suportcard);
		initView();
		// The arrays must be loaded before visaCardList runs, or the adapter would get a null
		// array.
		initValue();
		setViewListenner();
		visaFlag = true;
		visaCardList();
	}
	/** 设置监听 */
	private void setViewListenner() {
		rgCardType.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.rbVisa) {
					if (!visaFlag) {
						visaCardList();
						visaFlag = true;
					}
				} else if (checkedId == R.id.rbIvr) {
					if (visaFlag) {
						ivrCardsList();
						visaFlag = false;
					}
				}
			} 
		});
		
	}
	/** 初始化数据 */
	private void initValue() {
		visaBanks = getResources().getStringArray(R.array.visabanks);
		ivrBanks = getResources().getStringArray(R.array.ivrbanks);
	}
	/** 初始化控件 */
	private void initView() {
		rgCardType = (RadioGroup) findViewById(R.id.rgCardType);
		rbIvr = (RadioButton) findViewById(R.id.rbIvr);
		rbVisa = (RadioButton) findViewById(R.id.rbVisa);
		lvSportCards = (ListView) findViewById(R.id.lvSportCards);
		lvSportCards.setDivider(new ColorDrawable(getResources().getColor(R.color.lvdriver)));
		lvSportCards.setDividerHeight(1);
	}
	
	/** 显示支持IVR卡列表 */
	protected void ivrCardsList() {
		lvSportCards.setAdapter(new SingleItemAdapter(this, ivrBanks));
	}
	/** 显示支持VISA卡列表 */
	protected void visaCardList() {
		lvSportCards.setAdapter(new SingleItemAdapter(this, visaBanks));
	}
	/** 支持卡列表 */
	private class SingleItemAdapter extends BaseAdapter {
		private Context context;
		private String[] items;
		public SingleItemAdapter(Context context, String[] items) {
			this.context = context;
			this.items = items;
		}
		@Override
		public int getCount() {
			// The row count is the length of the chosen string array.
			return items.length;
		}
		@Override
		public Object getItem(int position) {
			return null;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A new row is inflated only when none is offered for reuse; a reused row gets its
			// TextView back from the tag, so findViewById runs once per row view.
			if(convertView == null) {
				convertView = View.inflate(context, R.layout.lv_cards_item, null);
				holder = new ViewHolder();
				holder.tvItem = (TextView) convertView.findViewById(R.id.tv_card_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tvItem.setText(items[position]);
			
			return convertView;
		}

	}
	/**
	 * Caches the row's TextView on the row view through setTag.
	 */
	static class ViewHolder {
		TextView tvItem;
	}


}
