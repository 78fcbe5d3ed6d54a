/*
 * Two-step load contract. Step 1 runs off the UI thread, fills the LoadResult and returns a code.
 * Step 2 then receives that code, the tag and the result on the UI thread.
 */
package app.stateful;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import okhttp3.Response;
import okhttp3.ResponseBody;

public interface LoadListener {

    int onLoadStep1InBackgroundThread(@Nullable ResponseBody body, @Nullable Response response,
                                             @Nullable String header, int tag,
                                             @NonNull LoadResult result) throws Exception;

    void onLoadStep2InUIThread(int resultCode, int tag,
                               @NonNull LoadResult result) throws Exception;

}
