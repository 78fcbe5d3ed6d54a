// Stand-in for PictureSelector (its called members are in no served release): the crop settings, all at their defaults.
package com.luck.picture.lib.config;

import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

public final class PictureSelectionConfig {
    public PictureCropParameterStyle cropStyle;
    public PictureWindowAnimationStyle windowAnimationStyle;
    public int cropTitleBarBackgroundColor;
    public int cropStatusBarColorPrimaryDark;
    public int cropTitleColor;
    public boolean isChangeStatusBarFontColor;
    public boolean circleDimmedLayer;
    public boolean showCropFrame = true;
    public boolean showCropGrid = true;
    public boolean isDragFrame = true;
    public boolean scaleEnabled = true;
    public int cropCompressQuality = 90;
    public boolean hideBottomControls = true;
    public boolean freeStyleCropEnabled;

    /**
     * A new object each call here; the library resets and returns one shared instance.
     */
    public static PictureSelectionConfig getCleanInstance() {
        return new PictureSelectionConfig();
    }
}
