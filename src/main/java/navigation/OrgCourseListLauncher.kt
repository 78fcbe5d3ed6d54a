/*
 * Opens OrgCourseListActivity for one user, passing the id through the uid extra only.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.OrgCourseListActivity

fun Context.openOrgCourseList(mToUid: String) {
    startActivity(
        Intent(this, OrgCourseListActivity::class.java)
            .putExtra("uid", mToUid)
    )
}
