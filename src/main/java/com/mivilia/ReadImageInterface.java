/*
 * Contract for screens that pick images. Request codes tell camera, crop and photo-library results
 * apart. Implementations report a file and uri or a failure per code, return a ReadImageConfig per
 * code from getConfig, and let the setters adjust it.
 */
package com.mivilia;

import android.net.Uri;

import java.io.File;

public interface ReadImageInterface {
    int REQUEST_CODE_CAERA = 12331;
    int REQUEST_CODE_CROP = 12333;

    int REQUEST_CODE_PHOTO = 12342;

    void onGetToImage(int requestCode, File file, Uri uri);
    void onGetToImageFail(int requestCode);

    ReadImageConfig getConfig(int requestCode);

    void setNeedCrop(int requestCode, boolean needCrop);

    void setAspectWH_and_outWH(int requestCode, int aspectW, int aspectH, int outW, int outH);

    void setOutWH(int requestCode, int outW, int outH);

    void setCheckMinWH(int requestCode, int checkMinW, int checkMinH);

    void setCheckMaxWH(int requestCode, int checkMaxW, int checkMaxH);

    void setCheckMaxLength(int requestCode, long checkMaxLength);
    /**
     * 图片大小不合规 提示
     */
    void isTipSizeNotOk(boolean tipSizeNotOk, int requestCode);

    int QUANXIAN = 1;

}
