/*
 * Converts Chinese text to pinyin with the pinyin4j library, in lowercase without tone marks,
 * using the first listed reading of each character. getFirstSpell keeps one letter per converted
 * character, while getPingYin keeps whole syllables. Both methods pass other characters through
 * and build a new output format on each call.
 */
package com.mivilia.selfview;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import net.sourceforge.pinyin4j.PinyinHelper;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * 汉字转拼音的工具
 *
 */
@Deprecated
public class PinyinUtils {
    /**
     * 获得每个汉字拼音的首字母
     * @deprecated 获得每个汉字拼音的首字母
     */
    @Deprecated
    public static String getFirstSpell(String hanyu) {
        String pinyinName = "";
        char[] nameChar = hanyu.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char mNameChar : nameChar) {
            // Characters above 128 go to pinyin4j for lookup; when the lookup returns null, that
            // character adds nothing to the result.
            if (mNameChar > 128) {
                try {
                    String s[] = PinyinHelper.toHanyuPinyinStringArray(mNameChar, format);
                    if (s != null)
                        pinyinName += s[0].charAt(0);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += mNameChar;
            }
        }
        // \W drops everything except letters, digits and underscore, so punctuation and spaces
        // copied by the ASCII branch are removed; e.g. "a-b c" gives "abc".
        return pinyinName.replaceAll("\\W", "").trim();
    }

    /**
     *
     * 全拼转化
     * @deprecated 全拼转化
     */
    @Deprecated
    public static String getPingYin(String str)
    {
        String convert = "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes the ü vowel as the letter v.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        char[] cs = str.trim().toCharArray();

        try
        {
            for (char aCs : cs)
            {
                // Only characters in the range U+4E00 to U+9FA5 are converted; letters, digits and
                // symbols are copied unchanged, so "A1" stays "A1".
                if (Character.toString(aCs).matches("[\\u4E00-\\u9FA5]+"))
                {
                    // Takes the first reading only, so a character with several readings always
                    // gets the first one listed.
                    convert += PinyinHelper.toHanyuPinyinStringArray(aCs, format)[0];

                } else
                {
                    convert += Character.toString(aCs);

                }

            }

        } catch (BadHanyuPinyinOutputFormatCombination e)
        {
            // The try wraps the whole loop, so a format exception stops the conversion and the
            // text built so far is returned.
            e.printStackTrace();
        }

        return convert;
    }
}
