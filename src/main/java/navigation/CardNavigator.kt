/*
 * Opens CarDetailActivity with the given uid and id; the id travels under the extra key fenzhanId.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.CarDetailActivity

fun Context.openCarDetail(uid: String, id: String) {
    val intent = Intent(this, CarDetailActivity::class.java)
    intent.putExtra("uid", uid)
    intent.putExtra("fenzhanId", id)
    startActivity(intent)
}
