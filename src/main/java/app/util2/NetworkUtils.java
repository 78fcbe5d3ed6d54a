/*
 * Reports whether the device has an active network that is available, asking the system
 * connectivity service.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null service or no active network gives false rather than an exception.
    if (connectivityManager != null){
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      return (activeNetworkInfo != null && activeNetworkInfo.isAvailable());
    }
    return false;
  }
  
}
