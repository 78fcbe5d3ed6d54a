package com.mivilia.util

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Builds a text whose every part can be tapped: the [links] words are drawn in the accent colour,
 * the rest in the normal text colour, and a tap hands the tapped part's text to the callback.
 */
class SpannableStringTool(private val context: Context) {

    fun buildSpannableString(text: String, links: List<String>, onClick: (String) -> Unit): SpannableString {
        val span = SpannableString(text)
        // mark where each link word stands, first occurrence, in text order
        val ranges = links.filter { it.isNotEmpty() }.mapNotNull { word ->
            val start = text.indexOf(word)
            if (start < 0) null else start to start + word.length
        }.sortedBy { it.first }
        var pos = 0
        for ((start, end) in ranges) {
            if (start < pos) continue
            if (start > pos) span.setSpan(click(text.substring(pos, start), false, onClick), pos, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(click(text.substring(start, end), true, onClick), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            pos = end
        }
        if (pos < text.length) span.setSpan(click(text.substring(pos), false, onClick), pos, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    private fun click(part: String, link: Boolean, onClick: (String) -> Unit) = object : ClickableSpan() {
        override fun onClick(widget: View) = onClick(part)

        override fun updateDrawState(ds: TextPaint) {
            if (link) ds.color = ContextCompat.getColor(context, android.R.color.holo_blue_dark)
            ds.isUnderlineText = false
        }
    }
}
