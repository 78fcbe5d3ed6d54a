/*
 * Opens OrgGoodTeacherActivity, handing over the caller's type string as the single type extra.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.OrgGoodTeacherActivity

fun Context.openOrgGoodTeacher(type: String) {
    val intent = Intent(this, OrgGoodTeacherActivity::class.java)
    intent.putExtra("type", type)
    startActivity(intent)
}
