/*
 * Holds image metadata: a mime string, bits, channels and four params, param3 being a string.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Pic_info extends BaseBean {
    public String mime;
    public String param3;
    public int bits;
    public int channels;
    public int param0;//高
    public int param1;//宽
    public int param2;
}
