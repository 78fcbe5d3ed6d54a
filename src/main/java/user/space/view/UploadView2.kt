/*
 * Splits upload success into separate picture and video callbacks. All four methods are abstract,
 * so every implementer must supply each of them.
 */
package user.space.view

import com.lornenex.baselib.mvp.BaseView
import com.lornenex.baselib.widget.common.ThrowLayout

interface UploadView2:BaseView {
    fun showPictureUploaded()
    fun showVideoUploaded()
    override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener)
    override fun showNullMessageLayout(retryListener: ThrowLayout.RetryListener)
}
