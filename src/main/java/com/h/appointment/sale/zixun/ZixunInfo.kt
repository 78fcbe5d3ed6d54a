/*
 * Opens ZixunInfoActivity for one list entry, passing its courseMessageId as the "id" extra the
 * activity reads.
 */
package com.h.appointment.sale.zixun

import android.content.Context
import android.content.Intent
import com.h.appointment.bean.ZiXunListBean

fun Context.startZixunInfo(data: ZiXunListBean) {

    val intent = Intent(this, ZixunInfoActivity::class.java)
    intent.putExtra("id", data.courseMessageId)
    startActivity(intent)
}
