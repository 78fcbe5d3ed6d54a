/*
 * Lists the callbacks for a screen that shows an organisation showcase, a VIP organisation list
 * and a top banner. Each has its own data hook, plus empty, error and load-start hooks. All of
 * them default to no-ops except the two error layouts, which implementers must supply.
 */
package user.space.view

import com.lornenex.baselib.mvp.BaseView
import com.lornenex.baselib.widget.common.ThrowLayout
import com.module.user_space.model.OrgShowRsp
import com.module.user_space.model.VipOrgRsp
import com.module.user_space.model.VipOrgTopBannerRsp

interface OrgGoodTeacherView : BaseView {
    fun showOrgShow(rsp: OrgShowRsp){}
    fun hideVipOrgLoading(){}
    fun showVipOrg(rsp: VipOrgRsp){}
    fun showTopBanner(rsp: VipOrgTopBannerRsp){}
    fun showVipOrgEmpty(){}
    fun showOrgError(){}
    fun showVipOrgError(){}
    fun onLoadStart(){}
    override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener)
    override fun showNullMessageLayout(retryListener: ThrowLayout.RetryListener)
}
