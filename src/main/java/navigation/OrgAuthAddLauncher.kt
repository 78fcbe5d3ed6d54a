/*
 * Opens OrgAuthAddActivity from any Context with a plain intent and no extras.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.OrgAuthAddActivity

fun Context.openOrgAuthAdd() {
    startActivity(Intent(this, OrgAuthAddActivity::class.java))
}
