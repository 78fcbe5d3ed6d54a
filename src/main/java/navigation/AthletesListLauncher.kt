/*
 * Opens the athletes list screen from any Context, passing no extras.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.AthletesListActivity

fun Context.openAthletesList() {
    startActivity(Intent(this, AthletesListActivity::class.java))
}
