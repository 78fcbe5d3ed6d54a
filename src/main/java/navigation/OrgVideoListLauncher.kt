/*
 * Opens OrgVideoListActivity for one user, whose id goes into the uid extra.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.OrgVideoListActivity

fun Context.openOrgVideoList(mToUid: String) {
    startActivity(
        Intent(this, OrgVideoListActivity::class.java)
            .putExtra("uid", mToUid)
    )
}
