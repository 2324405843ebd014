package com.torvelio.base.websocket;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Cancellable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * WebSocket connections as Rx streams, one connection per URL. getWebSocketInfo opens the
 * connection and emits its events; send writes to the open connection of that URL.
 *
 * <p>The system property {@value #BASE_URL_PROPERTY} (for example "ws://127.0.0.1:8080/")
 * replaces the scheme, host and port of every address the callers name, keeping path and query,
 * so runs and tests talk to a local stand-in and no named host is called.
 */
public class RxWebSocketUtil {
    public static final String BASE_URL_PROPERTY = "tuba40.ws.base";
    private static final String TAG = "RxWebSocketUtil";
    private static RxWebSocketUtil instance;

    private final OkHttpClient client;
    /**
     * Keyed by the resolved URL and written from OkHttp's callback threads, hence a concurrent
     * map. A later open on the same URL replaces the earlier entry.
     */
    private final Map<String, WebSocket> webSocketMap = new ConcurrentHashMap<>();

    private RxWebSocketUtil() {
        client = new OkHttpClient.Builder()
                .pingInterval(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized RxWebSocketUtil getInstance() {
        if (instance == null) {
            instance = new RxWebSocketUtil();
        }
        return instance;
    }

    /**
     * Connects on subscribe and emits an open event, then one event per message, on the main
     * thread. A close emits a closed event and completes; a failure emits a closed event and then
     * the error (so retryWhen can reconnect). Disposing closes the connection.
     */
    public Observable<WebSocketInfo> getWebSocketInfo(String namedUrl) {
        // Resolved when this method is called, not on each subscribe.
        final String url = resolve(namedUrl);
        return Observable.create(new ObservableOnSubscribe<WebSocketInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<WebSocketInfo> emitter) throws Exception {
                final WebSocket webSocket = client.newWebSocket(new Request.Builder().url(url).build(),
                        new WebSocketListener() {
                            @Override
                            public void onOpen(WebSocket webSocket, Response response) {
                                // Registered only once the connection is open, so a send before
                                // this point opens a second connection of its own.
                                webSocketMap.put(url, webSocket);
                                emitter.onNext(new WebSocketInfo(true, null, null));
                            }

                            @Override
                            public void onMessage(WebSocket webSocket, String text) {
                                emitter.onNext(new WebSocketInfo(true, text, null));
                            }

                            @Override
                            public void onMessage(WebSocket webSocket, ByteString bytes) {
                                emitter.onNext(new WebSocketInfo(true, null, bytes));
                            }

                            @Override
                            public void onClosing(WebSocket webSocket, int code, String reason) {
                                // Answers the peer's close, so onClosed follows and the stream
                                // completes.
                                webSocket.close(1000, null);
                            }

                            @Override
                            public void onClosed(WebSocket webSocket, int code, String reason) {
                                webSocketMap.remove(url);
                                emitter.onNext(new WebSocketInfo(false, null, null));
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                                webSocketMap.remove(url);
                                Log.e(TAG, "onFailure " + url, t);
                                emitter.onNext(new WebSocketInfo(false, null, null));
                                // tryOnError drops the error when the subscriber is already gone,
                                // instead of passing it to RxJava's global handler.
                                emitter.tryOnError(t);
                            }
                        });
                // Runs when the subscriber disposes. It removes the entry first, so send does not
                // pick up a closing socket.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        webSocketMap.remove(url);
                        webSocket.close(1000, "unsubscribe");
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the text on the open connection of the URL; with none open, a connection is made and
     * the text is sent once it is open.
     */
    public void send(String namedUrl, final String msg) {
        final String url = resolve(namedUrl);
        WebSocket webSocket = webSocketMap.get(url);
        if (webSocket != null) {
            webSocket.send(msg);
            return;
        }
        // This connection belongs to no stream. Incoming messages are ignored, and it stays
        // registered for later sends until it closes or fails. If it never opens, the text is not
        // sent and the failure is only logged.
        client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                webSocketMap.put(url, webSocket);
                webSocket.send(msg);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                webSocketMap.remove(url);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                webSocketMap.remove(url);
                Log.e(TAG, "send failed " + url, t);
            }
        });
    }

    /**
     * The address to connect to: the named one, or, with the property set, its path and query
     * on the property's scheme, host and port.
     */
    private static String resolve(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://");
        int slash = start < 0 ? -1 : url.indexOf('/', start + 3);
        String rest = slash < 0 ? "/" : url.substring(slash);
        // The base's trailing slash is dropped because rest starts with one.
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + rest;
    }
}
