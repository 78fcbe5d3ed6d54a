package com.mivilia.skill;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.usercenter.UsercenterAddActivity;
import com.mivilia.network.NetWorkGetter;

public class Skill_RankActivity extends DefaultActivity implements DataLoader.DataCallback
{
	Skill skill;
	Skill_Rank_ListAdapter adapter;
	String skill_id;

	@Override
	public Object net()
	{
		return NetWorkGetter.number_list(skill_id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skill_rank_list);
		// The ranking is always loaded for skill id "1", and that id is also passed on to the
		// detail screen.
		skill_id = "1";
		new DataLoader().setDefaultThreadListener(this).client(Skill_RankActivity.this);
	}

	public void skill_rule(View view)
	{
		// skill is null until suc runs, so tapping the rule before the load finishes does nothing.
		if (skill == null)
		{
			return;
		}
		startActivity(new Intent(this, UsercenterAddActivity.class).putExtra("url",
				skill.skill_rule));
	}

	@Override
	public void suc(Object result)
	{
		skill = (Skill) result;
		ListView lv = (ListView) findViewById(R.id.listView1);
		((TextView) findViewById(R.id.skill_rule_name)).setText(skill.skill_rule_name);
		adapter = new Skill_Rank_ListAdapter(skill.skill_list);
		Log.e("skill-----rank", skill.skill_list.size() + "");
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3)
			{
				// Sends the row's date range, number and labels, which Skill_Number_DetailActivity
				// reads back by the same extra keys to load that posts.
				startActivity(new Intent(Skill_RankActivity.this, Skill_Number_DetailActivity.class)
				.putExtra("skill_starttime", ((Skill_Item) adapter.getItem(arg2)).first_day)
				.putExtra("skill_endtime", ((Skill_Item) adapter.getItem(arg2)).last_day)
				.putExtra("number", ((Skill_Item) adapter.getItem(arg2)).number)
				.putExtra("skill_id", skill_id)
				.putExtra("name", ((Skill_Item) adapter.getItem(arg2)).name)
				.putExtra("day", ((Skill_Item) adapter.getItem(arg2)).day));
			}
		});
	}
}
