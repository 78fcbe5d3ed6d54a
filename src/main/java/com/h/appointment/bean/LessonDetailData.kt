/*
 * Lesson detail entry parsed by Gson; pickers show its lessonTime.
 */
package com.h.appointment.bean

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

class LessonDetailData : IPickerViewData {

    @SerializedName("course_lesson_detail_id")
    var courseLessonDetailId :String = ""
    @SerializedName("is_apply")
    var isApply :String = ""
    @SerializedName("lesson_time")
    var lessonTime : String = ""

    /**
     * Selection flag defaulting to false; it has no annotation, so only a JSON key named isSelect
     * would set it.
     */
    var isSelect:Boolean = false
    override fun getPickerViewText(): String {
        return lessonTime
    }

}
