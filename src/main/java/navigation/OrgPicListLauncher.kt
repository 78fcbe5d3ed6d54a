/*
 * Opens OrgPicListActivity for a user id under uid, in two forms: one without a title extra, one
 * that always passes a non-null title.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.OrgPicListActivity

fun Context.openOrgPicList(mToUid: String) {
    startActivity(
        Intent(this, OrgPicListActivity::class.java)
            .putExtra("uid", mToUid)
    )
}

fun Context.openOrgPicListWithTitle(mToUid: String, title: String) {
    startActivity(
        Intent(this, OrgPicListActivity::class.java)
            .putExtra("uid", mToUid)
            .putExtra("title", title)
    )
}
