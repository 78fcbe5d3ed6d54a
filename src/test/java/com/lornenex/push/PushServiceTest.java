/*
 * Checks that the push service, started with a uid extra, still holds that uid in its push_dir
 * preferences after the system restarts it with a null intent. For the test, the JVM-wide proxy
 * selector sends every fetch to a dead local port, so the service's poll fails at once.
 */
package com.lornenex.push;

import android.content.Context;
import android.content.Intent;

import com.lornenex.baselib.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The push poller: a sticky service that keeps the logged-in user's id in the push_dir preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PushServiceTest {

    @Test
    public void aRestartWithNoIntentKeepsTheUser() throws Exception {
        ProxySelector before = ProxySelector.getDefault();
        int closed;
        // Binding to port 0 lets the system choose a free port, and closing the socket at once
        // leaves a port where nothing listens, so a connection there is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        ProxySelector.setDefault(new ProxySelector() { // the poll's fetch goes to a closed local port, never out
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closed)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        try {
            ServiceController<PushService> started = Robolectric.buildService(PushService.class,
                    new Intent(BaseApplication.getContext(), PushService.class).putExtra("uid", 9)).create().startCommand(0, 1);
            PushService service = started.get();
            // Polls every 50 ms for up to 100 rounds, about 5 seconds, until the worker sleeps
            // with a timeout, which is taken to mean the first poll failed and is waiting to
            // retry.
            for (int i = 0; i < 100 && service.workerThread.getState() != Thread.State.TIMED_WAITING; i++) Thread.sleep(50);
            assertEquals("the poll has tried and sleeps", Thread.State.TIMED_WAITING, service.workerThread.getState());
            // The platform passes a null intent when it restarts a sticky service, so no uid extra
            // comes with this call.
            service.onStartCommand(null, 0, 2); // the system restarts the sticky service
            assertEquals(9, service.getSharedPreferences("push_dir", Context.MODE_PRIVATE).getInt("uid", -1));
        } finally {
            // Restored in finally, so a failed assertion can't leave later tests' connections
            // pointed at the dead port.
            ProxySelector.setDefault(before);
        }
    }
}
