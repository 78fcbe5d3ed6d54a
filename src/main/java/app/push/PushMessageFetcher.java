/*
 * Polls a remote HTTP endpoint for one user's push messages, parses the JSON reply into
 * PushMessage objects and shows notifications for those newer than a remembered id.
 * showNewMessages drives the flow: fetchMessages puts the uid into the request URL, downloadString
 * reads the reply as UTF-8 text, parseMessages turns it into a list, and PushNotifier displays
 * each new entry. No state is kept here, so the caller must store the returned id and pass it back
 * on the next call.
 */
package app.push;

import android.content.Context;

import com.lornenex.push.PushMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageFetcher {

  /**
   * Returns null for null or "null" text, a nonzero error field, a list_data that is not an array,
   * or malformed JSON; an empty list_data array gives an empty list. Array entries that are not
   * objects are skipped, and an entry without a message_info object is still added with only
   * message_id set from the JSON.
   */
  private static List<PushMessage> parseMessages(String listText) {
    if (listText == null || listText == "" || listText.equalsIgnoreCase("null")) {
      return null;
    }

    try {
      JSONObject listObject = new JSONObject(listText);

      if (listObject.optInt("error", 0) != 0) {
        return null;
      }

      List<PushMessage> list = new ArrayList<PushMessage>();

      String adsText = listObject.optString("list_data");
      if (adsText != null && adsText != "" && !adsText.equalsIgnoreCase("null")) {
        final JSONArray dataJsonArray = listObject.optJSONArray("list_data");
        if (dataJsonArray == null) {
          return null;
        }

        for (int j = 0, jlen = dataJsonArray.length(); j < jlen; j++) {
          JSONObject dataJsonObject = dataJsonArray.optJSONObject(j);
          if (dataJsonObject == null) {
            continue;
          }

          PushMessage obj = new PushMessage();
          obj.message_id = dataJsonObject.optInt("message_id");

          String message_infoText = dataJsonObject.optString("message_info");
          if (message_infoText != null && message_infoText != "" && !message_infoText.equalsIgnoreCase("null")) {
            JSONObject message_infoObject = dataJsonObject.optJSONObject("message_info");
            if (message_infoObject != null) {
              obj.n_title = message_infoObject.optString("n_title", "");
              obj.n_content = message_infoObject.optString("n_content", "");

              JSONObject n_extrasObject = message_infoObject.optJSONObject("n_extras");
              if (n_extrasObject != null) {
                obj.action = n_extrasObject.optString("action", "");
                obj.id = n_extrasObject.optInt("id", 0);
                obj.title = n_extrasObject.optString("title", "");
              }
            }
          }

          list.add(obj);

        }
      }

      return list;
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * Returns the highest message_id seen, or the input when the fetch fails or yields nothing. An
   * input of 0 shows nothing and only records the newest id, so earlier messages are not notified
   * on a first run. Example: last id 5 and fetched ids 3, 6, 8 drop 3, notify 6 and 8, and return
   * 8.
   */
  public static int showNewMessages(Context context, int uid, int lastNotificationId){
    List<PushMessage> pushMessages = fetchMessages(uid);
    if(pushMessages != null && pushMessages.size() !=0){
      if (lastNotificationId != 0) {
        // Iterates backwards so each removal leaves the indices still to visit unchanged.
        for (int i=pushMessages.size()-1; i >= 0 ;i--){
          if (pushMessages.get(i).message_id <=  lastNotificationId) {
            pushMessages.remove(i);
          }
        }
      }
      //显示通知栏,
      if (lastNotificationId != 0) {
        for (int i=0; i < pushMessages.size() ;i++){
          PushNotifier.showNotification(context, pushMessages.get(i));
        }
      }
      //存储新的由通知栏最后一条id
      for (int i=0; i < pushMessages.size() ;i++){
        if(pushMessages.get(i).message_id > lastNotificationId){
          lastNotificationId = pushMessages.get(i).message_id;
        }
      }
    }
    return lastNotificationId;
  }


  /**
   * Reads the whole body one byte at a time into a growable buffer and decodes it as UTF-8; a
   * malformed URL or any I/O error is printed and yields null, which parseMessages treats as no
   * messages.
   */
  public static String downloadString(String url) {
    try {
      URL u = new URL(url);
      URLConnection ucon = u.openConnection();
      ucon.setConnectTimeout(1000*60);

      InputStream is = ucon.getInputStream();
      try {
        ByteArrayBuffer baf = new ByteArrayBuffer(50);
        int current = 0;
        while ((current = is.read()) != -1) {
          baf.append((byte) current);
        }

        return EncodingUtils.getString(baf.toByteArray(), "UTF-8");
      } finally {
        is.close();
      }
    } catch (MalformedURLException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }

    return null;
  }

  private static List<PushMessage> fetchMessages(int uid) {
    String url = "https://www.push.example/api.php?mod=club&ac=push_msg_list&uid=%_UID_%&field_uid=0&type=android&no_token=1";
    url = url.replace("%_UID_%", "" + uid);

    List<PushMessage> list = parseMessages(downloadString(url));

    return list;
  }

}
