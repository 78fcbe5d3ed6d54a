/*
 * Pairs a page title with its list of course rows.
 */
package com.h.appointment.bean

data class AllCoursebean(
        val pageTitle:String,
        val list :List<AllCourseListbean>
)
