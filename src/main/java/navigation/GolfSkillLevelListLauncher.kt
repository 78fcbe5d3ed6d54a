/*
 * Opens GolfSkillLevelListActivity from any Context with a bare intent carrying no extras.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.GolfSkillLevelListActivity

fun Context.openGolfSkillLevelList() {
    startActivity(Intent(this, GolfSkillLevelListActivity::class.java))
}
