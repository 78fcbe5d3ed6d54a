/*
 * Opens GolfSkillLevelOrgListActivity from any Context; the intent carries no extras at all.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.GolfSkillLevelOrgListActivity

fun Context.openGolfSkillLevelOrgList() {
    startActivity(Intent(this, GolfSkillLevelOrgListActivity::class.java))
}
