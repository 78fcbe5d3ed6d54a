/*
 * Loads, submits and deletes lesson time slots for one course through the server API and reports
 * each success to EditorAddLessActivityView. The caller sets courseId, key, value and id before
 * calling getPage or submit. The value of key is sent as btn_action, and "edit" switches getPage
 * into edit mode. In edit mode getPage rebuilds data and fills selectEd from every lesson the
 * server returns, then calls toEdit. Otherwise it keeps the first lesson set as data and passes
 * the whole response to setData.
 */
package com.h.appointment.coach

import com.h.appointment.base.BaseLifePresenter
import com.h.appointment.bean.Hour
import com.h.appointment.bean.LessonSet
import session.SessionUtil

class EditorAddLessActivityPresenter : BaseLifePresenter<EditorAddLessActivityView>() {
    var data: LessonSet? = null
    /**
     * Sent as btn_action; the literal "edit" makes getPage rebuild data and fill selectEd, and any
     * other value keeps the first lesson set as it is.
     */
    var key = ""
    /**
     * Used as a parameter name, not a value: getPage and submit send id under this key.
     */
    var value = ""
    var id = ""
    var courseId = ""
    /**
     * Holds one entry per lesson returned in edit mode, with its detail id and selected start and
     * end hour and minute; getPage only appends to it.
     */
    val selectEd: MutableList<SelectAddLessBean> = arrayListOf()
    /**
     * Both are copied from pageTitle and name of the edit-form response.
     */
    var title = "";var time = ""

    /**
     * 删除课程
     */
    fun delete() {
        val params = mutableMapOf<String, String>()
        params["course_id"] = courseId
        params["uid"] = SessionUtil.getUid()
        params["course_lesson_id"] = id
        // delSuc is called only from the success callback; a failed response does not notify the
        // view here.
        hpost(DBgetApi().course_lesson_delete(params), success = {
            v.delSuc()
        })
    }

    /**
     * 删除一节具体课
     */
    fun deleteOneTime(id:String) {
        // The id argument shadows the field id and is sent as course_lesson_detail_id. No success
        // callback is given, so the view is not told when this delete finishes.
        val params = mutableMapOf<String, String>()
        params["course_id"] = courseId
        params["uid"] = SessionUtil.getUid()
        params["course_lesson_detail_id"] = id
        hpost(DBgetApi().course_lesson_detail_delete(params), error = {

        })
    }

    /**
     * 获取 添加 编辑
     */
    fun getPage() {
        val params = hashMapOf(
                "course_id" to courseId,
                "uid" to SessionUtil.getUid(),
                "btn_action" to key,
                value to id
        )
        hpost(DBgetApi().course_lesson_edit_form(params), success = {
            title = it.pageTitle
            time = it.name
            //课程添加编辑页面 添加页面
            if (!it.lessonSet.isNullOrEmpty()) {
                //不是修改 默认取第一个
                if (key != "edit") {
                    data = it.lessonSet[0]
                } else {
                    //修改时候获取数据
                    val item = it.lessonSet[0]
                    // Edit mode starts from an empty LessonSet and copies only the first lesson's
                    // hour and minute options into it, each reset to isSelect "0", so no selection
                    // from the server carries over.
                    data = LessonSet()
                    item.amStart?.hour?.forEach {
                        data!!.amStart.hour.add(Hour().apply {
                            isSelect = "0"
                            keyValue = it.keyValue
                        })
                    }
                    item.amStart?.minute?.forEach {
                        data!!.amStart.minute.add(Hour().apply {
                            isSelect = "0"
                            keyValue = it.keyValue
                        })
                    }
                    item.amEnd?.hour?.forEach {
                        data!!.amEnd.hour.add(Hour().apply {
                            isSelect = "0"
                            keyValue = it.keyValue
                        })
                    }
                    item.amEnd?.minute?.forEach {
                        data!!.amEnd.minute.add(Hour().apply {
                            isSelect = "0"
                            keyValue = it.keyValue
                        })
                    }


                    //restore
                    it.lessonSet.forEach {
                        // Each lesson must have an option with isSelect "1" in all four lists,
                        // since the !! after firstOrNull needs a match. Example: lessons
                        // 09:00-10:00 and 14:30-15:30 give two beans.
                        val selectAddLessBean = SelectAddLessBean()
                        selectAddLessBean.id = it.courseLessonDetailId
                        selectAddLessBean.shi1 = it.amStart.hour.firstOrNull { it.isSelect == "1" }!!.keyValue
                        selectAddLessBean.shi2 = it.amEnd.hour.firstOrNull { it.isSelect == "1" }!!.keyValue
                        selectAddLessBean.fen1 = it.amStart.minute.firstOrNull { it.isSelect == "1" }!!.keyValue
                        selectAddLessBean.fen2 = it.amEnd.minute.firstOrNull { it.isSelect == "1" }!!.keyValue
                        selectEd.add(selectAddLessBean)

                        //初始化数据状态
                        data?.amStart?.hour?.firstOrNull { it.keyValue == selectAddLessBean.shi1 }?.isSelect = "1"
                        data?.amStart?.minute?.firstOrNull { it.keyValue == selectAddLessBean.fen1 }?.isSelect = "1"
                        data?.amEnd?.hour?.firstOrNull { it.keyValue == selectAddLessBean.shi2 }?.isSelect = "1"
                        data?.amEnd?.minute?.firstOrNull { it.keyValue == selectAddLessBean.fen2 }?.isSelect = "1"
                    }
                }
            }


            if (key != "edit") {
                // toEdit takes no argument, so in edit mode the parsed result is kept only in
                // data, selectEd, title and time.
                v.setData(it)
            } else {
                v.toEdit()
            }
        })
    }

    /**
     * 课程添加编辑页面 提交按钮
     */
    fun submit(times: String, editStr: String) {
        val params = mutableMapOf<String, String>()
        params["course_id"] = courseId
        params["uid"] = SessionUtil.getUid()
        params["btn_action"] = key
        params[value] = id
        params["lesson_time"] = times
        // The detail id is sent only when editStr is non-empty.
        if (editStr != "") {
            params["course_lesson_detail_id"] = editStr
        }
        // postSuc runs only on success, so the view is closed or refreshed only after a saved submit.
        hpost(DBgetApi().course_lesson_edit_action(params), success = {
            v.postSuc()
        }, error = {

        })
    }


}
