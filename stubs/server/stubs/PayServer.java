package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the pay server (billing is not rebuilt, see README, "Stand-ins"), on 127.0.0.1.
 * It serves the products and users of stubs/data/pay.json: GET productList/{appid}, POST
 * pay/create_orderid (status 10000 with an order for a known token and product, 1001 for another
 * token) and GET getUserInfo. It never marks anything paid. Each request's headers and query are kept.
 */
public class PayServer implements AutoCloseable {
    public static final String DATA = "stubs/data/pay.json";

    /** One request as received: path, query values and headers (lowercase names). */
    public static class Request {
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();

        Request(HttpExchange exchange) {
            URI uri = exchange.getRequestURI();
            path = uri.getPath();
            if (uri.getRawQuery() != null) {
                for (String pair : uri.getRawQuery().split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        }
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private final JsonObject data;
    private int orders;

    public PayServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to give PayConfig. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        requests.add(request);
        String path = request.path;
        if (path.startsWith("/productList/")) {
            String appId = path.substring("/productList/".length());
            JsonArray products = new JsonArray();
            for (JsonElement product : data.getAsJsonArray("product_list")) {
                if (appId.equals(product.getAsJsonObject().get("appid").getAsString())) {
                    products.add(product);
                }
            }
            JsonObject body = new JsonObject();
            body.add("product_list", products);
            send(exchange, 200, products.size() == 0 ? status(1004, "unknown app", null) : status(10000, "ok", body));
        } else if (path.equals("/pay/create_orderid") && exchange.getRequestMethod().equals("POST")) {
            send(exchange, 200, createOrder(request));
        } else if (path.equals("/getUserInfo")) {
            JsonObject user = user(request.headers.get("token"));
            send(exchange, user == null ? 401 : 200, user == null ? status(1001, "token invalid", null) : user);
        } else {
            send(exchange, 404, status(404, "not found", null));
        }
    }

    private JsonObject createOrder(Request request) {
        if (user(request.headers.get("token")) == null) {
            return status(1001, "token invalid", null);
        }
        String productId = request.query.get("productId");
        String payType = request.query.get("pay_type");
        if (product(productId) == null) {
            return status(1005, "unknown product " + productId, null);
        }
        String orderId = "order-" + (++orders) + "-" + request.query.get("appid") + "-" + productId;
        if ("0".equals(payType)) {
            JsonObject body = status(10000, "ok", null);
            body.addProperty("data", orderId);
            return body;
        }
        if ("1".equals(payType)) {
            JsonObject order = new JsonObject();
            order.addProperty("appid", request.query.get("appid"));
            order.addProperty("packagevalue", "Sign=WXPay");
            order.addProperty("sign", Integer.toHexString(orderId.hashCode()));
            order.addProperty("prepayid", orderId);
            order.addProperty("partnerid", "stub-partner");
            order.addProperty("noncestr", Integer.toHexString(orders));
            order.addProperty("timestamp", System.currentTimeMillis() / 1000);
            return status(10000, "ok", order);
        }
        return status(1003, "unknown pay_type " + payType, null);
    }

    private JsonObject product(String id) {
        for (JsonElement product : data.getAsJsonArray("product_list")) {
            if (product.getAsJsonObject().get("id").getAsString().equals(id)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject user(String token) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("token").getAsString().equals(token)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject status(int status, String msg, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("msg", msg);
        if (data != null) {
            body.add("data", data);
        }
        return body;
    }

    static void send(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
