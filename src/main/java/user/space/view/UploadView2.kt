package user.space.view

import base.BaseView
import com.lornenex.baselib.widget.common.ThrowLayout

interface UploadView2:BaseView {
    /**
     * No defaults here, so implementers must handle both states.
     */
    fun showSimpleEmpty()
    fun hideSimpleLoading()
    override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener)
    override fun showNullMessageLayout(retryListener: ThrowLayout.RetryListener)
}
