// Stands in for the SDK's service (API_HOST), a sign-in and billing service that can't be had here: a plain
// in-process server on 127.0.0.1 that answers each path of HttpManager with data made from the request.
package com.dordadex.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.stream.Stream;

import okhttp3.OkHttpClient;

/**
 * Replies {"code":0,"message":"ok","data":...}, or code 1 where a sent field is empty, and logs each request.
 */
public class SdkServiceStandIn {

    private static final Set<String> LOGIN_PATHS = Set.of("/sdk/v1/login", "/v1/info", "/sdk/v1/login/tel",
            "/sdk/v1/user", "/sdk/v1/tel/register", "/sdk/v1/login/s/tel", "/sdk/v1/login/s/check",
            "/sdk/v1/login/s", "/sdk/v1/login/d");

    private final List<String> log = new ArrayList<>();
    private final Random random = new Random();
    private HttpServer server;
    private OkHttpClient client;
    private String lastAccount;
    private int guests;
    private boolean realNamed;

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        int port = server.getAddress().getPort();
        client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build())
                .build())).build();
    }

    public void stop() {
        server.stop(0);
        client.dispatcher().executorService().shutdown();
    }

    /**
     * A client that sends every request to this server, path and fields kept.
     */
    public OkHttpClient client() {
        return client;
    }

    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String fields = "GET".equals(method) ? exchange.getRequestURI().getRawQuery()
                : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> sent = new LinkedHashMap<>();
        for (String pair : fields == null || fields.isEmpty() ? new String[0] : fields.split("&")) {
            String[] kv = pair.split("=", 2);
            sent.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        List<String> shown = new ArrayList<>();
        sent.forEach((k, v) -> shown.add(k + "=" + v));
        log.add(method + " " + path + (shown.isEmpty() ? "" : " " + String.join("&", shown)));

        JsonObject reply = new JsonObject();
        String empty = sent.entrySet().stream().filter(e -> e.getValue().isEmpty()).map(Map.Entry::getKey)
                .findFirst().orElse(null);
        if (empty != null) {
            reply.addProperty("code", 1);
            reply.addProperty("message", empty + " is empty");
        } else {
            reply.addProperty("code", 0);
            reply.addProperty("message", "ok");
            reply.add("data", data(path, sent));
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject object(String... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    private JsonElement data(String path, Map<String, String> sent) {
        String fsNumber = sent.get("fs_number");
        if (LOGIN_PATHS.contains(path)) {
            lastAccount = Stream.of("username", "account", "tel", "slug").map(sent::get)
                    .filter(Objects::nonNull).findFirst().orElse(lastAccount);
            return object("account", lastAccount, "access_token", "token-" + lastAccount,
                    "slug", sent.getOrDefault("slug", lastAccount));
        }
        switch (path) {
            case "/sdk/v1/user/account":
                return object("account", "guest" + ++guests, "password", Integer.toString(random.nextInt(1 << 30), 36));
            case "/v1/gift/list":
                JsonArray gifts = new JsonArray();
                for (int id = 1; id <= 2; id++) {
                    JsonObject gift = object("name", "gift package " + id);
                    gift.addProperty("id", id);
                    gifts.add(gift);
                }
                return gifts;
            case "/v1/gift/code":
                return object("code", "GIFT-" + sent.get("id"));
            case "/v1/gift/register/code":
                return object("code", "GIFT-TEL-" + lastAccount);
            case "/v1/pay/alipay":
                JsonArray order = new JsonArray();
                order.add("alipay_sdk=stand-in&out_trade_no=" + fsNumber);
                return order;
            case "/sdk/v1/ali/scan":
            case "/sdk/v1/wx/scan":
                return object("qr_code", "qr:" + path + "?fs_number=" + fsNumber);
            case "/v1/pay/wp":
                return object("prepay_id", "wx" + fsNumber, "prepay_url", "weixin://wxpay/bizpayurl?pr=wx" + fsNumber);
            case "/sdk/v1/indulge":
                JsonObject indulge = new JsonObject();
                indulge.addProperty("status", realNamed ? 1 : 0);
                return indulge;
            case "/v1/real/name":
                realNamed = true;
                return null;
            default:
                return null;
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
