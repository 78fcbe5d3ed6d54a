package user.space.view

import base.BaseView
import com.lornenex.baselib.widget.common.ThrowLayout
import com.module.user_space.model.CoachListRsp
import com.module.user_space.model.CourseListRsp
import com.module.user_space.model.OrgAuthListRsp
import com.module.user_space.model.OrgPicListRsp
import com.module.user_space.model.OrgVideoListRsp

interface OrgAddView : BaseView {
    /**
     * Every content hook defaults to a no-op, so a screen overrides only its own sections and
     * unhandled calls do nothing.
     */
    fun showCoachLoading(){}
    fun hideCoachLoading(){}

    fun showCoachEmpty(){}
    fun refreshCoachPage(){}
    fun showCoachList(rsp: List<CoachListRsp>){}
    fun showOrgVideoLoading(){}

    fun hideOrgVideoLoading(){}

    fun showOrgVideoEmpty(){}

    /**
     * Takes a single response object, unlike the list-typed coach, course, picture and auth hooks.
     */
    fun showOrgVideoList(rsp: OrgVideoListRsp){}
    fun showCourseLoading(){}

    fun showCourseEmpty(){}
    fun hideCourseLoading(){}

    fun showCourseList(rsp: List<CourseListRsp>){}

    fun showOrgPicLoading(){}
    fun hideOrgPicLoading(){}

    fun showOrgPicEmpty(){}
    fun refreshOrgPics(){}

    fun showOrgPicList(rsp: List<OrgPicListRsp>){}

    fun hideOrgAuthLoading(){}

    fun showOrgAuthEmpty(){}

    fun showOrgAuthLoading(){}
    fun reloadOrgPage(){}

    fun showOrgAuthList(rsp: List<OrgAuthListRsp>){}

    /**
     * These two layouts are the only required members.
     */
    override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener)
    override fun showNullMessageLayout(retryListener: ThrowLayout.RetryListener)
}
