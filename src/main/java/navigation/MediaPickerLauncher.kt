/*
 * Starts VideoPhotoInsertActivity for a result under REQUEST_CODE_PICK_MEDIA, passing isVideo as
 * IS_VIDEO_PHOTO.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.VideoPhotoInsertActivity

const val REQUEST_CODE_PICK_MEDIA = 200

fun Context.openVideoPhotoInsert(context: Activity, isVideo: Boolean) {
    val intent = Intent(this, VideoPhotoInsertActivity::class.java)
    intent.putExtra("IS_VIDEO_PHOTO", isVideo)
    // The result returns to the context Activity, not to the receiver Context.
    context.startActivityForResult(intent, REQUEST_CODE_PICK_MEDIA)
}
