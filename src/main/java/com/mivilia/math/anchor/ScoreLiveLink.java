/*
 * Sends the user to a detail screen for a tapped Event by checking its fields in a fixed priority.
 * A non-empty event_group wins first, then a non-empty event_url, then event_type picks the team
 * screen, the Laidebei screen, no screen at all, or the general score-live detail screen. Each
 * matching branch starts one activity and returns, so only the first match takes effect.
 */
package com.mivilia.math.anchor;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.mivilia.game.laidebei.LaidebeiActivity;
import com.mivilia.game.scorelive.ScoreLiveDetailActivityNew1;
import com.mivilia.math.ZhonghanActivity;
import com.mivilia.math.team.TeamActivity;
import com.mivilia.qingshaonian.QingshaoScoreLiveDetailActivity;
import com.mivilia.tool.tool;
import com.mivilia.vo.Event;

public class ScoreLiveLink {
	public static void link(Activity activity, Event event){
		// Group events pass event_id as "sid", while every event_type branch below passes uid
		// instead.
		if(!tool.isStrEmpty(event.event_group)){
			Intent intent = new Intent(activity, QingshaoScoreLiveDetailActivity.class );
			intent.putExtra("sid", event.event_id);
			intent.putExtra("event_banner", event.event_banner);
			activity.startActivity(intent);
			return;
		}
		
		// Reached only when event_group is empty; the URL is handed over as is to the in-app page
		// screen.
		if (!tool.isStrEmpty(event.event_url)) {
			Intent intent = new Intent(activity, ZhonghanActivity.class);
			intent.putExtra("url", event.event_url);
			activity.startActivity(intent);
			return;
		}

		// From here event_type is read directly, so it must be non-null for any event with no
		// group and no URL; "d" and "t" match too because the comparison ignores case.
		if(event.event_type.equalsIgnoreCase("D") || event.event_type.equalsIgnoreCase("T") ){
			activity.startActivity(new Intent(activity, TeamActivity.class).putExtra("sid", event.uid ));
			return;
		}
		
		if(event.event_type.equalsIgnoreCase("LAIDEBEI") ){
			activity.startActivity(new Intent(activity, LaidebeiActivity.class).putExtra("sid", event.uid ));
			return;
		}
		
		// TEAM_BIGAN events are meant to open nothing, so this returns before any Intent is built.
		if(event.event_type.equalsIgnoreCase("TEAM_BIGAN") ){
			return;
		}
		
		// Both remaining cases open the same screen and differ only in the "action" extra; any
		// type not matched above falls into the else branch with "event_detail".
		Intent intent = new Intent();	
		if(event.event_type.equalsIgnoreCase("event_detail_sex") ){
			intent.putExtra("sid",  event.uid);
			intent.putExtra("event_banner", event.event_banner);
			intent.putExtra("action", "event_detail_sex");
		}else{			
			Log.e("test", "load normal");
			intent.putExtra("sid", event.uid );
			intent.putExtra("event_banner", event.event_banner);
			intent.putExtra("action", "event_detail");
		}
		intent.setClass(activity, ScoreLiveDetailActivityNew1.class);
		activity.startActivity(intent);
	}

}
