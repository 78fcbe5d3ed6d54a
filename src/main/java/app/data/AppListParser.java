/*
 * Parses an app list JSON response into an AppListInfo. After JsonGet.general sees the string,
 * "list_data" is read: an is_search value of 1 sets the search flag, and each object in "app_list"
 * becomes an AppListItem. When list_data is missing or empty, apps stays null. When app_list is
 * missing, apps is an empty list. Malformed JSON returns null after printing the stack trace.
 */
package app.data;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListParser {

    public AppListParser() {
    }

    public static AppListInfo parse(String jsonstr) throws NetWorkError {
        try {
            JsonGet.general(jsonstr);
            JSONObject jsonObj;
            jsonObj = new JSONObject(jsonstr);

            AppListInfo appListInfo = new AppListInfo();

            if (!tool.isStrEmpty(jsonObj.optString("list_data"))) {
                JSONObject jsonObj_boxndData = jsonObj.optJSONObject("list_data");

                // 是否为搜索结果
                int is_search = jsonObj_boxndData.optInt("is_search", 0);
                // Only exactly 1 counts as a search; any other value, including a missing key read
                // as 0, keeps search false.
                if (is_search == 1) {
                    appListInfo.search = true;
                }

                appListInfo.apps = new ArrayList<>();
                // optString on a missing key gives "", so an absent app_list skips the loop and
                // leaves the list empty.
                if (!tool.isStrEmpty(jsonObj_boxndData.optString("app_list"))) {
                    JSONArray jsonArray = jsonObj_boxndData.optJSONArray("app_list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AppListItem app = new AppListItem();
                        JSONObject json = jsonArray.optJSONObject(i);

                        app.uid = json.optInt("field_uid");
                        app.name = json.optString("field_name", "");
                        app.picUrl = json.optString("field_pic", "");
                        app.size = json.optString("app_version_size", "");
                        // Missing numeric fields read as 0.
                        app.downloadCount = json.optInt("field_download_num");

                        appListInfo.apps.add(app);
                    }
                }
            }
            return appListInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
