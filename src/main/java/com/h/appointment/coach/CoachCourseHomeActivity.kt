/*
 * Coach home screen: a ViewPager with four tabs linked to the tab layout shows appointment
 * records, next week's plan, all students' courses and statistics. The records, plan and
 * statistics fragments are created once as fields, while the course list is built anew on each
 * getItem call. BindView forwards titles from the records fragment to the activity title, switches
 * dialogs to iOS style and installs the adapter. Every onResume broadcasts a ReInitEvent on
 * EventBus after a 500 ms delay.
 */
package com.h.appointment.coach

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import com.lornenex.baselib.mvp.activitys.DataBindingBaseActivity
import com.lornenex.baselib.mvp.fragment.ReInitEvent
import com.h.appointment.R
import com.h.appointment.coach.fragment.NextPlanFragment
import com.h.appointment.common.fragment.FgAllCourseListFragment
import com.h.appointment.common.fragment.FgStatisticsFragment
import com.h.appointment.common.fragment.FgStudentAppList
import com.h.appointment.databinding.AppintmentActivityStudentMainBinding
import com.kongzue.dialog.util.DialogSettings
import org.greenrobot.eventbus.EventBus

//教练页面
class CoachCourseHomeActivity :DataBindingBaseActivity<AppintmentActivityStudentMainBinding,CoachCourseAppointmentActivityView,//一个布局包含多个fragment
        CoachCourseAppointmentActivityPresenter>(){

    override fun attachLayoutRes(): Int {
        return R.layout.appintment_activity_student_main
    }
    override fun createPresenter(): CoachCourseAppointmentActivityPresenter {
        return CoachCourseAppointmentActivityPresenter()
    }

    override fun BindView() {
        noStatusImmersionBar(false,true)
        // The records fragment passes a title string through this callback, and the activity uses
        // it as its own title.
        mFgStudentAppList.setTitleMs(
            {//这是个回调 it是他回调过来的参数
                setTitle(it)
            }
        )
        // The style is set on the static DialogSettings, so it applies to every later dialog from
        // that library, not only to this screen.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
        binding?.page?.adapter=object :FragmentStatePagerAdapter(supportFragmentManager){
            override fun getCount(): Int {
                return 4
            }

            override fun getItem(position: Int): Fragment {
                // Positions match the titles in getPageTitle; getCount is 4, so only 0 to 3 are
                // requested.
                return when(position){
                    0->mFgStudentAppList
                    1->mNextPlanFragment
                    2->FgAllCourseListFragment()
                    3->mtongji
                    else -> null!!
                }
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return when(position){
                    0->"预约记录"
                    1->"下周计划"
                    2->"我的学员"
                    3-> "统计"
                    else ->super.getPageTitle(position)
                }
            }

        }
        binding?.tab?.setupWithViewPager(binding?.page)
        // A limit of 5 is more than the three neighbours four pages can have, so every page stays
        // alive once created.
        binding?.page?.offscreenPageLimit=5
    }
    /**
     * Created once with the activity and returned by the adapter for positions 0, 1 and 3.
     */
    val mFgStudentAppList=FgStudentAppList()//预约记录
    val mNextPlanFragment=NextPlanFragment()//下周计划
    val mtongji=FgStatisticsFragment()//统计页面




    override fun onResume() {
        super.onResume()
        // Posting on rootView runs the broadcast on the UI thread 500 ms after each resume.
        rootView.postDelayed({
            EventBus.getDefault().post(ReInitEvent())
        }, 500)
    }
}

/**
 * Starts the coach home with no extras; the apply block adds nothing.
 */
fun Context.roustartCoachCourseHomeActivity(){
    startActivity(Intent(this, CoachCourseHomeActivity::class.java).apply {

    })
}
