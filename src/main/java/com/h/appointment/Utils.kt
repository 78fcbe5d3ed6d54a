package com.h.appointment

object Utils {
    private val digits = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    private val units = arrayOf("", "十", "百", "千")

    /**
     * Writes a count below 10000 in Chinese numerals, as the row labels use it: 1 gives 一, 10 gives
     * 十, 12 gives 十二, 105 gives 一百零五.
     */
    fun int2chineseNum(num: Int): String {
        if (num == 0) return digits[0]
        val s = num.toString()
        val sb = StringBuilder()
        var zero = false
        for (i in s.indices) {
            val d = s[i] - '0'
            val unit = units[s.length - 1 - i]
            if (d == 0) {
                zero = true
                continue
            }
            if (zero) {
                sb.append(digits[0])
                zero = false
            }
            // 10 to 19 read 十, 十一 ... without a leading 一
            if (!(d == 1 && unit == "十" && sb.isEmpty())) sb.append(digits[d])
            sb.append(unit)
        }
        return sb.toString()
    }
}
