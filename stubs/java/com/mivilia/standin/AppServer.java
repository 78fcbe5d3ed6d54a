// Stand-in for the app's own server, which can't be had: a local HTTP server that answers what a test enqueued, else <answers>/<mod>_<ac>.json.
package com.mivilia.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * start() gives the base URL for Method.setServerUrl (the one server setting, which RetrofitClient
 * reads too) and puts it in the property mivilia.server.url that Method reads when it loads. Each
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
                    } catch (IOException ex) {
                        return pair.substring(e + 1);
                    }
                }
            }
            return null;
        }
    }

    private final File answers;
    private final Deque<int[]> codes = new ArrayDeque<int[]>();
    private final Deque<String> bodies = new ArrayDeque<String>();
    private final LinkedBlockingQueue<Request> requests = new LinkedBlockingQueue<Request>();
    private HttpServer server;

    /** answers: the folder of mod_ac.json files; may be null. */
    public AppServer(File answers) {
        this.answers = answers;
    }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("mivilia.server.url", url);
        return url;
    }

    public void enqueue(String json) {
        enqueue(200, json);
    }

    public synchronized void enqueue(int code, String body) {
        codes.add(new int[]{code});
        bodies.add(body);
    }

    /** The next request that reached the server, waiting up to 10 seconds; null if none came. */
    public Request takeRequest() throws InterruptedException {
        return requests.poll(10, TimeUnit.SECONDS);
    }

    public void shutdown() {
        if (server != null) server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                new String(readAll(exchange.getRequestBody()), "UTF-8"));
        requests.add(request);
        int code = 404;
        String body = "";
        boolean queued = false;
        synchronized (this) {
            if (!codes.isEmpty()) {
                queued = true;
                code = codes.poll()[0];
                body = bodies.poll();
            }
        }
        if (!queued) {
            File file = answerFile(request.query("mod"), request.query("ac"));
            if (file != null) {
                code = 200;
                body = new String(Files.readAllBytes(file.toPath()), "UTF-8");
            }
        }
        byte[] out = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private File answerFile(String mod, String ac) {
        if (answers == null || mod == null) return null;
        for (String name : new String[]{mod + "_" + ac + ".json", mod + ".json"}) {
            File f = new File(answers, name);
            if (f.isFile()) return f;
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }
}
