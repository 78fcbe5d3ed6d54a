package user.space.view

import base.BaseView
import com.lornenex.baselib.widget.common.ThrowLayout
import com.module.user_space.model.OrgShowRsp
import com.module.user_space.model.VipOrgRsp
import com.module.user_space.model.VipOrgTopBannerRsp

interface OrgGoodTeacherView : BaseView {
    /**
     * Content hooks default to no-ops, and only the two layout methods below are required.
     */
    fun showOrgShow(rsp: OrgShowRsp){}
    fun hideVipOrgLoading(){}
    fun showVipOrg(rsp: VipOrgRsp){}
    fun showVipBanner(rsp: VipOrgTopBannerRsp){}
    fun showVipOrgEmpty(){}
    override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener)
    override fun showNullMessageLayout(retryListener: ThrowLayout.RetryListener)
}
