/*
 * A TabActivity with two tabs. Each tab embeds UsercenterMytongjiListActivity launched with a
 * different jidi_type extra, "1" or "2", and its own inflated indicator view. A
 * LocalActivityManager runs the embedded activities. It must receive dispatchCreate before
 * tabhost.setup(mlam) uses it.
 */
package com.mivilia.usercenter;

import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.mivilia.R;

public class UsercenterHomeMytongjiListActivity extends TabActivity {
 
         LocalActivityManager mlam;
         /**
          * Static, so it holds the title view of the most recently created instance.
          */
         static  TextView title;
         TabHost tabhost;
    @Override
    protected void onCreate(Bundle savedInstanceState) { 
            super.onCreate(savedInstanceState);
            setContentView(R.layout.usercenter_home_mytongji_list);
            title =(TextView) findViewById(R.id.title);
            // Built with the parent activity when this screen is nested; replaced by one owned by
            // this activity when there is no parent.
            mlam=new LocalActivityManager(getParent(),true);
            if( getParent()==null)
            mlam=new LocalActivityManager(this,true);
             mlam.dispatchCreate(savedInstanceState);
            tabhost=(TabHost) findViewById(android.R.id.tabhost);
            tabhost.setup(mlam);
            View jidi = LayoutInflater.from(this).inflate(R.layout.tabmini_tongji_jidi, null);
            View center = LayoutInflater.from(this).inflate(R.layout.tabmini_tongji_center, null);
            Intent it=new Intent(this,UsercenterMytongjiListActivity.class).putExtra("jidi_type", "1");
             
            tabhost.addTab(tabhost.newTabSpec("培训基地").setIndicator(jidi).setContent(it));
            Intent it2=new Intent(this,UsercenterMytongjiListActivity.class).putExtra("jidi_type", "2");
            tabhost.addTab(tabhost.newTabSpec("培训中心").setIndicator(center).setContent(it2));
           
    }
    /**
     * Overload that takes a View, so it can act as a click handler; it only closes the activity.
     */
    public void finish(View v){
    	finish();
    	
    }
 
}
