/*
 * Opens OrgStudentInfoActivity with one extra, type, holding whatever string the caller passes in.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.OrgStudentInfoActivity

fun Context.openOrgStudentInfo(type: String) {
    val intent = Intent(this, OrgStudentInfoActivity::class.java)
    intent.putExtra("type", type)
    startActivity(intent)
}
