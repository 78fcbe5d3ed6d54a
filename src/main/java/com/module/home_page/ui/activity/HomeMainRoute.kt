/*
 * Builds the route callback that HomeMainActivity installs as appRoute. "/order/topay" opens order
 * payment for actionid. "share" builds a ShareBean from actionid, actionText and the map's "link"
 * and "des" entries, using "" for missing ones. Any other action goes to FocusLink.
 */
package com.module.home_page.ui.activity

import android.app.Activity
import android.content.Context
import com.mivilia.alipay.OrderPayDetailActivity
import com.mivilia.bean.ShareBean
import com.mivilia.focuslink.FocusLink
import com.mivilia.util.ShareUtils

fun createRouteHandler(context: Context): (String, String, String, Map<String, Any>) -> Unit = { action, actionid, actionText, more ->
    when (action) {
        "/order/topay" -> {
            OrderPayDetailActivity.startOrderPayActivity(context, actionid)
        }
        "share" -> {
            val shareBean = ShareBean()
            shareBean.title = actionid
            shareBean.imgUrl =actionText
            shareBean.link = more["link"]?.toString() ?:""
            shareBean.desc = more["des"]?.toString() ?:""
            ShareUtils.share(context, shareBean)
        }
        else -> {
            // Casts context to Activity, so this branch needs an Activity context.
            FocusLink.focus_link(context as Activity, action, actionid, actionText)
        }
    }
}
