// Stand-in for json-taglib (not served by Maven Central): a JSON object read with Android's org.json.
package atg.taglib.json.util;

public class JSONObject {
    private final org.json.JSONObject json;

    public JSONObject(String source) throws JSONException {
        try {
            json = new org.json.JSONObject(source);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public String optString(String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }
}
