package com.h.appointment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import session.SessionUtil;

/** The server stand-in for A12's tests, logged in as uid 77. */
public class A12Server extends ExternalResource {
    private AppServer server;

    @Override
    protected void before() throws Throwable {
        server = new AppServer(new File("src/test/resources/answers"));
        Method.setServerUrl(server.start());
        SessionUtil.setUid("77");
        Field f = BaseApplication.class.getDeclaredField("context");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /** Answers the next request with {"error":0,"message":"","data":DATA}. */
    public void enqueueData(String data) {
        server.enqueue("{\"error\":0,\"message\":\"\",\"data\":" + data + "}");
    }

    public void enqueue(String json) {
        server.enqueue(json);
    }

    public AppServer.Request takeRequest() throws InterruptedException {
        return server.takeRequest();
    }

    /** Lets the requests on Rx's io threads answer and their results reach the main looper. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
