package com.h.appointment.common.utils

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Colours the first occurrence of [highlight] within [text] with the colour resource [colorRes];
 * [result] is the text unchanged when [highlight] is empty or absent.
 */
class StringFormatUtil(context: Context, text: String, highlight: String, colorRes: Int) {
    val result: SpannableStringBuilder = SpannableStringBuilder(text)

    init {
        val start = if (highlight.isEmpty()) -1 else text.indexOf(highlight)
        if (start >= 0) {
            result.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
