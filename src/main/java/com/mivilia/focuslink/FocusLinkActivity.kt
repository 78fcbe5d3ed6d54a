/*
 * Acts as a pass-through link entry. It reads action, actionId and actionTxt from the incoming
 * URI's query, forwards them as extras to HomeMainActivity, and then closes itself.
 */
package com.mivilia.focuslink

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.module.home_page.ui.activity.HomeMainActivity
import logging.AppLogger

class FocusLinkActivity : AppCompatActivity(){

    private val TAG = "FocusLinkActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.log(TAG, "---> MIVILIA ${this::class.java.simpleName}")
        //接收传过来的数据 需要判断是否传了这些参数
        val action = intent?.data?.getQueryParameter("action")
        // A missing URI or parameter yields null, and that null is forwarded as the extra.
        val actionId = intent?.data?.getQueryParameter("actionId")
        val actionTxt = intent?.data?.getQueryParameter("actionTxt")
        AppLogger.log(TAG, "---> action:$action  actionId:$actionId  actionTxt:$actionTxt")

        //启动自己app的首页activity
        val intent = Intent(this@FocusLinkActivity, HomeMainActivity::class.java)
        // The extra keys differ from the query names ("actionid", "actionText"), so
        // HomeMainActivity must read these exact keys.
        intent.putExtra("action", action)
        intent.putExtra("actionid", actionId)
        intent.putExtra("actionText", actionTxt)
        startActivity(intent)
        // finish() removes this screen from the back stack, so pressing Back on the home page does
        // not return here.
        finish()
    }
}
