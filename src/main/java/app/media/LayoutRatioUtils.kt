/*
 * Helpers that end a pull-to-refresh layout's pending states and apply a width:height ratio to a
 * view placed inside a ConstraintLayout.
 */
package app.media

import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.scwang.smartrefresh.layout.api.RefreshLayout

object LayoutRatioUtils{
    /**
     * Ends both the refresh and the load-more state, so whichever gesture is in progress gets
     * closed.
     */
    fun finishRefresh(refreshlayout: RefreshLayout){
       refreshlayout.finishRefresh()
       refreshlayout.finishLoadMore()
     }
    /**
     * 设置控件的宽高比
     * @param view 需要设置的view
     * @param width 宽的比例值
     * @param height 高的比例值
     */
    fun setDimensionRatio(view: View, width: String, height: String) {
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) return
        try {
            // The cast throws when the parent isn't a ConstraintLayout; the catch below logs it
            // and leaves the view unchanged.
            var constraintLayoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            // Width "16" and height "9" give the ratio "16:9".
            constraintLayoutParams.dimensionRatio = "$width:$height"
            view.layoutParams = constraintLayoutParams
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ThrowLayoutUtils", "宽高异常:${e.message}")
        }
    }
}
