/*
 * Shows a list of past ranking seasons for the current user. When the activity is created, it
 * builds a LocalActivityManager, adds the menu button, finds the ListView and starts a
 * DefaultThread with this fragment as its listener. net() requests rank_former_years for
 * User.user.uid, and suc() receives the result as a list of QingshaoFormer. Tapping a row opens
 * RankActivity for that season.
 */
package com.mivilia.qingshaonian;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.lornenex.Super.DefaultThread;
import com.lornenex.Super.DefaultThread.DefaultThreadListener;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.homepage_menu.ActivityFragment;
import com.mivilia.homepage_menu.AddMenuButton;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 往期
 */
@SuppressWarnings("deprecation")
public class QingshaonianFormerFragment extends ActivityFragment implements
		DefaultThreadListener {

	LocalActivityManager mlam;
	ListView list;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.qingshaonian_former_list, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// This relies on mlam having been created in onActivityCreated before the fragment
		// resumes.
		mlam.dispatchResume();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The parent activity hosts the manager when one exists; otherwise the manager is rebuilt
		// on the activity itself.
		mlam = new LocalActivityManager(getMyActivity().getParent(),true);
		if (getMyActivity().getParent() == null) {
			mlam = new LocalActivityManager(getMyActivity(), true);
		}
		mlam.dispatchCreate(savedInstanceState);

		AddMenuButton.add(getMyActivity());

		// The ListView is looked up through the activity, so the fragment's inflated layout must
		// already be attached at this point.
		list = (ListView) getMyActivity().findViewById(R.id.listView1);
		
		new DefaultThread().setDefaultThreadListener(this).client(
				getMyActivity());
		
		MobclickAgent.onEvent(getMyActivity(), "young_rank_last");
	}

	@Override
	public Object net() {

		// Concatenating with an empty string turns the uid into the String argument.
		return NetWorkGetter.rank_former_years("" + User.user.uid);

	}

	@Override
	public void suc(Object o) {

		// The unchecked cast relies on net() producing a List of QingshaoFormer.
		final QingshaonianFormerAdapter adapter 
		= new QingshaonianFormerAdapter((List<QingshaoFormer>) o);
		
		list.setAdapter(adapter);
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The extras carry the chosen entry's year, show set to true, and its rnak_name
				// field as the title.
				getMyActivity()
						.startActivity(
								new Intent(getMyActivity(), RankActivity.class)
										.putExtra("year",((QingshaoFormer) adapter.getItem(position)).year)
										.putExtra("show", true)
										.putExtra("title",((QingshaoFormer) adapter.getItem(position)).rnak_name));

			}
		});

	}

}
