/*
 * Drives the student booking form: it loads form data, gathers coaches from the selected users,
 * and posts the booking. getPageData must run first, because submit sends the course_id that it
 * stores.
 */
package com.h.appointment.student.fragment

import com.h.appointment.base.BaseLifePresenter
import com.h.appointment.bean.CoachData
import com.h.appointment.bean.JIanhuren
import com.h.appointment.bean.User
import session.SessionUtil

class FgStudentYuyuePresenter : BaseLifePresenter<FgStudentYuyueView>() {
  var users: MutableList<User> = ArrayList()


  /**
   * Merges the coaches of every selected user, in list order; with no user selected the view gets
   * an empty list.
   */
  fun findCoach() {
    val coachs = mutableListOf<CoachData>()
    users.filter {
      it.isSelect
    }.forEach {
      coachs.addAll(it.coachData)
    }
    v.setCoachs(coachs)
  }

  var selectJIanhuren: JIanhuren? = null

  var selectCoach: CoachData? = null
  var course_id = ""
  var note = ""
  fun getPageData() {
    // On success, stores course_id and note for submit, then hands the whole response to the view.
    hpost(DBgetApi().course_apply_form(mapOf("uid" to SessionUtil.getUid())), success = {
      course_id = it.course_id
      note = it.note
      v.setPageData(it)
    })
  }

  fun submit(selectless: String, selectTime: String) {
    // Only the first selected user is sent; with none selected, to_uid is empty.
    val uid = users.firstOrNull { it.isSelect }?.uid
    // The coach fields are empty when no coach is chosen.
    hpost(
      DBgetApi().course_apply_add(
        mapOf(
          "course_id" to course_id,
          "uid" to SessionUtil.getUid(),
          "to_uid" to (uid?:""),
          "coach_uid" to (selectCoach?.coachUid ?: ""),
          "sale_uid" to (selectCoach?.saleUid ?: ""),
          "course_buy_id" to (selectCoach?.courseBuyId ?: ""),
          "course_lesson_id" to (selectless),
          "course_lesson_detail_id" to (selectTime)
        ).apply {
          println(this)
        }
      ), success = {
      v.postSuc()
    })
  }
}
