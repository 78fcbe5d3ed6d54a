/*
 * Applies text spans to strings for display. highlightText makes every occurrence of a target bold
 * and black, createSizedText sets a dp text size on one range, and setColoredText colors the first
 * occurrence of one or two keywords and puts the result into a TextView. The two later methods
 * catch any exception during styling and fall back to the unstyled text.
 */
package app.util

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * 文本样式辅助工具类
 * 用于处理高亮、字号和颜色
 */
object SpannableTextHelper {

    /**
     * 高亮显示字符串
     *
     * @param spannableString 用于设置颜色(前景色) 粗体 字重的原始字符串
     * @param targetString 用于查找的目标 高亮字符串
     * @return 设置完属性的字符串
     */
    fun highlightText(spannableString: SpannableString,targetString:String):SpannableString{
        // Spans are set on this new copy, so the passed spannableString is not modified.
        val highlightedSpannable = SpannableString(spannableString)
        var startIndex = spannableString.indexOf(targetString)

        while (startIndex != -1) {
            val endIndex = startIndex + targetString.length
            
            // 设置粗体
            highlightedSpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            // 设置黑色前景色
            highlightedSpannable.setSpan(
                ForegroundColorSpan(Color.BLACK),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            // Searching again from startIndex + 1 finds overlapping matches: target "aa" in "aaa"
            // is styled at 0 and at 1.
            startIndex = spannableString.indexOf(targetString, startIndex + 1)
        }
        
        return highlightedSpannable
    }
    /**
     * The size is passed with dip = true, so textSizeDp is read as dp and not converted here.
     * start is inclusive and end exclusive; an out-of-range pair makes setSpan throw, and the
     * catch returns the text without any span.
     */
    fun createSizedText(text: String, textSizeDp: Int, start: Int, end: Int):SpannableString{
        var spannableString: SpannableString
        try {
             spannableString = SpannableString(text)
            val textSizePx = textSizeDp
            spannableString.setSpan(  ///索引从0开始>=start <end
                AbsoluteSizeSpan(textSizePx, true),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }catch (e: Exception){
            e.printStackTrace()
            spannableString = SpannableString(text)
        }
        return spannableString

    }
    /**
     * 设置字符串中特定关键词的颜色
     *
     * @param number 要设置颜色的TextView
     * @param allString 完整的原字符串
     * @param changeString 需要变色的关键词
     * @param currencyStr 第二个需要变色的关键词，可为空
     * @param color 要设置的颜色值
     */
    fun setColoredText(number: TextView, allString: String, changeString: String, currencyStr: String?, color: Int) {
        // Only the first occurrence of each keyword is colored. If changeString is absent,
        // firstStart is -1, setSpan throws, and the TextView gets plain allString; for "Pay 10
        // USD" and "10", the span covers indexes 4 to 6.
        try {
            val firstStart = allString.indexOf(changeString)
            val firstEnd = firstStart + changeString.length
            val spanText = SpannableStringBuilder(allString)
            
            // 设置第二个关键词颜色
            if ("" != currencyStr && null != currencyStr) {
                val changeStrNext = allString.indexOf(currencyStr)
                val nextENd = changeStrNext + currencyStr.length
                if (changeStrNext != -1) spanText.setSpan(ForegroundColorSpan(color), changeStrNext, nextENd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            
            // 设置关键词颜色
            spanText.setSpan(ForegroundColorSpan(color), firstStart, firstEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            number.setText(spanText)
        } catch (e: Exception) {
            e.printStackTrace()
            number.setText(allString)
        }
    }
}
