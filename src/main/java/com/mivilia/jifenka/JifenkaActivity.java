/*
 * Fetches the scorecard with the event_id, now_fenzhan_id and event_user_id intent extras and
 * shows holes, pars, scores and topars in four horizontal lists. The activity is its own
 * DataLoader callback: net() makes the request and suc() binds the plain, non-_b lists from the
 * result.
 */
package com.mivilia.jifenka;

import android.os.Bundle;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.homepage_menu.HorizontalListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;

public class JifenkaActivity extends DefaultActivity implements DataLoader.DataCallback {
	HorizontalListView hListView_hole;
	HorizontalListView hListView_par;
	HorizontalListView hListView_strokes;
	HorizontalListView hListView_topar;
	/**
	 * The empty defaults are replaced in onCreate, by null if an extra is missing.
	 */
	String event_id = "";
	String now_fenzhan_id = "";
	String event_user_id = "";
	Jifenka jifenka;

	@Override
	public Object net() {

		return NetWorkGetter.jifenka(event_id, now_fenzhan_id, event_user_id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.jifenka);

		event_id = getIntent().getStringExtra("event_id");
		now_fenzhan_id = getIntent().getStringExtra("now_fenzhan_id");
		event_user_id = getIntent().getStringExtra("event_user_id");

		hListView_hole = (HorizontalListView) findViewById(R.id.hListView_hole);
		hListView_par = (HorizontalListView) findViewById(R.id.hListView_par);
		hListView_strokes = (HorizontalListView) findViewById(R.id.hListView_strokes);
		hListView_topar = (HorizontalListView) findViewById(R.id.hListView_topar);

		// Started only after the four lists are found, because suc writes adapters into them.
		new DataLoader().setDefaultThreadListener(this).client(this, false);
	}

	@Override
	public void suc(Object object) {
		jifenka = (Jifenka) object;

		JifenkaAdapter hole_adapter = new JifenkaAdapter(jifenka.holes);
		hListView_hole.setAdapter(hole_adapter);

		JifenkaAdapter par_adapter = new JifenkaAdapter(jifenka.pars);
		hListView_par.setAdapter(par_adapter);

		// Receives score_colors together with scores, so the strokes row is the only one given
		// color data.
		JifenkaScoreAdapter strokes_adapter = new JifenkaScoreAdapter(
				jifenka.scores, jifenka.score_colors);
		hListView_strokes.setAdapter(strokes_adapter);

		JifenkaAdapter topar_adapter = new JifenkaAdapter(jifenka.topars);
		hListView_topar.setAdapter(topar_adapter);

	}

}
