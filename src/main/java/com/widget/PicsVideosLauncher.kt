/*
 * Opens CommentPhotoVideoViewActivity with the list under "picsDatas" and the start index under
 * "position_flag", the keys that activity reads back.
 */
package com.widget

import android.content.Context
import android.content.Intent

import java.io.Serializable

fun Context.startPicsVideoActivity(picsDatas: List<PicsVideosData>, pos: Int) {
    val intent = Intent(this, CommentPhotoVideoViewActivity::class.java)
    intent.putExtra("picsDatas", picsDatas as Serializable)
    intent.putExtra("position_flag", pos)
    startActivity(intent)
}
