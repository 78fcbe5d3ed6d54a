/*
 * Declares the callbacks a presenter uses to drive an auth-list screen. Implementers must write
 * showAuthList, reloadData and both error layouts, while resetAuthView and releaseAuthView default
 * to doing nothing.
 */
package user.space.view

import com.lornenex.baselib.mvp.BaseView
import com.lornenex.baselib.widget.common.ThrowLayout
import com.module.user_space.model.AuthListRsp

interface AuthView : BaseView {

    fun showAuthList(rsp: AuthListRsp)

    fun resetAuthView(){}
    fun releaseAuthView(){}

    fun reloadData()

    override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener)
    override fun showNullMessageLayout(retryListener: ThrowLayout.RetryListener)
}
