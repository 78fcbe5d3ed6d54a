/*
 * Hosts an IAmHereApplyFragment inside the app's FragmentActivity, giving it the launching intent
 * as arguments.
 */
package com.mivilia.iamhere;

import android.app.LocalActivityManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Spinner;

import com.mivilia.homepage_menu.FragmentActivity;

public class IAmHereApplyActivityOld extends FragmentActivity {

	LocalActivityManager mlam;
	private SQLiteDatabase db;
	private CityDataBaseManager dbm;

	String title;
	String form_url;
	String save_url;
	String add;
	private String pcode ;
    private String province = "";
	private String city = "";
	private String locationProvince = "";
	private String locationCity = "";
	private static Spinner sp;
	
	@Override
	protected void onCreate(Bundle arg0) {
		// Assigned before super.onCreate so the field is already set when the base class's
		// onCreate runs.
		fragment = new IAmHereApplyFragment().setArguments(getIntent());
		super.onCreate(arg0);
	}	
}
