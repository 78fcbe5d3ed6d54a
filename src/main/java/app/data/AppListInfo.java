/*
 * Holds one parsed app list: its apps, and whether they are search results.
 */
package app.data;

import java.util.List;

public class AppListInfo {

    public AppListInfo(){
        search = false;
    }

    /**
     * 是否是搜索结果
     */
    public boolean search;

    /**
     * 应用列表
     */
    public List<AppListItem> apps;
}
