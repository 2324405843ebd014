/*
 * Stand-in for the app's business server (the one behind api.ApiService and RemoteApiService).
 * That server can't be had here, and rebuilding its ~800 paths would outgrow all their callers,
 * so this is a plain stand-in: okhttp's MockWebServer on 127.0.0.1 that answers every path with
 * the BaseBean envelope {"code":"0000","msg":"...","data":...}. The data comes from the JSON file
 * that the run or test gives for that path (a file <dir>/<path>.json, or data(path, json)), else
 * the envelope carries no data. A test may also give a path another code and msg, or make it fail
 * at the network level. Every request is recorded, so tests can read what the app sent.
 * A test may also make a path the push server's websocket (push(path, messages)): it sends those
 * messages once the app connects and records what the app sends on it.
 * start() points the app at it through the system properties that api.Api and
 * RxWebSocketUtil read.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

public class BackendServer {

    /** The setting that api.Api reads for its base address. */
    public static final String BASE_PROPERTY = "tuba40.api.base";
    /** The setting that RxWebSocketUtil reads for the websocket address. */
    public static final String WS_PROPERTY = "tuba40.ws.base";

    private final MockWebServer server = new MockWebServer();
    private final File dataDir;
    private final Map<String, String> data = new ConcurrentHashMap<>();
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> failing = new ConcurrentHashMap<>();
    private final Map<String, List<String>> pushes = new ConcurrentHashMap<>();
    private final List<Sent> sent = new CopyOnWriteArrayList<>();

    /** What the app sent to one path. */
    public static class Sent {
        public final String path;
        public final String method;
        public final String query;
        public final String body;

        Sent(String path, String method, String query, String body) {
            this.path = path;
            this.method = method;
            this.query = query;
            this.body = body;
        }
    }

    /** @param dataDir folder of <path>.json files with each path's data, or null. */
    public BackendServer(File dataDir) {
        this.dataDir = dataDir;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Starts on 127.0.0.1 and points the app's base address at it; returns that address. */
    public String start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        String base = server.url("/").toString();
        System.setProperty(BASE_PROPERTY, base);
        System.setProperty(WS_PROPERTY, "ws" + base.substring("http".length()));
        return base;
    }

    public void shutdown() throws IOException {
        System.clearProperty(BASE_PROPERTY);
        System.clearProperty(WS_PROPERTY);
        server.shutdown();
    }

    /** Gives a path's data (JSON text). */
    public BackendServer data(String path, String json) {
        data.put(key(path), json);
        return this;
    }

    /** Gives a path a code other than success, with the server's message. */
    public BackendServer code(String path, String code, String msg) {
        codes.put(key(path), new String[]{code, msg});
        return this;
    }

    /** Makes a path fail at the network level (the connection drops). */
    public BackendServer fail(String path) {
        failing.put(key(path), true);
        return this;
    }

    /**
     * Makes a path a websocket that sends these messages once the app connects; each text the app
     * sends on it is recorded as sent to that path (method "WS").
     */
    public BackendServer push(String path, String... messages) {
        pushes.put(key(path), Arrays.asList(messages));
        return this;
    }

    /** Everything the app sent, in order. */
    public List<Sent> sent() {
        return new ArrayList<>(sent);
    }

    /** The last request to a path, or null. */
    public Sent last(String path) {
        String k = key(path);
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).path.equals(k)) {
                return sent.get(i);
            }
        }
        return null;
    }

    private static String key(String path) {
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    private MockResponse answer(RecordedRequest request) {
        String k = key(request.getPath());
        String query = request.getRequestUrl() == null ? null : request.getRequestUrl().query();
        sent.add(new Sent(k, request.getMethod(), query, request.getBody().readUtf8()));
        if (failing.containsKey(k)) {
            return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
        }
        List<String> push = pushes.get(k);
        if (push != null) {
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    for (String message : push) {
                        webSocket.send(message);
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    sent.add(new Sent(k, "WS", null, text));
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    webSocket.close(1000, null);
                }
            });
        }
        String[] code = codes.get(k);
        if (code != null) {
            return json("{\"code\":" + quote(code[0]) + ",\"msg\":" + quote(code[1]) + "}");
        }
        String d = data.get(k);
        if (d == null && dataDir != null) {
            File f = new File(dataDir, k + ".json");
            if (f.isFile()) {
                try {
                    d = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        }
        return json("{\"code\":\"0000\",\"msg\":\"成功\"" + (d == null ? "" : ",\"data\":" + d) + "}");
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(body);
    }

    private static String quote(String s) {
        if (s == null) {
            return "null";
        }
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
