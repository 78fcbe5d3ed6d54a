/*
 * Checks two parts of the http layer. The first test pushes hand-built envelopes through
 * ResponseTransformers.handleResponse into an observer that logs which of onSuccess, onEmptyData
 * or onFailure ran. It also checks that the base onFailure shows a toast with the message unless
 * the observer was built with false. The second test starts two MockWebServer instances and
 * switches Method.setServerUrl between calls, checking that each newly created service reaches the
 * server set at that time.
 */
package com.lornenex.baselib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.network.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * With BaseApplication set as the application, RuntimeEnvironment.getApplication returns it as the
 * observers' context.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HttpObserverTest {

    /**
     * Retrofit turns the mod argument into the mod query parameter of bw_api.php.
     */
    interface EchoApi {
        @GET("bw_api.php")
        Observable<BaseResponse<String>> get(@Query("mod") String mod);
    }

    /** Records which callback of the observer a reply ends in. */
    static class Recorder extends HttpObserver<String> {
        /**
         * Holds the callbacks in the order they ran, each as "kind:value".
         */
        final List<String> calls = new ArrayList<>();

        Recorder(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(String data) {
            calls.add("success:" + data);
        }

        @Override
        protected void onEmptyData(String msg) {
            calls.add("empty:" + msg);
        }

        @Override
        protected void onFailure(String msg) {
            calls.add("failure:" + msg);
        }
    }

    /**
     * Builds an envelope by setting its fields directly, with no server involved.
     */
    private static BaseResponse<String> reply(int error, String message, String data) {
        BaseResponse<String> response = new BaseResponse<>();
        response.error = error;
        response.message = message;
        response.data = data;
        return response;
    }

    private static List<String> route(BaseResponse<String> response) {
        Recorder recorder = new Recorder(RuntimeEnvironment.getApplication());
        // Observable.just emits at subscription, so the recorder already holds its calls when this
        // method returns.
        Observable.just(response).compose(ResponseTransformers.<String>handleResponse()).subscribeWith(recorder);
        return recorder.calls;
    }

    @Test
    public void envelopeGoesToSuccessEmptyOrFailureByItsErrorCode() {
        assertEquals("[success:golf]", route(reply(0, "ok", "golf")).toString());
        // Error 0 with null data goes to onEmptyData, which gets the message rather than the data.
        assertEquals("[empty:nothing yet]", route(reply(0, "nothing yet", null)).toString());
        // a server error code is a failure with the server's message, even when data came along
        assertEquals("[failure:token expired]", route(reply(7, "token expired", "golf")).toString());

        // the base onFailure shows the message; built with showMessage false it stays silent
        Observable.just(reply(7, "token expired", null)).compose(ResponseTransformers.<String>handleResponse())
                .subscribeWith(new HttpObserver<String>(RuntimeEnvironment.getApplication(), false) {
                    @Override
                    protected void onSuccess(String data) {
                    }
                });
        // The Recorder overrides onFailure, so the earlier failure showed no toast, and the silent
        // observer shows none either.
        assertNull(ShadowToast.getTextOfLatestToast());
        Observable.just(reply(7, "token expired", null)).compose(ResponseTransformers.<String>handleResponse())
                .subscribeWith(new HttpObserver<String>(RuntimeEnvironment.getApplication()) {
                    @Override
                    protected void onSuccess(String data) {
                    }
                });
        assertEquals("token expired", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestsGoToTheServerOfTheCurrentSetting() throws Exception {
        MockWebServer first = new MockWebServer();
        MockWebServer second = new MockWebServer();
        first.enqueue(new MockResponse().setBody("{\"error\":0,\"message\":\"\",\"data\":\"one\"}"));
        second.enqueue(new MockResponse().setBody("{\"error\":0,\"message\":\"\",\"data\":\"two\"}"));
        // Replies may be queued before start; each server answers its first request with its
        // queued body.
        first.start();
        second.start();
        try {
            Method.setServerUrl(first.url("/").toString());
            // The service is created after setServerUrl, and blockingFirst waits for the reply,
            // whose data is "one" only if the first server answered.
            assertEquals("one", RetrofitClient.getInstance().createService(EchoApi.class).get("a").blockingFirst().data);
            Method.setServerUrl(second.url("/").toString());
            assertEquals("two", RetrofitClient.getInstance().createService(EchoApi.class).get("b").blockingFirst().data);
            // The second server's request must carry the argument of the second call as mod=b.
            assertTrue(second.takeRequest().getPath().startsWith("/bw_api.php?mod=b"));
        } finally {
            // The servers are shut down in finally, so their ports are freed even when an
            // assertion fails.
            first.shutdown();
            second.shutdown();
        }
    }
}
