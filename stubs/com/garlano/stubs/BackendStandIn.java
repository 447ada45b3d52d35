// Stand-in for the app's backend, which can't be had: an HTTP server on loopback (see below).
package com.garlano.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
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
 * that answers what service.ApiService sends. It keeps every request it is sent and computes its
 * answers from them:
 * <ul>
 * <li>{@code stations}: {@code {}} (the gate before event batches).</li>
 * <li>{@code sync}: {@code burst_changed} = events received so far, plus the config status.</li>
 * <li>{@code report}: {@code received} = entries of this report, plus the config status.</li>
 * <li>{@code config}: the config status: {@code favorites_edit_progress_bar} (the config value) and
 * {@code favorite_changed} (whether it differs from the value last told to the caller).</li>
 * <li>any other POST (a profile section): the stored profile sections, plus the config status.</li>
 * <li>GET {@code app_playback_events}: the playback-events settings.</li>
 * </ul>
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
    private volatile String configValue = "1";
    private String toldValue;
    private int eventsReceived;
    private JsonObject profile = defaultProfile();

    public BackendStandIn(int port) throws IOException {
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

    /** Answers requests to path this many ms late from now on, or until stopped (null: at once). */
    public void delay(String path, Long millis) {
        if (millis == null) delays.remove(path); else delays.put(path, millis);
    }

    public void setConfigValue(String value) {
        configValue = value;
    }

    public synchronized void setProfile(JsonObject sections) {
        profile = sections;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Integer status = failures.get(path);
        String answer;
        synchronized (this) {
            received.add(new Received(exchange.getRequestMethod(), path, body));
            answer = status != null ? "{}" : compute(path, body);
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

    private String compute(String path, String body) {
        JsonObject answer = new JsonObject();
        switch (path) {
            case "stations":
                return "{}";
            case "app_playback_events":
                answer.addProperty("enabled", true);
                answer.addProperty("interval_millis", 60_000L);
                answer.addProperty("batch_size", 50);
                answer.addProperty("sampling_rate", 1.0);
                answer.addProperty("min_duration", 1_000L);
                answer.addProperty("max_duration", 3_600_000L);
                answer.addProperty("initial_delay", 5_000L);
                answer.addProperty("retry_delay", 30_000L);
                answer.addProperty("timeout", 10_000L);
                answer.addProperty("max_age", 86_400_000L);
                return answer.toString();
            case "sync":
                for (JsonElement group : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("groups")) {
                    eventsReceived += group.getAsJsonObject().getAsJsonArray("items").size();
                }
                answer.addProperty("burst_changed", eventsReceived);
                break;
            case "report":
                JsonArray entries = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("entries");
                answer.addProperty("received", entries.size());
                break;
            case "config":
                break;
            default:
                answer = profile.deepCopy();
        }
        answer.addProperty("favorites_edit_progress_bar", configValue);
        answer.addProperty("favorite_changed", !configValue.equals(toldValue));
        toldValue = configValue;
        return answer.toString();
    }

    private static JsonObject defaultProfile() {
        JsonObject stations = new JsonObject();
        stations.addProperty("favorites_timestamp", true);
        JsonObject cities = new JsonObject();
        cities.addProperty("favorites_timestamp", true);
        cities.addProperty("startup", 100);
        JsonObject profile = new JsonObject();
        profile.add("stations", stations);
        profile.add("cities", cities);
        return profile;
    }
}
