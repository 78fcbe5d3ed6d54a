/*
 * A screen of shortcuts in which every handler either stores a fixed uid through SessionUtil,
 * fires a named route through appRoute with fixed arguments, or opens another feature screen
 * through a top-level start helper. The session uid is the only state the handlers share. Taps
 * therefore depend on order: whichever uid was stored last is the one in place when a later
 * navigation runs.
 */
package com.h.appointment

import android.content.Context
import android.content.Intent
import com.lornenex.baselib.common.appRoute
import com.lornenex.baselib.mvp.activitys.DataBindingBaseActivity
import com.h.appointment.coach.roustartCoachCourseHomeActivity
import com.h.appointment.coach.startCoachSeach
import com.h.appointment.course.startKecheng
import com.h.appointment.databinding.ActivityMainBinding
import com.h.appointment.sale.StartXiaoshouHome
import com.h.appointment.sale.zixun.startZixun
import com.h.appointment.student.startStudentCourseHomeActivity
import session.SessionUtil

class MainActivity :
    DataBindingBaseActivity<ActivityMainBinding, MainActivityView, MainActivityPresenter>() {

    override fun attachLayoutRes(): Int = R.layout.activity_main

    override fun createPresenter(): MainActivityPresenter = MainActivityPresenter()

    companion object {
        // No intent flags are added, so the context passed in should be an Activity; Android
        // refuses to start an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK.
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Wires every click listener on the bound views once; each listener then runs on the main
     * thread when its view is tapped.
     */
    override fun BindView() {
        binding.apply {
            tvToqingshaonian.setOnClickListener {
                // One tap fires both routes, in this order, with the same second argument.
                appRoute.invoke("BoBaoActivity", "41", "", emptyMap())
                appRoute.invoke("BoBaoAddActivity", "41", "", emptyMap())
            }

            tvTobigansai.setOnClickListener {
                appRoute.invoke("event_detail", "2370,5239", "", emptyMap())
            }
            tvTobigansaiTuanti.setOnClickListener {

                appRoute.invoke("event_detail_team_bigan", "2402,5304", "", emptyMap())

            }
            tvToyeyusex.setOnClickListener {
                // Uses the same argument string as the detail route above, but under a different
                // route name.
                appRoute.invoke("event_detail_sex", "2370,5239", "", emptyMap())


            }

            btSave.setOnClickListener {
                // an empty input falls back to the hint's uid
                var uid = if (etUid.text.toString() == "") {
                    etUid.hint
                } else {
                    etUid.text
                }
                // uid is a CharSequence, either the Editable text or the hint, so it is turned
                // into a String before it is stored.
                SessionUtil.setUid(uid.toString())
            }
            btYuyue.setOnClickListener {

                // Opens the student course screen under whatever uid is stored at that moment.
                startStudentCourseHomeActivity()
            }

            btJiaollian.setOnClickListener {

                roustartCoachCourseHomeActivity()

            }
            tvJianhuren.setOnClickListener {
                // Only stores the uid and does not navigate, so another button must be tapped to
                // use it.
                SessionUtil.setUid("3814237")
            }
             tvXueyuan.setOnClickListener {
                 // The uid is stored before the registration route is invoked, with a URL as the
                 // route's argument.
                 SessionUtil.setUid("3810267")

                 appRoute.invoke(
                     "gcct_jiaolian_reg",
                     "https://www.sample.example/api.php?no_token=1&mod=gcct&ac=coach_reg_save",
                     "",
                     emptyMap()
                 )

             }
            tvXiaoshou.setOnClickListener {

                SessionUtil.setUid("3830355")

            }
            tvJiaolian.setOnClickListener {

                SessionUtil.setUid("3813068")

            }

            btKecheng.setOnClickListener {
                // The course screen gets its argument as the string "1", not as a number.
                startKecheng(
                    "1"
                )
            }

            btXiaoshou.setOnClickListener {
                StartXiaoshouHome()
            }
            btXiangqing.setOnClickListener {
                startCoachSeach()
            }

            btXiashouZixun.setOnClickListener {
                startZixun()
            }


        }


    }

}
