/*
 * Builds a year, month and day tree of dates for a birth date picker. The walk starts (yearBefore
 * - 1) years before today and ends with today itself. getBeforeDates moves one Calendar forward a
 * day at a time. Each step goes through buildBeforeDates, which finds or creates the matching
 * Years and Months nodes and adds the day once.
 */
package com.mivilia.register.college_students_register.util

import android.annotation.SuppressLint

import java.util.ArrayList
import java.util.Calendar

class GetCollegeRegisterBirthUtil {
    companion object{
        // Collects every date from the same day (yearBefore - 1) years ago up to today,
        // grouped by year and month.
        @JvmStatic
        @SuppressLint("SimpleDateFormat")
        fun getBeforeDates(yearBefore:Int):List<Years>{
            val r = ArrayList<Years>()
            val calendar = Calendar.getInstance()
            val endYear = calendar.get(Calendar.YEAR)
            val endMonth = calendar.get(Calendar.MONTH)
            val endDay = calendar.get(Calendar.DAY_OF_MONTH)
            // With yearBefore 3 the start is the same month and day two years back; with 1 it is
            // today, so the loop body never runs.
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) -(yearBefore-1))

            var year = calendar.get(Calendar.YEAR)
            var month = calendar.get(Calendar.MONTH)
            var day = calendar.get(Calendar.DAY_OF_MONTH)
            while (year != endYear || month != endMonth || day != endDay) {
                buildBeforeDates(r, calendar)
                // Relies on the lenient Calendar rolling day 32 over into the next month, and Dec
                // 31 into the next year.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1)
                year = calendar.get(Calendar.YEAR)
                month = calendar.get(Calendar.MONTH)
                day = calendar.get(Calendar.DAY_OF_MONTH)
            }
            // The loop stops once the calendar reaches today, before adding it, so this call adds
            // the end date.
            buildBeforeDates(r, calendar)

            return r
        }

        private fun buildBeforeDates(r:MutableList<Years>,  calendar:Calendar){
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            val years = r.find { it.year == year }
            val yearModel = years ?: Years(year, ArrayList<Months>()).also { r.add(it) }
            val months = yearModel.months
            val monthModel = months.find { it.month == month } ?: Months(month, ArrayList()).also { months.add(it) }
            val days = monthModel.days
            // Adds the day only when it is absent, so a repeated date creates no duplicate entry.
            days.filter { it.day == day }.takeIf { it.isEmpty() }?.also {
                // each day keeps its own calendar copy, the passed one keeps moving
                val date = Calendar.getInstance()
                // Only the date fields are set, so the copy keeps the current time of day.
                date.set(year, month, day)
                days.add(Days(day, date))
            }
        }
    }
}
