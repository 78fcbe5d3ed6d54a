/*
 * Plain holder for one app row: id, name, icon URL, download count and size.
 */
package app.data;

public class AppListItem {

    /**
     * 应用唯一ID
     */
    public int uid;

    /**
     * 应用名称
     */
    public String name;

    /**
     * 应用缩略图地址
     */
    public String picUrl;

    /**
     * 下载数量
     */
    public int downloadCount;

    /**
     * 应用文件大小
     */
    public String size;

}
