/*
 * Opens VipOrgActivity from any Context, with no extras on the intent.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.VipOrgActivity

fun Context.openVipOrg() {
    startActivity(Intent(this, VipOrgActivity::class.java))
}
