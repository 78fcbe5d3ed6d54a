/*
 * Loads the module's channels through DataLoader and lists their names in a multi-choice ListView.
 * show checks the boxes from the saved id set. Every tap runs save, which rebuilds the set from
 * all the boxes and writes it back. The selected field of each ChannelItem is kept in step with
 * the list checks both times. Subscriptions live only on this device, keyed by channel id.
 */
package com.mivilia.dingyue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 订阅频道: the portal's channels of a module ("module_id" extra), each with a check; the checked
 * ones are the user's subscriptions, kept in the "dingyue" preferences.
 */
public class DingyueChannelActivity extends Activity {

	/**
	 * Preference file and key shared by show and save; changing either loses the stored
	 * subscriptions.
	 */
	private static final String PREFS = "dingyue";
	private static final String KEY = "channel_ids";

	private List<ChannelItem> channels = new ArrayList<ChannelItem>();
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dingyue_channel);
		listView = (ListView) findViewById(R.id.dingyue_list);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		// Each tap saves the whole state at once, so no separate confirm step exists.
		listView.setOnItemClickListener((parent, view, position, id) -> save());
		// A missing extra becomes the empty string before it is sent.
		final String moduleId = getIntent().getStringExtra("module_id") == null ? "" : getIntent().getStringExtra("module_id");
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.category_list(moduleId);
			}

			@Override
			public void suc(Object result) {
				show((List<ChannelItem>) result);
			}
		}).client(this);
	}

	private void show(List<ChannelItem> list) {
		channels = list;
		// With nothing saved, an empty set leaves every box unchecked.
		Set<String> subscribed = getSharedPreferences(PREFS, MODE_PRIVATE).getStringSet(KEY, new HashSet<String>());
		List<String> names = new ArrayList<String>();
		for (ChannelItem item : channels) {
			names.add(item.name);
		}
		// Names are added in channel order, so a list position is also an index into channels.
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
		for (int i = 0; i < channels.size(); i++) {
			// Ids are stored as strings, so channel id 7 is checked only if "7" is in the set.
			channels.get(i).selected = subscribed.contains(String.valueOf(channels.get(i).id)) ? 1 : 0;
			listView.setItemChecked(i, channels.get(i).selected == 1);
		}
	}

	private void save() {
		// A fresh set built from every row means unchecking a box drops its id; the stored set is
		// never edited in place.
		Set<String> subscribed = new HashSet<String>();
		for (int i = 0; i < channels.size(); i++) {
			channels.get(i).selected = listView.isItemChecked(i) ? 1 : 0;
			if (channels.get(i).selected == 1) {
				subscribed.add(String.valueOf(channels.get(i).id));
			}
		}
		SharedPreferences.Editor editor = getSharedPreferences(PREFS, MODE_PRIVATE).edit();
		// apply writes the set asynchronously without blocking the tap.
		editor.putStringSet(KEY, subscribed).apply();
	}

	/**
	 * Takes a View so a layout button can call it by name.
	 */
	public void finish(View v) {
		finish();
	}
}
