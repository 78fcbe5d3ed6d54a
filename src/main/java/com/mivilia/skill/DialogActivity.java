/*
 * Shows the string passed in the launching intent's "msg" extra, using the skilldialog layout. The
 * back key is swallowed, and only confirm finishes the activity.
 */
package com.mivilia.skill;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.mivilia.R;

public class DialogActivity extends Activity{
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.skilldialog);
      // 得到上一级的信息
      Bundle bundle = getIntent().getExtras();
      // The launching intent must carry extras with a "msg" string.
      String msg = bundle.getString("msg");
      TextView message = (TextView) this.findViewById(R.id.message);
      message.setText(msg);
   }

   /**
    * 禁用返回键
    * */
   @Override
   public void onBackPressed() {
      // Only logs, so the back key never closes this screen.
      Log.e("onBakcPressed", "禁止返回按钮");
      
   }
   public void confirm(View view){
	   this.finish();
   }
   
}
