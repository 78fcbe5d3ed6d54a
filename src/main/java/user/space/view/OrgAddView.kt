/*
 * Defines the callbacks for an organisation-editing screen that shows five lists: coaches, videos,
 * courses, pictures and honours. Each list has its own loading, empty or failure and result hooks.
 * A further set of hooks reports successful add and delete requests. Every method except the two
 * error layouts has an empty default, so a screen overrides only the hooks it uses.
 */
package user.space.view

import com.lornenex.baselib.mvp.BaseView
import com.lornenex.baselib.widget.common.ThrowLayout
import com.module.user_space.model.CoachListRsp
import com.module.user_space.model.CourseListRsp
import com.module.user_space.model.OrgAuthListRsp
import com.module.user_space.model.OrgPicListRsp
import com.module.user_space.model.OrgVideoListRsp

interface OrgAddView : BaseView {
    fun showCoachLoading(){}
    fun hideCoachLoading(){}

    fun onCoachListEmpty(){}
    fun onCoachListFailure(){}
    fun refreshCoachPage(){}
    fun showCoachList(rsp: List<CoachListRsp>){}
    fun showOrgVideoLoading(){}

    fun hideOrgVideoLoading(){}

    fun onOrgVideoListUnavailable(){}

    /**
     * Unlike the other lists, videos arrive as one OrgVideoListRsp rather than a List, and have a
     * single unavailable hook in place of separate empty and failure hooks.
     */
    fun showOrgVideoList(rsp: OrgVideoListRsp){}
    fun showCourseLoading(){}

    fun onCourseListEmpty(){}
    fun onCourseListFailure(){}
    fun onCourseListCleared(){}
    fun onReloadCourseList(){}
    fun hideCourseLoading(){}

    fun showCourseList(rsp: List<CourseListRsp>){}

    fun showOrgPicLoading(){}
    fun hideOrgPicLoading(){}

    fun onOrgPicListEmpty(){}
    fun onOrgPicListFailure(){}
    fun refreshOrgPics(){}

    fun showOrgPicList(rsp: List<OrgPicListRsp>){}

    /**
     * The honour list's loading hooks carry the OrgAuth name, and showHonorList receives
     * OrgAuthListRsp items.
     */
    fun hideOrgAuthLoading(){}

    fun onHonorListEmpty(){}
    fun onHonorListFailure(){}

    fun showOrgAuthLoading(){}
    fun reloadOrgPage(){}

    fun showHonorList(rsp: List<OrgAuthListRsp>){}

    /**
     * Results of the add and delete requests.
     */
    fun onAddUserMySuccess(){}
    fun onDeleteUserMySuccess(){}
    fun onAddHonorSuccess(){}
    fun onDeleteHonorSuccess(){}
    fun onDeleteCourseSuccess(){}
    fun onAddPhotoSuccess(){}
    fun onDeletePhotoSuccess(){}
    fun onAddVideoSuccess(){}
    fun onDeleteVideoSuccess(){}

    /**
     * Redeclared without bodies, so both stay abstract even if BaseView supplies defaults, and
     * each implementer must provide them.
     */
    override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener)
    override fun showNullMessageLayout(retryListener: ThrowLayout.RetryListener)
}
