// Stand-in for PictureSelector (its called members are in no served release): window animations of the crop screen.
package com.luck.picture.lib.style;

public class PictureWindowAnimationStyle {
    public int activityCropExitAnimation;
}
