/*
 * Serializable settings for reading an image: cropping with aspect and output size, pixel limits
 * (20×20 up to 10240×10240 by default), a byte limit of 10485760, and whether to warn about sizes
 * out of range.
 */
package com.mivilia;

import java.io.Serializable;

public class ReadImageConfig  implements Serializable {
    public boolean needCrop = false;
    public int aspectW = 0, aspectH = 0;
    /**裁剪输出大小*/
    public int outW = 0, outH = 0;

    /**最小最大像素*/
    public int checkMinW = 20, checkMinH = 20, checkMaxW = 1024*10, checkMaxH = 1024*10;
    /**最大length*/
    public long checkMaxLength = 1024 * 1024 * 10;

    /**图片大小不合规 提示*/
    public boolean tipSizeNotOk = true;

    @Override
    public ReadImageConfig clone() {
        return new ReadImageConfig();
    }
}
