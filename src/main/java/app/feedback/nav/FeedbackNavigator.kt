/*
 * Opens FeedBackActivity with the uid under the "UID" extra; JvmName lets Java call
 * FeedbackNavigator.startFeedback(context, uid).
 */
@file:JvmName("FeedbackNavigator")

package app.feedback.nav

import android.content.Context
import android.content.Intent
import com.module.feedback.ui.activity.FeedBackActivity

fun startFeedback(context: Context, uid: String) {
    context.startActivity(Intent(context, FeedBackActivity::class.java).apply {
        putExtra("UID", uid)
    })
}
