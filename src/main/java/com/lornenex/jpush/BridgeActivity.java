/*
 * An invisible pass-through activity that reads the action, id and logo extras and forwards them
 * to FocusLink.focus_link when an action is present. It finishes immediately either way.
 */
package com.lornenex.jpush;

import android.app.Activity;
import android.os.Bundle;

import com.mivilia.focuslink.FocusLink;
import com.mivilia.tool.tool;

public class BridgeActivity extends Activity{

    private String actionName = "";
    private String actionId = "";
    private String logoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        actionName = getIntent().getStringExtra("action");
        actionId = getIntent().getStringExtra("id");
        logoUrl = getIntent().getStringExtra("logo");

        if(!tool.isStrEmpty(actionName)){
            FocusLink.focus_link(this, actionName, actionId, logoUrl);
        }
        // Finishes even when the action is empty, so nothing is shown.
        finish();

    }
}
