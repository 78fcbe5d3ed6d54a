/*
 * Gives an upload screen one success callback and the two error layouts, all abstract, so every
 * implementer writes all three.
 */
package user.space.view

import com.lornenex.baselib.mvp.BaseView
import com.lornenex.baselib.widget.common.ThrowLayout

interface UploadView:BaseView {
    fun onUploadSuccess()
    override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener)
    override fun showNullMessageLayout(retryListener: ThrowLayout.RetryListener)
}
