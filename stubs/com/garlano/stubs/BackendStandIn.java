// Stand-in for the app's backend, which can't be had: an HTTP server on loopback (see below).
package com.garlano.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on loopback (JDK only)
 * that answers what service.ApiService sends. It keeps every request it is sent. Its data, the
 * settings that the backend serves, come from {@code backend-data.json} beside this class, read
 * when it starts: {@code config_value}, {@code app_playback_events} and {@code profiles} (the
 * profile sections under each section name). Its answers:
 * <ul>
 * <li>{@code stations}: {@code {}} (the gate before event batches).</li>
 * <li>{@code sync}: computed, {@code burst_changed} = events received so far, plus the config status.</li>
 * <li>{@code report}: computed, {@code received} = entries of this report, plus the config status.</li>
 * <li>{@code config}: the config status: {@code favorites_edit_progress_bar} (the data's config
 * value) and {@code favorite_changed} (computed: whether it differs from the value last told to the
 * caller).</li>
 * <li>any other POST (a profile section): the data's profile sections under the body's
 * {@code section}, plus the config status; 400 without {@code section} and {@code token}, 404 for a
 * section the data lacks.</li>
 * <li>GET {@code app_playback_events}: the data's playback-events settings; 400 without the header
 * {@code X-Type}.</li>
 * </ul>
 * A request it can't read (a body that is not JSON, a sync without {@code groups}, a report without
 * {@code entries}) gets 400 with {@code {"error": ...}}.
 * Run on its own with {@code java com.garlano.stubs.BackendStandIn [port]}.
 */
public final class BackendStandIn {

    /** One request as received. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String body;

        Received(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Received> received = new ArrayList<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private final Map<String, Long> delays = new ConcurrentHashMap<>();
    private final CountDownLatch stopped = new CountDownLatch(1);
    private final JsonObject data;
    private String toldValue;
    private int eventsReceived;

    public BackendStandIn(int port) throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("backend-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = new BackendStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + backend.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        stopped.countDown();
        server.stop(0);
    }

    /** Requests received so far, in order. */
    public synchronized List<Received> received(String path) {
        List<Received> list = new ArrayList<>();
        for (Received r : received) {
            if (r.path.equals(path)) list.add(r);
        }
        return list;
    }

    /** Answers requests to path with this HTTP status from now on (null: answer normally). */
    public void fail(String path, Integer status) {
        if (status == null) failures.remove(path); else failures.put(path, status);
    }

    /** Answers requests to path this many ms late from now on, or when stopped if sooner. */
    public void delay(String path, long millis) {
        delays.put(path, millis);
    }

    public synchronized void setConfigValue(String value) {
        data.addProperty("config_value", value);
    }

    public synchronized void setProfile(String section, JsonObject sections) {
        data.getAsJsonObject("profiles").add(section, sections);
    }

    public synchronized void setPlaybackSettings(JsonObject settings) {
        data.add("app_playback_events", settings);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Integer status = failures.get(path);
        String answer;
        synchronized (this) {
            received.add(new Received(exchange.getRequestMethod(), path, body));
            try {
                answer = status != null ? "{}" : compute(path, body, exchange.getRequestHeaders().getFirst("X-Type"));
            } catch (RuntimeException e) {
                status = e instanceof Refused ? ((Refused) e).status : 400;
                JsonObject error = new JsonObject();
                error.addProperty("error", e instanceof Refused ? e.getMessage() : "unreadable request to " + path);
                answer = error.toString();
            }
        }
        Long delay = delays.get(path);
        if (delay != null) {
            try {
                stopped.await(delay, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status != null ? status : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String compute(String path, String body, String type) {
        JsonObject answer = new JsonObject();
        switch (path) {
            case "stations":
                return "{}";
            case "app_playback_events":
                if (type == null) throw new Refused(400, "X-Type missing");
                return data.get("app_playback_events").toString();
            case "sync":
                int events = 0;
                for (JsonElement group : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("groups")) {
                    events += group.getAsJsonObject().getAsJsonArray("items").size();
                }
                eventsReceived += events;
                answer.addProperty("burst_changed", eventsReceived);
                break;
            case "report":
                JsonArray entries = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("entries");
                answer.addProperty("received", entries.size());
                break;
            case "config":
                break;
            default:
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                if (!request.has("section") || !request.has("token")) throw new Refused(400, "section or token missing");
                JsonElement sections = data.getAsJsonObject("profiles").get(request.get("section").getAsString());
                if (sections == null) throw new Refused(404, "no such section");
                answer = sections.getAsJsonObject().deepCopy();
        }
        String configValue = data.get("config_value").getAsString();
        answer.addProperty("favorites_edit_progress_bar", configValue);
        answer.addProperty("favorite_changed", !configValue.equals(toldValue));
        toldValue = configValue;
        return answer.toString();
    }

    /** A request refused with this HTTP status and message. */
    private static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
