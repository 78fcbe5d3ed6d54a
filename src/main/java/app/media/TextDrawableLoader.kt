/*
 * Loads a remote image through GlideUtils and shows it as a compound drawable on one side of a
 * TextView. loadDrawable filters out destroyed activities and empty URLs. BitmapReadyListener
 * receives the bitmap, sizes it and sets it on the view's thread.
 */
package app.media

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mivilia.GlideUtils

object TextDrawableLoader {
    class BitmapReadyListener(
        private val context: Context,
        private val view: TextView,
        private val position: Int
    ) : RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning true marks the failure as handled, so Glide does not notify the target and
            // the TextView is left as it was.
            return true
        }

        override fun onResourceReady(
            resource: Bitmap?,
            model: Any?,
            target: Target<Bitmap>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            val drawable = BitmapDrawable((context as Activity).resources, resource)
            view.post {
                // Positions map to left, right, top and bottom; any other value sets nothing, and
                // each call clears the other three sides.
                when(position){
                    0 -> view.setCompoundDrawables(applyDrawable(drawable,position,view), null, null, null)
                    1 -> view.setCompoundDrawables(null, null, applyDrawable(drawable,position,view), null)
                    2 -> view.setCompoundDrawables(null, applyDrawable(drawable,position,view), null, null)
                    3 -> view.setCompoundDrawables(null, null, null, applyDrawable(drawable,position,view))
                }
            }
            return true
        }

        companion object {
            private fun applyDrawable(drawable: BitmapDrawable, position: Int, tv: TextView) :BitmapDrawable{
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                return drawable
            }
        }

    }

    /**
     * 加载网络图片并设置为TextView的复合图标
     * @param context 所在的Activity
     * @param tv 显示图标的TextView
     * @param url 图片地址
     * @param i 加载位置：0左、1右、2上、3下
     */
    fun loadDrawable(context: Context, tv: TextView, url: String, i: Int) {
        // context must be an Activity; the cast throws otherwise.
        if ((context as Activity).isDestroyed) return
        if (TextUtils.isEmpty(url)){return}
        GlideUtils.getGlideFile(context, url, BitmapReadyListener(context, tv, i))
    }

}
