// Stand-in for the app's own server, which can't be had: okhttp's MockWebServer, answering what a test enqueued, else <answers>/<mod>_<ac>.json.
package com.mivilia.standin;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * start() gives the base URL for Method.setServerUrl (the one server setting, which RetrofitClient
 * reads too) and puts it in the property mivilia.server.url that Method reads when it loads, and
 * in mivilia.gateway.url, which points the card gateway here (unknown there, its orders stay unpaid). Each
 * request is answered with the next enqueued answer, else with the file named after its mod and
 * ac (mod_ac.json, else mod.json) in the answers folder, else 404; every request is kept for
 * takeRequest.
 */
public class AppServer {

    /** One request as it reached the server. */
    public static class Request {
        public final String method;
        public final String path;
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        /** The decoded value of a query parameter; null when it is absent. */
        public String query(String name) {
            int q = path.indexOf('?');
            if (q < 0) return null;
            for (String pair : path.substring(q + 1).split("&")) {
                int e = pair.indexOf('=');
                String key = e < 0 ? pair : pair.substring(0, e);
                if (key.equals(name)) {
                    try {
                        return e < 0 ? "" : URLDecoder.decode(pair.substring(e + 1), "UTF-8");
                    } catch (IllegalArgumentException | IOException ex) {
                        return pair.substring(e + 1);
                    }
                }
            }
            return null;
        }
    }

    private final File answers;
    private final LinkedBlockingQueue<MockResponse> queued = new LinkedBlockingQueue<MockResponse>();
    private final LinkedBlockingQueue<Request> requests = new LinkedBlockingQueue<Request>();
    private final MockWebServer server = new MockWebServer();

    /** answers: the folder of mod_ac.json files; may be null. */
    public AppServer(File answers) {
        this.answers = answers;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                return answer(recorded);
            }
        });
    }

    public String start() throws IOException {
        server.start();
        String url = server.url("/").toString();
        System.setProperty("mivilia.server.url", url);
        System.setProperty("mivilia.gateway.url", url);
        return url;
    }

    public void enqueue(String json) {
        enqueue(200, json);
    }

    public void enqueue(int code, String body) {
        queued.add(new MockResponse().setResponseCode(code).setBody(body));
    }

    /** The next request that reached the server, waiting up to 10 seconds; null if none came. */
    public Request takeRequest() throws InterruptedException {
        return requests.poll(10, TimeUnit.SECONDS);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest recorded) {
        Request request = new Request(recorded.getMethod(), recorded.getPath(), recorded.getBody().readUtf8());
        MockResponse next = queued.poll();
        requests.add(request);
        if (next != null) return next;
        File file = answerFile(request.query("mod"), request.query("ac"));
        if (file == null) return new MockResponse().setResponseCode(404);
        try {
            return new MockResponse().setBody(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    private File answerFile(String mod, String ac) {
        if (answers == null || mod == null) return null;
        for (String name : new String[]{mod + "_" + ac + ".json", mod + ".json"}) {
            File f = new File(answers, name);
            if (f.isFile()) return f;
        }
        return null;
    }
}
