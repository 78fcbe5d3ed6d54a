/*
 * Lesson slot parsed by Gson, with its detail entries nested for a dependent picker column.
 */
package com.h.appointment.bean

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

class LessonBeanItem : IPickerViewData {
    @SerializedName("course_lesson_id")
    var courseLessonId :String = ""
    @SerializedName("lesson_detail_data")
    var lessonDetailData :List<LessonDetailData> = listOf<LessonDetailData>()
    @SerializedName("lesson_time")
    var lessonTime : String = ""

    /**
     * Picker rows show lessonTime, so an unset time shows as empty text.
     */
    override fun getPickerViewText(): String {
        return lessonTime
    }
}
