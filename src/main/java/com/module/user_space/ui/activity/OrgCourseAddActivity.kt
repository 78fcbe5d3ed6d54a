/*
 * Screen that only inflates the course-add layout and applies the default immersion bar; it is
 * marked deprecated and wires no input to its presenter.
 */
package com.module.user_space.ui.activity

import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.R
import user.space.view.OrgAddView
import app.userspace.presenter.UserSpacePresenter

@Deprecated("添加课程")
class OrgCourseAddActivity : RootActivity<OrgAddView, UserSpacePresenter>(), OrgAddView {

    override fun attachLayoutRes(): Int {
        return R.layout.activity_org_course_add
    }

    override fun initViews() {

        defaultImmersionBar()
    }

    override fun createPresenter(): UserSpacePresenter {
        return UserSpacePresenter()
    }
}
