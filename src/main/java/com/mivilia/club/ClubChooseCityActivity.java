/*
 * Runs a two-step pick on one screen. load(0) fills the list with provinces; a tap stores that
 * province's name and reloads with its id; a tap after that opens ClubChooseActivity for the
 * chosen place and closes this screen. province doubles as the step marker and stays null while
 * provinces are shown.
 */
package com.mivilia.club;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.vo.City;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the province, then the city (NetWorkGetter.select_city), and opens the club list of that
 * place (ClubChooseActivity, extras "province" and "city").
 */
public class ClubChooseCityActivity extends Activity {
	private ListView listView;
	private TextView title;
	private String province;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v2city);
		listView = (ListView) findViewById(R.id.listView1);
		title = (TextView) findViewById(R.id.textView2);
		load(0);
	}

	/**
	 * Takes a View so it can serve as a click handler; it just closes the screen.
	 */
	public void finish(View v) {
		finish();
	}

	/** upid 0 lists the provinces, a province id its cities. */
	private void load(final int upid) {
		// NetWorkGetter.select_city runs in net() and its result reaches suc(), which must receive
		// a List of City for the cast to hold.
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.select_city(upid);
			}

			@Override
			public void suc(Object result) {
				show((List<City>) result);
			}
		}).client(this);
	}

	private void show(final List<City> cities) {
		List<String> names = new ArrayList<String>();
		for (City city : cities) {
			names.add(city.name);
		}
		// The heading reads 省份 while provinces are listed, and the chosen province's name while
		// its cities are.
		title.setText(province == null ? "省份" : province);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				City city = cities.get(position);
				if (province == null) {
					province = city.name;
					load(city.id);
				} else {
					startActivity(new Intent(ClubChooseCityActivity.this, ClubChooseActivity.class)
							.putExtra("province", province).putExtra("city", city.name));
					// Finishing here means that going back from the club list doesn't return to
					// this picker.
					finish();
				}
			}
		});
	}
}
