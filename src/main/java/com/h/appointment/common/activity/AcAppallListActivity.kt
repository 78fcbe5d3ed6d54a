/*
 * Shows the list of all appointment records by putting FgStudentCourseList into R.id.layout and
 * passing each title the fragment reports on to setTitle. Its view-interface members come from
 * DataBindingBaseActivity, since this class defines none of them.
 */
package com.h.appointment.common.activity

import com.lornenex.baselib.mvp.activitys.DataBindingBaseActivity
import com.h.appointment.R
import com.h.appointment.common.fragment.FgStudentCourseList
import com.h.appointment.databinding.AcAppAlllistBinding

/**
 * 所有约课记录列表
 */
class AcAppallListActivity :
    DataBindingBaseActivity<AcAppAlllistBinding, AcAppallListActivityView, AcAppallListActivityPresenter>(),
    AcAppallListActivityView {

    override fun BindView() {

        noStatusImmersionBar(false, true)

        // Uses replace rather than add, so the container holds only this list fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.layout, FgStudentCourseList().setTitleMs {
                setTitle(it)
            }).commit()

    }

    override fun attachLayoutRes(): Int = R.layout.ac_app_alllist

    override fun createPresenter(): AcAppallListActivityPresenter = AcAppallListActivityPresenter()

}
