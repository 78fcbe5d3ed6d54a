package com.h.appointment.coach

import com.h.appointment.base.BaseLifePresenter

import session.SessionUtil

class AutoPlanActivityPresenter : BaseLifePresenter<AutoPlanActivityView>() {

    /**
     * course_id	是	int	课程id	我的课程id(course_id)
     * is_now_week	是	int	是否本周预课	判断当前日期是否在上周五并且周一以前 是否显示下周预课(true)是/否(false)
     */
    var course_id = "1"


    /**
     * Sent as is_now_week; the activity overwrites it from the "curr" extra, or "" if the extra is
     * absent.
     */
    var curr = "0"

    /**
     * 获取页面配置
     */
    fun getPage(type: String) {
        // lesson_type is "0" for batch setting and "1" for manual setting, matching the tab order.
        val map = mapOf("lesson_type" to type, "is_now_week" to curr)
        DBgetApi().course_lesson_form(map).hpost(succ = { v.getSuc(it, type) })
    }

    /**
     * 开始排课
     * course_id	是	int	课程id	课程id
    uid	是	int		uid
    day_time	是	array	日期和星期	"日期与星期组合array(2,4,6)
    星期获取来自day_time"
    lesson_time	是	string	上课时间	'如:10:00'
    lesson_length	是	int	上课时长	'如:90'
     */
    fun submit(times: String, size: String, day_time: String) {
        // day_time is sent as one comma-joined string built by the activity.
        val map = mapOf("course_id" to course_id, "uid" to SessionUtil.getUid(), "day_time" to day_time, "lesson_time" to times, "lesson_length" to size)
        DBgetApi().course_lesson_add(map).hpost(succ = { v.addSuc() })
    }
}
