// Stand-in for the Fenrenia payment gateway (a billing service that cannot be had): the five calls com.fenrenia.payment makes, wallet customers from wallet.json; it answers unpaid, so no capture succeeds.
package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HTTP on 127.0.0.1. Every answer is a JSON object {"data":{...},"message":"..."}; refusals come
 * with a 4xx status and a message. Requests are signed as the module signs them:
 * Base64(hex(HMAC-SHA256(merchant secret, fields))).
 */
public class GatewayServer {
    /** While false (always, unless test code sets it) every capture is refused as unpaid. */
    public static volatile boolean paid = false;

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final JsonObject data;
    private final JsonObject merchant;
    private final Map<String, JsonObject> customers = new LinkedHashMap<>(); // phone -> customer
    private final Map<String, JsonObject> sessions = new HashMap<>();        // id token -> customer
    private final Map<String, JsonObject> captures = new HashMap<>();        // receipt -> capture data
    private final SecureRandom random = new SecureRandom();
    private int seq = 5000;

    private GatewayServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(GatewayServer.class.getResourceAsStream("/gateway/wallet.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        merchant = data.getAsJsonObject("merchant");
        for (JsonElement e : data.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            customers.put(c.get("phone").getAsString(), c);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static GatewayServer start(int port) {
        try {
            GatewayServer gateway = new GatewayServer(port);
            gateway.server.start();
            log("listening on http://127.0.0.1:" + gateway.port() + "/");
            return gateway;
        } catch (IOException e) {
            throw new IllegalStateException("gateway cannot start on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
    }

    private static void log(String msg) {
        System.out.println("[gateway] " + msg);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject req = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        Answer a;
        if (!merchant.get("apiKey").getAsString().equals(ex.getRequestHeaders().getFirst("x-api-key"))
                || !merchant.get("merchantKey").getAsString().equals(ex.getRequestHeaders().getFirst("merchant-api-key"))) {
            a = new Answer(403, null, "Unknown merchant");
        } else if (path.equals("/country/list")) {
            JsonObject d = new JsonObject();
            d.add("country_list", data.getAsJsonArray("countries"));
            a = new Answer(200, d, "ok");
        } else if (path.equals("/api/customer/login")) {
            a = login(req);
        } else if (path.equals("/api/user-details") || path.equals("/api/user/balance-validate") || path.equals("/api/capture-payment")) {
            a = withSession(ex, path, req);
        } else {
            a = new Answer(404, null, "No such call: " + path);
        }
        log(ex.getRequestMethod() + " " + path + " -> " + a.code + " " + a.message);
        JsonObject out = new JsonObject();
        if (a.data != null) out.add("data", a.data);
        out.addProperty("message", a.message);
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(a.code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Answer login(JsonObject req) {
        JsonObject c = customers.get(str(req, "username"));
        if (c == null || !c.get("password").getAsString().equals(str(req, "password"))
                || !c.get("totp").getAsString().equals(str(req, "pass_code"))) {
            return new Answer(401, null, "Wrong phone number, password or code");
        }
        String idToken = token();
        sessions.put(idToken, c);
        JsonObject d = new JsonObject();
        d.addProperty("id_token", idToken);
        d.addProperty("access_token", token());
        d.addProperty("refresh_token", token());
        d.addProperty("customer_id", c.get("customerId").getAsString());
        return new Answer(200, d, "Signed in");
    }

    private Answer withSession(HttpExchange ex, String path, JsonObject req) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject c = auth == null ? null : sessions.get(auth.replaceFirst("^Bearer ", ""));
        if (c == null) return new Answer(401, null, "Please sign in to your wallet again");
        String id = c.get("customerId").getAsString();
        String currency = ex.getRequestHeaders().getFirst("currency");
        if (path.equals("/api/user-details")) {
            if (!checksum(id).equals(ex.getRequestHeaders().getFirst("checksum"))) return badChecksum();
            if (currency == null) currency = c.get("currency").getAsString();
            JsonObject d = new JsonObject();
            d.addProperty("customer_name", c.get("name").getAsString());
            d.addProperty("customer_email", c.get("email").getAsString());
            d.addProperty("customer_phone_number", c.get("phone").getAsString());
            d.addProperty("customer_currency", c.get("currency").getAsString());
            d.addProperty("customer_currency_symbol", c.get("currencySymbol").getAsString());
            d.addProperty("customer_wallet", balance(c, c.get("currency").getAsString()));
            d.addProperty("customer_coins", c.get("coins").getAsInt());
            d.addProperty("poppay_fee", data.get("feePercent").getAsDouble());
            d.addProperty("requested_currency", currency);
            d.addProperty("requested_customer_wallet", balance(c, currency));
            return new Answer(200, d, "ok");
        }
        String amount = str(req, "amount");
        currency = str(req, "currency");
        if (path.equals("/api/user/balance-validate")) {
            if (!checksum(id + currency + amount).equals(str(req, "checksum"))) return badChecksum();
            boolean enough = balance(c, currency) >= new BigDecimal(amount).doubleValue();
            return new Answer(200, status(enough ? "SUCCESS" : "FAILED"), enough ? "Balance is enough" : "Not enough balance in the wallet");
        }
        String receipt = str(req, "receipt"), orderNo = str(req, "order_no");
        if (!checksum(id + amount + currency + receipt + orderNo).equals(str(req, "checksum"))) return badChecksum();
        JsonObject done = captures.get(receipt);
        if (done != null) return new Answer(200, done, "Payment already captured");
        JsonObject d = status(paid ? "SUCCESS" : "FAILED");
        d.addProperty("amount", amount);
        d.addProperty("currency", currency);
        d.addProperty("receipt", receipt);
        d.addProperty("description", "Order " + orderNo);
        d.addProperty("entity", "payment");
        d.addProperty("created_at", LocalDateTime.now().withNano(0).toString());
        if (!paid) return new Answer(200, d, "Payment not captured: the gateway answers unpaid");
        // The wallet pays the amount and the gateway's fee.
        BigDecimal total = new BigDecimal(amount).multiply(BigDecimal.valueOf(100 + data.get("feePercent").getAsDouble()))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        if (balance(c, currency) < total.doubleValue()) {
            d.addProperty("status", "FAILED");
            return new Answer(200, d, "Not enough balance in the wallet");
        }
        c.getAsJsonObject("balances").addProperty(currency, BigDecimal.valueOf(balance(c, currency)).subtract(total).doubleValue());
        d.addProperty("TransactionId", "FT" + (++seq));
        captures.put(receipt, d);
        return new Answer(200, d, "Payment captured");
    }

    private static double balance(JsonObject c, String currency) {
        JsonElement b = c.getAsJsonObject("balances").get(currency);
        return b == null ? 0 : b.getAsDouble();
    }

    private static JsonObject status(String status) {
        JsonObject d = new JsonObject();
        d.addProperty("status", status);
        return d;
    }

    private static Answer badChecksum() {
        return new Answer(400, null, "Checksum does not match");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private String token() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** The module's signature: Base64 of the lower-case hex HMAC-SHA256 of the fields. */
    private String checksum(String fields) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(merchant.get("secretKey").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte x : mac.doFinal(fields.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", x));
            return Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.US_ASCII));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Answer {
        final int code;
        final JsonObject data;
        final String message;

        Answer(int code, JsonObject data, String message) {
            this.code = code;
            this.data = data;
            this.message = message;
        }
    }
}
