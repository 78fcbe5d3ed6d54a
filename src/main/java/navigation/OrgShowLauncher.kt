/*
 * Opens OrgShowActivity, forwarding the caller-supplied type string unchanged as the single type
 * extra.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.OrgShowActivity

fun Context.openOrgShow(type: String) {
    val intent = Intent(this, OrgShowActivity::class.java)
    intent.putExtra("type", type)
    startActivity(intent)
}
