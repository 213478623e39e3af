// Stand-in for the app's own backend server, which cannot be had: its in-memory store (accounts, binary tree, OTPs, tokens, carts, orders, vouchers, earnings ledger, QR codes), loaded from data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final String[] DAY_FORMATS = {"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "yyyy/MM/dd",
            "d MMM yyyy", "dd MMM yyyy", "MMM d, yyyy", "dd-MMM-yyyy", "d/M/yyyy", "MM/dd/yyyy"};

    final SecureRandom random = new SecureRandom();
    final JsonObject data;
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    final Map<String, String> otps = new HashMap<>();          // purpose|account -> OTP
    final Map<String, String> lastOtps = new HashMap<>();      // account -> last OTP sent
    final Map<String, String> tokens = new HashMap<>();        // access token -> uniqueNo
    final Map<String, String> refreshTokens = new HashMap<>(); // uniqueNo -> refresh token
    final Map<String, JsonObject> pending = new HashMap<>();   // e-mail -> registration waiting for OTPs
    final Map<String, List<JsonObject>> carts = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> ledger = new ArrayList<>();
    final Map<String, JsonObject> gcVouchers = new LinkedHashMap<>();
    final Map<String, JsonObject> pkgVouchers = new LinkedHashMap<>();
    final Map<String, String> qrCodes = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    int seq = 1000;
    int nodeSeq = 1;
    String baseUrl = "";

    Store() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /backend/data.json from the class path", e);
        }
        for (JsonElement e : data.getAsJsonArray("accounts")) addAccount(e.getAsJsonObject().deepCopy());
        for (JsonElement e : data.getAsJsonArray("gcVouchers")) gcVouchers.put(s(e.getAsJsonObject(), "voucherId"), e.getAsJsonObject().deepCopy());
        for (JsonElement e : data.getAsJsonArray("packageVouchers")) pkgVouchers.put(s(e.getAsJsonObject(), "voucherId"), e.getAsJsonObject().deepCopy());
        // long lists built from a few lines, dated back from today so the default ranges find some
        JsonObject earn = data.getAsJsonObject("earnings");
        JsonArray lines = earn.getAsJsonArray("lines");
        for (int r = 0, n = 0; r < i(earn, "repeat"); r++) {
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject();
                JsonObject line = credit(acc(s(earn, "to")), s(l, "type"), acc(s(l, "from")), d(l, "amount") + r, false);
                line.addProperty("creditDate", LocalDateTime.now().withNano(0).minusDays(2L * n++).minusHours(r).format(TS));
            }
        }
        JsonObject ord = data.getAsJsonObject("orders");
        JsonObject by = acc(s(ord, "by"));
        for (int r = 0, n = 0; r < i(ord, "repeat"); r++) {
            for (JsonElement e : ord.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject();
                JsonArray items = new JsonArray();
                double total = 0;
                for (JsonElement it : l.getAsJsonArray("items")) {
                    JsonObject p = product(it.getAsJsonArray().get(0).getAsInt());
                    int qty = it.getAsJsonArray().get(1).getAsInt() + r % 2;
                    double cost = b(l, "gc") ? d(p, "gcValue") : d(p, "memberPrice");
                    items.add(j("productName", s(p, "productName"), "quantity", qty, "currency", b(l, "gc") ? "GC" : currency(by), "unitCost", cost));
                    total += cost * qty;
                }
                JsonObject o = order(by, s(l, "purchaseType"), b(l, "gc") ? "GCV" : "NA", i(l, "shippingType"), items, total,
                        i(l, "shippingType") == 2 ? shipping(i(by, "countryId")) : 0, null);
                o.addProperty("date", LocalDateTime.now().withNano(0).minusDays(6L * n++ + 1).format(TS));
                o.addProperty("paid", true);
            }
        }
    }

    // ---- JSON helpers: a key is looked up exactly, then ignoring case

    static JsonElement get(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e == null) {
            for (Map.Entry<String, JsonElement> m : o.entrySet()) {
                if (m.getKey().equalsIgnoreCase(k)) return m.getValue();
            }
        }
        return e;
    }

    static String s(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = get(o, k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    static double d(JsonObject o, String... keys) {
        String v = s(o, keys);
        try {
            return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static int i(JsonObject o, String... keys) {
        return (int) d(o, keys);
    }

    static boolean b(JsonObject o, String... keys) {
        String v = s(o, keys);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    static JsonObject o(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject j(Object... kv) {
        JsonObject r = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) r.add((String) kv[n], GSON.toJsonTree(kv[n + 1]));
        return r;
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    static String money(double v) {
        return new BigDecimal(String.valueOf(Math.round(v * 100) / 100.0)).stripTrailingZeros().toPlainString();
    }

    static String now() {
        return LocalDateTime.now().withNano(0).format(TS);
    }

    /** A day from the forms the app may send (dd/MM/yyyy, yyyy-MM-dd, with or without a time); null if none fits. */
    static LocalDate day(String v) {
        if (blank(v)) return null;
        v = v.trim();
        if (v.matches("\\d{4}-\\d{2}-\\d{2}T.*")) v = v.substring(0, 10);
        for (String f : DAY_FORMATS) {
            try {
                return LocalDate.parse(v, DateTimeFormatter.ofPattern(f, Locale.ENGLISH));
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    // ---- reference data

    JsonObject find(String list, String key, int id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (i(e.getAsJsonObject(), key) == id) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject country(int id) {
        return find("countries", "countryId", id);
    }

    String currency(JsonObject acc) {
        JsonObject c = acc == null ? null : country(i(acc, "countryId"));
        return c == null ? "SGD" : s(c, "currency");
    }

    double shipping(int countryId) {
        JsonObject c = country(countryId);
        return c == null ? 0 : d(c, "shipping");
    }

    JsonObject pkg(int id) {
        return find("packages", "packageId", id);
    }

    JsonObject product(int id) {
        JsonObject p = find("products", "productId", id);
        return p != null ? p : find("gcProducts", "productId", id);
    }

    String province(int id) {
        JsonObject p = find("provinces", "provinceId", id);
        return p == null ? "" : s(p, "provinceName");
    }

    // ---- accounts and the binary tree

    void addAccount(JsonObject a) {
        a.addProperty("uniqueNo", s(a, "uniqueNo").toUpperCase());
        a.addProperty("nodeId", nodeSeq++);
        accounts.put(s(a, "uniqueNo"), a);
    }

    JsonObject acc(String no) {
        return blank(no) ? null : accounts.get(no.trim().toUpperCase());
    }

    /** A signed-up user (not a tree-only account) by username, e-mail or phone number. */
    JsonObject user(String name) {
        if (blank(name)) return null;
        JsonObject a = acc(name);
        if (a != null && a.has("password")) return a;
        for (JsonObject u : accounts.values()) {
            if (u.has("password") && (name.trim().equalsIgnoreCase(s(u, "email")) || name.trim().equals(s(u, "phoneNo"))
                    || name.trim().equals(s(u, "phoneCode") + s(u, "phoneNo")))) return u;
        }
        return null;
    }

    static String name(JsonObject a) {
        return a == null ? "" : (s(a, "firstName") + " " + (blank(s(a, "lastName")) ? "" : s(a, "lastName"))).trim();
    }

    String imageUrl(JsonObject a) {
        return a != null && images.containsKey(s(a, "uniqueNo")) ? baseUrl + "img/" + s(a, "uniqueNo") + "?v=" + i(a, "imageVersion") : "";
    }

    JsonObject mainOf(JsonObject a) {
        return a != null && a.has("main") ? acc(s(a, "main")) : a;
    }

    /** The user's own account first, then its supplementary accounts. */
    List<JsonObject> accountsOf(JsonObject user) {
        List<JsonObject> r = new ArrayList<>();
        r.add(user);
        for (JsonObject a : accounts.values()) if (s(user, "uniqueNo").equals(s(a, "main"))) r.add(a);
        return r;
    }

    JsonObject child(String no, String side) {
        for (JsonObject a : accounts.values()) {
            if (no.equals(s(a, "upline")) && side.equalsIgnoreCase(s(a, "side"))) return a;
        }
        return null;
    }

    List<JsonObject> subtree(JsonObject root) {
        List<JsonObject> r = new ArrayList<>();
        for (String side : new String[]{"L", "R"}) {
            JsonObject c = child(s(root, "uniqueNo"), side);
            if (c != null) {
                r.add(c);
                r.addAll(subtree(c));
            }
        }
        return r;
    }

    /** True when no is root itself or lies under it. */
    boolean inTree(String root, String no) {
        for (JsonObject a = acc(no); a != null; a = acc(s(a, "upline"))) {
            if (s(a, "uniqueNo").equals(root)) return true;
        }
        return false;
    }

    String newUniqueNo() {
        String no;
        do no = "FR" + (10000 + random.nextInt(90000)); while (accounts.containsKey(no));
        return no;
    }

    // ---- OTPs and tokens

    /** A fresh random 6-digit OTP kept for the purpose under every given account name, logged as the SMS / e-mail stand-in. */
    String newOtp(String purpose, String... names) {
        String otp = String.format("%06d", random.nextInt(1000000));
        for (String n : names) {
            if (blank(n)) continue;
            otps.put(purpose + "|" + n.trim().toLowerCase(), otp);
            lastOtps.put(n.trim().toLowerCase(), otp);
        }
        System.out.println("OTP " + otp + " (" + purpose + ") sent to " + String.join(" / ", names));
        return otp;
    }

    /** True once for the right OTP: it is then removed for all its account names. */
    boolean useOtp(String purpose, String name, String otp) {
        if (blank(name) || blank(otp) || !otp.trim().equals(otps.get(purpose + "|" + name.trim().toLowerCase()))) return false;
        otps.entrySet().removeIf(e -> e.getKey().startsWith(purpose + "|") && e.getValue().equals(otp.trim()));
        return true;
    }

    String code(int len) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        while (b.length() < len) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }

    String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** New access and refresh tokens for the user; the old ones stop working. */
    String[] issueTokens(String no) {
        tokens.values().removeIf(no::equals);
        String t = token(), r = token();
        tokens.put(t, no);
        refreshTokens.put(no, r);
        return new String[]{t, r};
    }

    // ---- orders, ledger

    JsonObject order(JsonObject by, String purchaseType, String voucherType, int shippingType, JsonArray items, double total,
                     double shippingCharges, JsonObject address) {
        int id = ++seq;
        if (address == null) {
            address = j("receiverContactNo", s(by, "phoneCode") == null ? "" : s(by, "phoneCode") + " " + s(by, "phoneNo"),
                    "address1", s(by, "addressLine1"), "address2", s(by, "addressLine2"), "city", s(by, "townCity"),
                    "province", province(i(by, "provinceId")));
        }
        int qty = 0;
        for (JsonElement e : items) qty += i(e.getAsJsonObject(), "quantity");
        JsonObject o = j("orderId", id, "invoiceNo", "INV" + id, "merchantOrderId", id, "orderTokenId", code(12),
                "orderCheckSum", code(32), "by", s(by, "uniqueNo"), "personName", name(by), "purchaseType", purchaseType,
                "vocherType", voucherType, "shippingType", shippingType, "currency", currency(by), "items", items,
                "quantity", qty, "totalProductsPrice", total, "shippingCharges", shippingCharges, "couponDiscountPrice", 0,
                "amount", total + shippingCharges, "paid", false, "date", now(), "addressDetails", address);
        orders.add(o);
        return o;
    }

    JsonObject order(int merchantOrderId) {
        for (JsonObject o : orders) if (i(o, "merchantOrderId") == merchantOrderId) return o;
        return null;
    }

    /** Adds an earnings ledger line and, when asked, the amount to the earning balance. */
    JsonObject credit(JsonObject to, String type, JsonObject from, double amount, boolean addToBalance) {
        JsonObject l = j("uniqueNo", s(to, "uniqueNo"), "memberName", name(from), "profileUrl", imageUrl(from),
                "creditDate", now(), "amount", money(amount), "amountType", type,
                "amountSource", type + " from " + name(from) + " (" + s(from, "uniqueNo") + ")");
        ledger.add(l);
        if (addToBalance) to.addProperty("earningBalance", d(to, "earningBalance") + amount);
        return l;
    }
}
