package app.data;

import android.graphics.Bitmap;

import java.util.List;

/**
 * One app of the app list, as AppDetailParser reads it from detail_data.
 */
public class AppDetailInfo {
    public int id;
    public int uid;
    public String name;
    public String picUrl;
    public String content;
    public String downloadCount;
    /** One entry per picture URL, filled in once the picture is loaded. */
    public List<Bitmap> pics;
    public List<String> picUrls;
    public String versionAddTime;
    public String versionLanguage;
    public String versionSize;
    public String versionName;
    public String versionPackage;
    public int versionNumber;
    public String downloadUrl;
}
