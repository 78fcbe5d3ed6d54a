/*
 * Opens OrgAuthListActivity for a user id sent as uid; a title extra is added only when title is
 * non-null.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.OrgAuthListActivity

fun Context.openOrgAuthList(mToUid: String, title: String?) {
    val intent = Intent(this, OrgAuthListActivity::class.java)
        .putExtra("uid", mToUid)
    title?.let { intent.putExtra("title", it) }
    startActivity(intent)
}
