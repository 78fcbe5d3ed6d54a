/*
 * Opens OrgCoachAddActivity with the user id under uid and the user type string under user_type.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.OrgCoachAddActivity

fun Context.openOrgCoachAdd(uid: String, userType: String) {
    val intent = Intent(this, OrgCoachAddActivity::class.java)
    intent.putExtra("uid", uid)
    intent.putExtra("user_type", userType)
    startActivity(intent)
}
