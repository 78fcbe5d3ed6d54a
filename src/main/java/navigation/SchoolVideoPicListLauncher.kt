/*
 * Opens SchoolVideoPicListActivity for one user, passing the id under the uid extra and nothing
 * else.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.SchoolVideoPicListActivity

fun Context.openSchoolVideoPicList(mToUid: String) {
    startActivity(
        Intent(this, SchoolVideoPicListActivity::class.java)
            .putExtra("uid", mToUid)
    )
}
