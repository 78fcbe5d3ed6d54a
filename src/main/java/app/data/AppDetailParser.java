/*
 * Turns a JSON response string into an AppDetailInfo. The string first goes to JsonGet.general,
 * then its "detail_data" object supplies basic fields, a list of screenshot URLs and the version
 * fields. Missing keys fall back to empty strings, "0" or 0. An absent or empty detail_data gives
 * an AppDetailInfo left at its defaults, and malformed JSON gives null after the stack trace is
 * printed.
 */
package app.data;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppDetailParser {
    public static AppDetailInfo parse(String jsonStr) throws NetWorkError {
        try {
            JsonGet.general(jsonStr);
            JSONObject jsonObj;
            jsonObj = new JSONObject(jsonStr);

            AppDetailInfo detail = new AppDetailInfo();
            // optString yields "" for a missing key, so this catches both an absent and an empty
            // detail_data; the returned object then has pics and picUrls not set by this method.
            if(tool.isStrEmpty(jsonObj.optString("detail_data"))) {
                //无详情数据
                return detail;
            }
            // 从detail_data中解析应用信息
            JSONObject jsonObj_detailData = jsonObj.optJSONObject("detail_data");
            // optInt returns 0 when the key is missing or not numeric.
            detail.id = jsonObj_detailData.optInt("field_id");
            detail.uid = jsonObj_detailData.optInt("field_uid");
            detail.name = jsonObj_detailData.optString("field_name", "");
            detail.picUrl = jsonObj_detailData.optString("field_pic", "");
            detail.content = jsonObj_detailData.optString("field_content", "");
            // Download count is kept as text here, defaulting to "0", unlike the int in
            // AppListItem.
            detail.downloadCount = jsonObj_detailData.optString("field_download_num", "0");

            // 解析应用图片列表
            detail.pics = new ArrayList<>();
            detail.picUrls = new ArrayList<>();
            // Same emptiness test as above: a missing pic_list leaves both lists empty rather than
            // null.
            if (!tool.isStrEmpty(jsonObj_detailData.optString("pic_list"))) {
                JSONArray jsonArray = jsonObj_detailData.optJSONArray("pic_list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    detail.picUrls.add(jsonArray.optJSONObject(i).optString("field_pic_url", ""));
                    // A null placeholder per URL keeps pics the same length as picUrls, so index i
                    // in one matches index i in the other.
                    detail.pics.add(null);
                }
            }

            // 解析应用版本信息
            detail.versionAddTime = jsonObj_detailData.optString("app_version_addtime", "");
            detail.versionLanguage = jsonObj_detailData.optString("app_version_language", "");
            detail.versionSize = jsonObj_detailData.optString("app_version_size", "");
            detail.versionName = jsonObj_detailData.optString("app_version_name", "");
            detail.downloadUrl = jsonObj_detailData.optString("app_download_url", "");
            detail.versionPackage = jsonObj_detailData.optString("app_version_package", "");
            // Missing version number reads as 0.
            detail.versionNumber = jsonObj_detailData.optInt("app_version_number");

            return detail;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException.
        return null;
    }
}
