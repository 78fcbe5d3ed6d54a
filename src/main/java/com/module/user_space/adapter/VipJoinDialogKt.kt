/*
 * Shows the join prompt dialog only when the profile is the viewer's own and the viewer is not a
 * member, and returns whether the dialog was shown.
 */
package com.module.user_space.adapter

import android.content.Context
import android.support.v7.app.AppCompatActivity
import android.widget.ImageView
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.kongzue.dialog.v3.CustomDialog

fun Context.showJoinVipDialog(isVip:Boolean,isMe:Boolean,url:String):Boolean{
    if (isMe&&!isVip){
        // The receiver Context must be an AppCompatActivity for this cast to succeed.
        val ac = this as AppCompatActivity
        CustomDialog.show(ac,R.layout.dialog_join_vip){dialog, view ->
            val tv = view.findViewById<ImageView>(R.id.ivView)
            tv.setOnClickListener{
                // Tapping the image follows the given url link, then closes the dialog.
                FocusLink.focus_link(ac,"wap_uid",url,"")
                dialog.doDismiss()
            }
            view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                dialog.doDismiss()
            }
        }
        return true
    }
    return false
}
