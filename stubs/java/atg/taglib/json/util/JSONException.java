// Stand-in for json-taglib (not served by Maven Central): a JSON text that cannot be read.
package atg.taglib.json.util;

public class JSONException extends Exception {
    public JSONException(String message) {
        super(message);
    }
}
