package com.mivilia.selfview;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import u5.g_2;

import v5.a_2;
import v5.b_2;
import v5.c_2;
import v5.d_2;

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
        b_2 format = new b_2();
        format.e(a_2.c);
        format.f(c_2.c);
        for (char mNameChar : nameChar) {
            if (mNameChar > 128) {
                try {
                    String s[] = g_2.g(mNameChar, format);
                    if (s != null)
                        pinyinName += s[0].charAt(0);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += mNameChar;
            }
        }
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
        b_2 format = new b_2();
        format.e(a_2.c);
        format.f(c_2.c);
        format.g(d_2.c);
        char[] cs = str.trim().toCharArray();

        try
        {
            for (char aCs : cs)
            {
                if (Character.toString(aCs).matches("[\\u4E00-\\u9FA5]+"))
                {
                    convert += g_2.g(aCs, format)[0];

                } else
                {
                    convert += Character.toString(aCs);

                }

            }

        } catch (BadHanyuPinyinOutputFormatCombination e)
        {
            e.printStackTrace();
        }

        return convert;
    }
}
