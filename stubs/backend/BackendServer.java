// Stand-in for the app's own backend server, which cannot be had: a small in-memory replacement (JDK HttpServer + Gson) answering POST /<operation> with {"success","message","body"}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import static backend.Store.GSON;
import static backend.Store.a;
import static backend.Store.b;
import static backend.Store.blank;
import static backend.Store.d;
import static backend.Store.day;
import static backend.Store.i;
import static backend.Store.j;
import static backend.Store.money;
import static backend.Store.name;
import static backend.Store.o;
import static backend.Store.s;

public final class BackendServer {
    /** Operations answered without a signed-in user. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("login", "validateLoginOTP", "resendOTP",
            "sendOTP", "forgotPassword", "registerUser", "confirmEmailOTP", "confirmPhoneOTP", "refreshToken",
            "getCountryList", "getProvinceList", "getOfficeList", "getData", "anonymousUserInfo", "getProducts",
            "productInfo", "getShippingType", "nearbyStores", "readQR", "checkingPair", "checkUniqueNo"));
    /** The social links in the order of the update request's Link1..Link4 (SocialLinksSaveClickListener). */
    private static final String[] SOCIAL = {"MailTo", "Facebook", "LinkedIn", "YouTube"};

    private final Store store = new Store();
    private final Map<String, Function<Call, Object>> ops = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });

    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message);
        }
    }

    private static final class Call {
        final JsonObject q;
        final JsonObject user;
        String message = "Success";

        Call(JsonObject q, JsonObject user) {
            this.q = q;
            this.user = user;
        }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        store.baseUrl = "http://127.0.0.1:" + port() + "/";
        register();
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last OTP sent to the account (username, e-mail, phone or voucher id, as the request named it). */
    public String lastOtp(String account) {
        synchronized (store) {
            return account == null ? null : store.lastOtps.get(account.trim().toLowerCase());
        }
    }

    /** The unused OTP of a purpose (login, email, phone, reset, voucher) for the account, or null. */
    public String lastOtp(String account, String purpose) {
        synchronized (store) {
            return account == null ? null : store.otps.get(purpose + "|" + account.trim().toLowerCase());
        }
    }

    /** The username of the signed-up user with this e-mail or phone (what registration sends them), or null. */
    public String username(String emailOrPhone) {
        synchronized (store) {
            JsonObject u = store.user(emailOrPhone);
            return u == null ? null : s(u, "uniqueNo");
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend listening on http://127.0.0.1:" + server.port() + "/");
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String op = path.substring(path.lastIndexOf('/') + 1);
            byte[] out;
            if (path.contains("/img/")) {
                synchronized (store) {
                    out = store.images.get(op);
                }
                if (out == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                out = GSON.toJson(answer(op, ex.getRequestHeaders().getFirst("Authorization"), body)).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String op, String authorization, String body) {
        JsonObject reply = new JsonObject();
        synchronized (store) {
            try {
                Function<Call, Object> f = ops.get(op);
                if (f == null) throw new Fail("unknown operation");
                JsonObject q;
                try {
                    JsonElement e = JsonParser.parseString(blank(body) ? "{}" : body);
                    q = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (JsonParseException e) {
                    throw new Fail("The request is not valid JSON");
                }
                String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
                if (token == null || !store.tokens.containsKey(token)) token = s(q, "accessToken");
                JsonObject user = token == null ? null : store.acc(store.tokens.get(token));
                if (user == null && !PUBLIC.contains(op)) throw new Fail("Please sign in: the access token is missing or expired");
                Call c = new Call(q, user);
                JsonElement result = GSON.toJsonTree(f.apply(c));
                reply.addProperty("success", true);
                reply.addProperty("message", c.message);
                reply.add("body", result);
            } catch (Fail e) {
                reply.addProperty("success", false);
                reply.addProperty("message", e.getMessage());
                reply.add("body", JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.addProperty("success", false);
                reply.addProperty("message", "Server error: " + e);
                reply.add("body", JsonNull.INSTANCE);
            }
        }
        System.out.println("backend " + op + " -> " + reply.get("success") + " " + reply.get("message"));
        return reply;
    }

    private void register() {
        ops.put("login", this::login);
        ops.put("validateLoginOTP", this::validateLoginOTP);
        ops.put("resendOTP", this::resendOTP);
        ops.put("sendOTP", this::sendOTP);
        ops.put("forgotPassword", this::forgotPassword);
        ops.put("registerUser", this::registerUser);
        ops.put("confirmEmailOTP", this::confirmEmailOTP);
        ops.put("confirmPhoneOTP", this::confirmPhoneOTP);
        ops.put("refreshToken", this::refreshToken);
        ops.put("signOut", c -> {
            store.tokens.values().removeIf(s(c.user, "uniqueNo")::equals);
            store.refreshTokens.remove(s(c.user, "uniqueNo"));
            return null;
        });
        ops.put("changePassword", this::changePassword);
        ops.put("getCountryList", c -> store.data.get("countries"));
        ops.put("getProvinceList", c -> byCountry("provinces", i(c.q, "CountryId")));
        ops.put("getOfficeList", c -> byCountry("offices", i(c.q, "CountryId")));
        ops.put("getData", c -> {
            JsonElement list = store.data.getAsJsonObject("dropdowns").get(String.valueOf(s(c.q, "ddtype")));
            if (list == null) throw new Fail("Unknown dropdown type: " + s(c.q, "ddtype"));
            return list;
        });
        ops.put("dashboardDetail", this::dashboard);
        ops.put("anonymousUserInfo", this::dashboard);
        ops.put("getBusinessInfo", this::businessInfo);
        ops.put("getUpgradePackages", this::upgradePackages);
        ops.put("getAllPackages", c -> packages(0));
        ops.put("getAllSubPackages", this::subPackages);
        ops.put("getSupplementaryAccounts", c -> supplementary(store.mainOf(account(c, "UniqueNo"))));
        ops.put("getUserInfo", this::userInfo);
        ops.put("updateProfileImage", this::updateProfileImage);
        ops.put("updatePersonalInfo", this::updatePersonalInfo);
        ops.put("updateContactInfo", this::updateContactInfo);
        ops.put("updateBeneficiaryInfo", this::updateBeneficiaryInfo);
        ops.put("updateSocialMediaInfo", this::updateSocialMediaInfo);
        ops.put("earningReport", this::earningReport);
        ops.put("getGCReport", this::gcReport);
        ops.put("loadGCProducts", this::loadGCProducts);
        ops.put("gcProductInfo", this::gcProductInfo);
        ops.put("purchaseGC", this::purchaseGC);
        ops.put("gcProductOrder", c -> gcOrder(c, false));
        ops.put("gcReferencePurchaseOrder", c -> gcOrder(c, true));
        ops.put("registerProductOrder", c -> productOrder(c, false));
        ops.put("registerReferencePurchaseOrder", c -> productOrder(c, true));
        ops.put("registerPackageOrder", this::supplementaryPackageOrder);
        ops.put("registerPrimaryPackageOrder", this::primaryPackageOrder);
        ops.put("registerUpgradePackageOrder", this::upgradePackageOrder);
        ops.put("updateOrder", this::updateOrder);
        ops.put("checkGCVoucher", this::checkGCVoucher);
        ops.put("getPackageVoucherStatus", this::packageVoucherStatus);
        ops.put("validateOTP", this::validateVoucherOtp);
        ops.put("generateGiftVoucher", this::generateGiftVoucher);
        ops.put("saveQR", c -> {
            String qr = s(c.q, "qrString");
            if (blank(qr)) throw new Fail("Missing field: qrString");
            String code = store.code(8);
            store.qrCodes.put(code, qr);
            return j("qrResponse", code);
        });
        ops.put("readQR", c -> {
            String code = s(c.q, "qrUniqueNumber");
            String qr = blank(code) ? null : store.qrCodes.get(code.trim().toUpperCase());
            if (qr == null) throw new Fail("Invalid QR code");
            return j("qrResponse", qr);
        });
        ops.put("checkingPair", this::checkingPair);
        ops.put("checkUniqueNo", c -> {
            JsonObject a = store.acc(s(c.q, "UniqueNo"));
            if (a == null || !b(a, "member")) throw new Fail("Invalid account number");
            c.message = name(a);
            return null;
        });
        ops.put("genealogyTree", this::genealogyTree);
        ops.put("searchTree", this::searchTree);
        ops.put("getProducts", this::products);
        ops.put("productInfo", this::productInfo);
        ops.put("getCartProducts", c -> cart(account(c, "uniqueNo")));
        ops.put("addToCart", this::addToCart);
        ops.put("addQuantity", this::addQuantity);
        ops.put("removeFromCart", this::removeFromCart);
        ops.put("getProductShippingPrice", this::shippingPrices);
        ops.put("getUserDefaultAddress", this::shippingPrices);
        ops.put("getPackageShippingPrice", this::shippingPrices);
        ops.put("getShippingType", c -> store.data.get("shippingTypes"));
        ops.put("myOrderList", this::myOrderList);
        ops.put("orderDetails", this::orderDetails);
        ops.put("nearbyStores", this::nearbyStores);
    }

    // ---- helpers

    /** The account a request names under one of the keys, else the signed-in user's. */
    private JsonObject account(Call c, String... keys) {
        String no = s(c.q, keys);
        if (blank(no)) {
            if (c.user == null) throw new Fail("Missing field: " + keys[0]);
            return c.user;
        }
        JsonObject a = store.acc(no);
        if (a == null) throw new Fail("Unknown account number: " + no);
        return a;
    }

    /** As account(), but it must be the signed-in user's own or supplementary account. */
    private JsonObject own(Call c, String... keys) {
        JsonObject a = account(c, keys);
        if (store.mainOf(a) != c.user) throw new Fail("The account " + s(a, "uniqueNo") + " is not yours");
        return a;
    }

    private JsonArray byCountry(String list, int countryId) {
        JsonArray r = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray(list)) {
            if (i(e.getAsJsonObject(), "countryId") == countryId) r.add(e);
        }
        return r;
    }

    private static <T> List<T> page(List<T> all, JsonObject q) {
        int skip = Math.max(0, i(q, "skipCount")), limit = i(q, "limit") > 0 ? i(q, "limit") : 10;
        return skip >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(skip, Math.min(all.size(), skip + limit)));
    }

    private static String side(String relation) {
        String r = blank(relation) ? "" : relation.trim().substring(0, 1).toUpperCase();
        if (!r.equals("L") && !r.equals("R")) throw new Fail("The side must be L or R");
        return r;
    }

    private JsonObject info(JsonObject a) {
        return j("memberName", a == null ? "" : name(a), "profileImageURL", store.imageUrl(a),
                "accountNumber", a == null ? "" : s(a, "uniqueNo"));
    }

    private JsonObject packageJson(JsonObject p) {
        return j("packageId", i(p, "packageId"), "packageName", s(p, "packageName"), "packageImageURL", s(p, "packageImageURL"),
                "packageBannerURL", s(p, "packageBannerURL"), "finalPackage", b(p, "finalPackage"), "code", s(p, "code"));
    }

    private JsonArray packages(int above) {
        JsonArray r = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("packages")) {
            if (i(e.getAsJsonObject(), "packageId") > above) r.add(packageJson(e.getAsJsonObject()));
        }
        return r;
    }

    private JsonArray supplementary(JsonObject main) {
        JsonArray r = new JsonArray();
        for (JsonObject a : store.accountsOf(main)) {
            JsonObject p = store.pkg(i(a, "packageId"));
            r.add(j("packageImageURL", p == null ? "" : s(p, "packageImageURL"), "packageName", p == null ? "" : s(p, "packageName"),
                    "packageId", i(a, "packageId"), "supplymentryName", name(a), "supplymentryProfileImageURL", store.imageUrl(a),
                    "supplymentryUniqueNo", s(a, "uniqueNo"), "accountType", a.has("main") ? "Supplementary" : "Primary"));
        }
        return r;
    }

    private JsonObject shippingAddress(JsonObject a) {
        JsonObject p = store.mainOf(a);
        JsonObject country = store.country(i(p, "shippingCountryId") > 0 ? i(p, "shippingCountryId") : i(p, "countryId"));
        return j("adressLine1", s(p, "addressLine1"), "addressLine2", s(p, "addressLine2"), "countryId", i(country, "countryId"),
                "countryName", s(country, "countryName"), "email", s(p, "email"), "firstName", s(p, "firstName"),
                "identityNumber", s(p, "identityNumber"), "identityType", i(p, "identityType"), "lastName", s(p, "lastName"),
                "package", s(a, "packageId"), "personName", name(p), "phoneNo", s(p, "phoneNo"), "phoneNoCountryCode", s(p, "phoneCode"),
                "postalCode", s(p, "postalCode"), "province", store.province(i(p, "provinceId")), "provinceId", i(p, "provinceId"),
                "receiverContactNo", s(p, "phoneCode") + " " + s(p, "phoneNo"), "town_City", s(p, "townCity"), "uniqueNo", s(a, "uniqueNo"));
    }

    // ---- sign-in, registration, passwords

    private JsonObject signedUpUser(String username) {
        if (blank(username)) throw new Fail("Missing field: UserName");
        JsonObject a = store.acc(username);
        if (a == null || !a.has("password")) throw new Fail("Unknown user: " + username);
        return a;
    }

    /** The signed-up user the request names, when the request's password is theirs. */
    private JsonObject withPassword(Call c) {
        JsonObject a = signedUpUser(s(c.q, "UserName"));
        if (!s(a, "password").equals(s(c.q, "Password"))) throw new Fail("Invalid username or password");
        return a;
    }

    private Object login(Call c) {
        JsonObject a = withPassword(c);
        store.newOtp("login", s(c.q, "UserName"), s(a, "uniqueNo"));
        c.message = "An OTP was sent to your registered e-mail and phone";
        return null;
    }

    private Object validateLoginOTP(Call c) {
        JsonObject a = withPassword(c);
        if (!store.useOtp("login", s(c.q, "UserName"), s(c.q, "OTP"))) throw new Fail("Wrong or used OTP");
        String[] t = store.issueTokens(s(a, "uniqueNo"));
        return j("firstName", s(a, "firstName"), "lastName", s(a, "lastName"), "token", t[0], "refresh_token", t[1],
                "profileURL", store.imageUrl(a), "phoneNo", s(a, "phoneNo"), "userId", i(a, "nodeId"), "email", s(a, "email"),
                "accesstoken", t[0], "isFrontrowMember", b(a, "member"), "isDownTime", false, "supportEmail", "support@example.com",
                "currency", store.currency(a), "userUniqueId", s(a, "uniqueNo"), "locked", false, "countryId", i(a, "countryId"),
                "phoneCode", s(a, "phoneCode"), "wrongPasswordCount", 0, "isReRegistrationDone", true);
    }

    private Object resendOTP(Call c) {
        String u = s(c.q, "UserName");
        if (!blank(u)) {
            JsonObject a = signedUpUser(u);
            if (s(c.q, "Password") != null && !s(a, "password").equals(s(c.q, "Password"))) throw new Fail("Invalid username or password");
            store.newOtp("login", u, s(a, "uniqueNo"));
        } else {
            String email = s(c.q, "Email"), phone = s(c.q, "PhoneNo");
            JsonObject reg = null;
            for (JsonObject r : store.pending.values()) {
                if (!blank(email) && email.trim().equalsIgnoreCase(s(r, "Email"))
                        || blank(email) && !blank(phone) && phone.trim().equals(s(r, "PhoneNo"))) reg = r;
            }
            if (reg == null) throw new Fail("No registration is waiting for this e-mail or phone");
            if (!blank(email)) store.newOtp("email", email);
            else store.newOtp("phone", phone, s(c.q, "PhoneCountryCode") + phone);
        }
        c.message = "OTP sent";
        return null;
    }

    private Object sendOTP(Call c) {
        String email = s(c.q, "Email");
        JsonObject u = store.user(email);
        if (u == null) throw new Fail("Invalid e-mail");
        store.newOtp("reset", email, s(u, "uniqueNo"));
        c.message = "OTP sent to " + email;
        return null;
    }

    private static void checkPassword(String p) {
        if (blank(p) || p.length() < 6 || p.length() > 16) throw new Fail("The password must have 6 to 16 characters");
    }

    private Object forgotPassword(Call c) {
        String email = s(c.q, "Email"), np = s(c.q, "NewPassword"), again = s(c.q, "RenterNewPassword");
        JsonObject u = store.user(email);
        if (u == null) throw new Fail("Unknown user");
        checkPassword(np);
        if (again != null && !again.equals(np)) throw new Fail("The passwords do not match");
        if (!store.useOtp("reset", email, s(c.q, "OTP"))) throw new Fail("Wrong or used OTP");
        u.addProperty("password", np);
        c.message = "Password changed";
        return null;
    }

    private Object changePassword(Call c) {
        String u = s(c.q, "UserName");
        if (!blank(u) && store.user(u) != c.user) throw new Fail("The username is not the signed-in user");
        if (!s(c.user, "password").equals(s(c.q, "OldPassword"))) throw new Fail("The old password is wrong");
        checkPassword(s(c.q, "NewPassword"));
        c.user.addProperty("password", s(c.q, "NewPassword"));
        c.message = "Password changed";
        return null;
    }

    private Object registerUser(Call c) {
        for (String k : new String[]{"FirstName", "LastName", "Email", "Password", "PhoneNo", "PhoneCountryCode"}) {
            if (blank(s(c.q, k))) throw new Fail("Missing field: " + k);
        }
        String email = s(c.q, "Email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Invalid e-mail");
        checkPassword(s(c.q, "Password"));
        if (s(c.q, "ConfirmPassword") != null && !s(c.q, "ConfirmPassword").equals(s(c.q, "Password"))) throw new Fail("The passwords do not match");
        if (store.country(i(c.q, "CountryId")) == null) throw new Fail("Missing field: CountryId");
        if (store.user(email) != null) throw new Fail("This e-mail is already registered");
        if (store.user(s(c.q, "PhoneNo")) != null) throw new Fail("This phone number is already registered");
        JsonObject reg = c.q.deepCopy();
        store.pending.put(email.toLowerCase(), reg);
        store.newOtp("email", email);
        c.message = "An OTP was sent to " + email;
        return null;
    }

    private JsonObject pending(Call c) {
        JsonObject reg = blank(s(c.q, "Email")) ? null : store.pending.get(s(c.q, "Email").trim().toLowerCase());
        if (reg == null) throw new Fail("No registration is waiting for this e-mail");
        return reg;
    }

    private Object confirmEmailOTP(Call c) {
        JsonObject reg = pending(c);
        if (!store.useOtp("email", s(reg, "Email"), s(c.q, "EmailOTP"))) throw new Fail("Wrong or used OTP");
        reg.addProperty("emailConfirmed", true);
        store.newOtp("phone", s(reg, "PhoneNo"), s(reg, "PhoneCountryCode") + s(reg, "PhoneNo"));
        c.message = "E-mail confirmed. An OTP was sent to your phone";
        return null;
    }

    private Object confirmPhoneOTP(Call c) {
        JsonObject reg = pending(c);
        if (!b(reg, "emailConfirmed")) throw new Fail("Confirm the e-mail OTP first");
        if (!store.useOtp("phone", s(reg, "PhoneNo"), s(c.q, "PhoneOTP"))) throw new Fail("Wrong or used OTP");
        store.pending.remove(s(reg, "Email").trim().toLowerCase());
        String no = store.newUniqueNo();
        LocalDate dob = day(s(reg, "DOB"));
        store.addAccount(j("uniqueNo", no, "password", s(reg, "Password"), "firstName", s(reg, "FirstName"), "lastName", s(reg, "LastName"),
                "email", s(reg, "Email").trim(), "phoneCode", s(reg, "PhoneCountryCode").replace("+", ""), "phoneNo", s(reg, "PhoneNo"),
                "dob", dob == null ? "" : dob.toString(), "sex", blank(s(reg, "Gender")) ? "O" : s(reg, "Gender"),
                "countryId", i(reg, "CountryId"), "member", false, "gcBalance", 0, "earningBalance", 0, "joined", Store.now(),
                "addressLine1", s(reg, "Address"), "shippingCountryId", i(reg, "CountryId")));
        c.message = "Registration complete. Your username is " + no;
        return j("userName", no);
    }

    private Object refreshToken(Call c) {
        JsonObject a = store.acc(s(c.q, "username"));
        String r = s(c.q, "refershToken");
        if (a == null || blank(r) || !r.equals(store.refreshTokens.get(s(a, "uniqueNo")))) throw new Fail("Invalid refresh token");
        String[] t = store.issueTokens(s(a, "uniqueNo"));
        return j("token", t[0], "accesstoken", t[0], "refresh_token", t[1]);
    }

    // ---- profile

    private Object userInfo(Call c) {
        JsonObject a = account(c, "UniqueNo"), p = store.mainOf(a);
        JsonObject identity = null;
        for (JsonElement e : store.data.getAsJsonObject("dropdowns").getAsJsonArray("IdnetityType")) {
            if (i(e.getAsJsonObject(), "id") == i(p, "identityType")) identity = e.getAsJsonObject();
        }
        JsonObject country = store.country(i(p, "shippingCountryId") > 0 ? i(p, "shippingCountryId") : i(p, "countryId"));
        JsonObject r = new JsonObject();
        r.add("basicInfo", j("civilStatusID", i(p, "civilStatusId"), "countryId", i(p, "countryId"), "displayName", name(p),
                "firstName", s(p, "firstName"), "lastName", s(p, "lastName"), "middleName", "", "sex", blank(s(p, "sex")) ? "O" : s(p, "sex"),
                "spouseName", s(p, "spouseName"), "identityNumber", s(p, "identityNumber"), "identityName", identity == null ? "" : s(identity, "value"),
                "identityType", s(p, "identityType"), "dateOfJoin", s(a, "joined"), "membership", b(a, "member"), "uniqueNo", s(a, "uniqueNo"),
                "personName", name(p), "dob", blank(s(p, "dob")) ? "" : s(p, "dob"), "referenceURL", store.baseUrl + "ref/" + s(a, "uniqueNo")));
        r.add("contactInfo", j("adressLine1", s(p, "addressLine1"), "addressLine2", s(p, "addressLine2"), "town_City", s(p, "townCity"),
                "province", store.province(i(p, "provinceId")), "provinceID", i(p, "provinceId"), "shippingCountryID", i(country, "countryId"),
                "countryName", s(country, "countryName"), "phoneNo", s(p, "phoneCode") + " " + s(p, "phoneNo"), "email", s(p, "email"),
                "postalCode", s(p, "postalCode")));
        r.add("beneficiaryInfo", j("beneficiaryName", s(p, "beneficiaryName"), "beneficiaryAge", i(p, "beneficiaryAge"),
                "beneficiaryRelationShip", i(p, "beneficiaryRelation")));
        r.add("lstFamilyMembersInfo", new JsonArray());
        JsonArray social = new JsonArray();
        JsonArray links = a(p, "links");
        for (int n = 0; n < SOCIAL.length; n++) {
            social.add(j("uniqueNo", s(p, "uniqueNo"), "name", SOCIAL[n], "link", n < links.size() ? links.get(n).getAsString() : ""));
        }
        r.add("lstSocialMediaInfo", social);
        JsonArray supp = new JsonArray();
        for (JsonObject x : store.accountsOf(p)) {
            supp.add(j("supplymentryUniqueNo", s(x, "uniqueNo"), "supplymentryName", name(x), "supplymentryProfileImageURL", store.imageUrl(x)));
        }
        r.add("lstsupplementaryInfo", supp);
        r.add("relationShipMaster", store.data.getAsJsonObject("dropdowns").get("HumanRelation"));
        r.add("civilStatus", store.data.getAsJsonObject("dropdowns").get("CivilStatus"));
        JsonArray countries = new JsonArray(), provinces = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("countries")) {
            countries.add(j("id", i(e.getAsJsonObject(), "countryId"), "value", s(e.getAsJsonObject(), "countryName")));
        }
        for (JsonElement e : store.data.getAsJsonArray("provinces")) {
            JsonObject x = e.getAsJsonObject();
            provinces.add(j("baseId", i(x, "countryId"), "value", s(x, "provinceName"), "id", i(x, "provinceId")));
        }
        r.add("countryMaster", countries);
        r.add("provinceMaster", provinces);
        return r;
    }

    private Object updateProfileImage(Call c) {
        JsonObject in = o(c.q, "profileImageBOL");
        JsonObject a = own(new Call(in, c.user), "UniqueNo");
        String data = s(in, "base64string");
        if (blank(data)) throw new Fail("Missing field: base64string");
        try {
            byte[] image = Base64.getMimeDecoder().decode(data.replaceFirst("^data:[^,]*,", ""));
            if (image.length == 0) throw new IllegalArgumentException();
            store.images.put(s(a, "uniqueNo"), image);
        } catch (IllegalArgumentException e) {
            throw new Fail("The image is not valid base64");
        }
        a.addProperty("imageVersion", i(a, "imageVersion") + 1);
        c.message = "Profile picture updated";
        return j("profileURL", store.imageUrl(a));
    }

    /** The person whose details an update request names (the main account behind a supplementary one). */
    private JsonObject person(Call c, JsonObject in) {
        own(new Call(in, c.user), "UniqueNo");
        return c.user;
    }

    private Object updatePersonalInfo(Call c) {
        JsonObject in = o(c.q, "personalInfo"), p = person(c, in);
        LocalDate dob = day(s(in, "DOB"));
        if (dob == null) throw new Fail("Missing or invalid field: DOB");
        String sex = blank(s(in, "Sex")) ? "" : s(in, "Sex").trim().substring(0, 1).toUpperCase();
        if (!"MFO".contains(sex) || sex.isEmpty()) throw new Fail("Missing or invalid field: Sex");
        p.addProperty("dob", dob.toString());
        p.addProperty("sex", sex);
        p.addProperty("civilStatusId", i(in, "CivilStatusID"));
        p.addProperty("spouseName", i(in, "CivilStatusID") == 2 ? s(in, "SpouseName") : "");
        c.message = "Personal details updated";
        return null;
    }

    private Object updateContactInfo(Call c) {
        JsonObject in = o(c.q, "personalInfo"), p = person(c, in);
        if (blank(s(in, "AdressLine1"))) throw new Fail("Missing field: AdressLine1");
        String province = s(in, "Province");
        int provinceId = 0;
        for (JsonElement e : store.data.getAsJsonArray("provinces")) {
            JsonObject x = e.getAsJsonObject();
            if (!blank(province) && (province.trim().equals(s(x, "provinceId")) || province.trim().equalsIgnoreCase(s(x, "provinceName")))) {
                provinceId = i(x, "provinceId");
            }
        }
        p.addProperty("addressLine1", s(in, "AdressLine1"));
        p.addProperty("addressLine2", s(in, "AddressLine2"));
        p.addProperty("townCity", s(in, "Town_City"));
        p.addProperty("postalCode", s(in, "PostalCode"));
        p.addProperty("provinceId", provinceId);
        if (store.country(i(in, "ShippingCountryID")) != null) p.addProperty("shippingCountryId", i(in, "ShippingCountryID"));
        c.message = "Contact details updated";
        return null;
    }

    private Object updateBeneficiaryInfo(Call c) {
        JsonObject in = o(c.q, "beneficiaryInfo"), p = person(c, in);
        if (blank(s(in, "BeneficiaryName"))) throw new Fail("Missing field: BeneficiaryName");
        p.addProperty("beneficiaryName", s(in, "BeneficiaryName"));
        p.addProperty("beneficiaryAge", i(in, "BeneficiaryAge"));
        p.addProperty("beneficiaryRelation", i(in, "BeneficiaryRelationShip"));
        c.message = "Beneficiary updated";
        return null;
    }

    private Object updateSocialMediaInfo(Call c) {
        JsonObject in = o(c.q, "socialMediaInfo"), p = person(c, in);
        JsonArray links = new JsonArray();
        for (int n = 1; n <= 4; n++) links.add(blank(s(in, "Link" + n)) ? "" : s(in, "Link" + n).trim());
        p.add("links", links);
        c.message = "Social media links updated";
        return null;
    }

    // ---- business, packages, tree

    private Object businessInfo(Call c) {
        JsonObject a = account(c, "UniqueNo"), main = store.mainOf(a);
        JsonObject r = j("accountNo", null, "memberName", name(a), "profileImageURL", store.imageUrl(a),
                "gcBalance", d(a, "gcBalance"), "earningBalance", d(a, "earningBalance"));
        JsonObject p = store.pkg(i(a, "packageId"));
        r.add("currentMemberShipType", j("packageBannerURL", p == null ? "" : s(p, "packageBannerURL"),
                "package", p == null ? "" : s(p, "packageName"), "finalPackage", p != null && b(p, "finalPackage")));
        if (!b(a, "member")) return r;
        String no = s(a, "uniqueNo");
        r.addProperty("accountNo", no);
        r.add("referrorInfo", info(store.acc(s(a, "referredBy"))));
        r.add("uplineInfo", info(store.acc(s(a, "upline"))));
        r.add("lstsupplementaryInfo", supplementary(main));
        for (String side : new String[]{"L", "R"}) {
            JsonObject top = store.child(no, side);
            List<JsonObject> team = new ArrayList<>();
            if (top != null) {
                team.add(top);
                team.addAll(store.subtree(top));
            }
            long active = team.stream().filter(x -> i(x, "packageId") >= 2).count();
            r.addProperty(side.equals("L") ? "leftChildrenCount" : "rightChildrenCount", team.size());
            r.addProperty(side.equals("L") ? "leftActiveChildrenCount" : "rightActiveChildrenCount", active);
        }
        int accounts = store.accountsOf(main).size();
        r.addProperty("totalAccounts", accounts);
        r.addProperty("accountEligibilityAccount", Math.max(0, 3 - accounts));
        return r;
    }

    private Object upgradePackages(Call c) {
        JsonObject a = account(c, "UniqueId", "UniqueNo");
        if (!b(a, "member")) throw new Fail("No data: the account is not a member yet");
        JsonArray r = packages(i(a, "packageId"));
        if (r.size() == 0) throw new Fail("No data: the account has the highest package");
        return r;
    }

    private Object subPackages(Call c) {
        JsonArray r = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("subPackages")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            if (i(c.q, "SelectedPackage") != 0 && i(x, "packageId") != i(c.q, "SelectedPackage")) continue;
            JsonObject country = store.country(i(c.q, "CountryID"));
            x.addProperty("currency", country == null ? store.currency(c.user) : s(country, "currency"));
            x.addProperty("packageName", s(store.pkg(i(x, "packageId")), "packageName"));
            r.add(x);
        }
        return r;
    }

    private JsonObject node(JsonObject a, int parentId, boolean master) {
        JsonObject p = store.pkg(i(a, "packageId"));
        String no = s(a, "uniqueNo");
        boolean left = store.child(no, "L") == null, right = store.child(no, "R") == null;
        return j("packageCode", p == null ? null : s(p, "code"), "parentId", parentId, "childId", i(a, "nodeId"), "email", s(a, "email"),
                "package", p == null ? "" : s(p, "packageName"), "relationType", "L".equals(s(a, "side")) ? "left" : "right",
                "availableNode", left && right ? "B" : left ? "L" : right ? "R" : "N", "childName", name(a),
                "referredBy", name(store.acc(s(a, "referredBy"))), "memShipDate", s(a, "joined"),
                "packageImageURL", p == null ? "" : s(p, "packageImageURL"), "refAccNo", s(a, "referredBy"),
                "relationCount", store.subtree(a).size(), "masterNode", master ? 1 : 0, "acountNo", no);
    }

    private void addNodes(JsonArray out, JsonObject a, int parentId, int depth, int levels) {
        out.add(node(a, parentId, depth == 0));
        if (depth >= levels) return;
        for (String side : new String[]{"L", "R"}) {
            JsonObject c = store.child(s(a, "uniqueNo"), side);
            if (c != null) addNodes(out, c, i(a, "nodeId"), depth + 1, levels);
            else out.add(j("parentId", i(a, "nodeId"), "childId", -999, "relationType", side.equals("L") ? "left" : "right"));
        }
    }

    private Object genealogyTree(Call c) {
        JsonObject root = account(c, "UniqueNo");
        if (!b(root, "member")) throw new Fail("The account is not a member yet");
        String by = s(c.q, "RequestedBy");
        if (!blank(by) && store.acc(by) != null && !store.inTree(s(store.acc(by), "uniqueNo"), s(root, "uniqueNo"))) {
            throw new Fail("This account is not in your team");
        }
        int n = i(c.q, "showCount");
        int levels = n <= 0 ? 3 : n <= 6 ? n : 31 - Integer.numberOfLeadingZeros(n + 1);
        JsonArray out = new JsonArray();
        JsonObject up = store.acc(s(root, "upline"));
        addNodes(out, root, up == null ? 0 : i(up, "nodeId"), 0, levels);
        return out;
    }

    private Object searchTree(Call c) {
        JsonObject root = account(c, "UniqueNo", "RequestedBy");
        String text = s(c.q, "searchText");
        if (blank(text) || text.trim().length() < 3) throw new Fail("Enter at least 3 characters");
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> team = new ArrayList<>();
        team.add(root);
        team.addAll(store.subtree(root));
        for (JsonObject a : team) {
            String t = text.trim().toLowerCase();
            if (name(a).toLowerCase().contains(t) || s(a, "uniqueNo").toLowerCase().contains(t)) found.add(a);
        }
        JsonArray out = new JsonArray();
        for (JsonObject a : page(found, c.q)) {
            JsonObject up = store.acc(s(a, "upline"));
            out.add(node(a, up == null ? 0 : i(up, "nodeId"), false));
        }
        return out;
    }

    private Object checkingPair(Call c) {
        String side = checkPlace(s(c.q, "DRUniqueNo"), s(c.q, "UplineUniqueNo"), s(c.q, "Relation"));
        c.message = "The " + side + " side of " + s(c.q, "UplineUniqueNo").trim().toUpperCase() + " is free";
        return null;
    }

    // ---- earnings, GC

    private Object earningReport(Call c) {
        List<String> nos = new ArrayList<>();
        for (JsonElement e : a(c.q, "UniqueNo")) nos.add(e.getAsString().trim().toUpperCase());
        if (nos.isEmpty()) for (JsonObject x : store.accountsOf(store.mainOf(c.user))) nos.add(s(x, "uniqueNo"));
        LocalDate from = day(s(c.q, "dateFrom")), to = day(s(c.q, "dateTo"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : store.ledger) {
            if (!nos.contains(s(l, "uniqueNo"))) continue;
            JsonObject filter = null;
            for (JsonElement f : a(c.q, "lstFilters")) {
                JsonObject x = f.getAsJsonObject();
                if (s(l, "amountType").equalsIgnoreCase(s(x, "filterType")) && (!x.has("isSelected") || b(x, "isSelected"))) filter = x;
            }
            if (filter == null) continue;
            LocalDate lo = from != null ? from : day(s(filter, "FromDate")), hi = to != null ? to : day(s(filter, "ToDate"));
            LocalDate on = day(s(l, "creditDate"));
            if (lo != null && on.isBefore(lo) || hi != null && on.isAfter(hi)) continue;
            rows.add(l);
        }
        rows.sort(Comparator.comparing((JsonObject l) -> s(l, "creditDate")).reversed());
        return page(rows, c.q);
    }

    private Object gcReport(Call c) {
        JsonObject a = account(c, "UniqueNo");
        LocalDate from = day(s(c.q, "FromDate")), to = day(s(c.q, "ToDate"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : store.gcVouchers.values()) {
            LocalDate on = day(s(v, "sharedOn"));
            if (!s(a, "uniqueNo").equals(s(v, "owner")) || from != null && on.isBefore(from) || to != null && on.isAfter(to)) continue;
            rows.add(v);
        }
        // GC spent on purchases: a row each, named after the order's invoice
        for (JsonObject o : store.orders) {
            LocalDate on = day(s(o, "date"));
            if (d(o, "gcPaid") <= 0 || !s(a, "uniqueNo").equals(s(o, "by")) || from != null && on.isBefore(from) || to != null && on.isAfter(to)) continue;
            rows.add(j("voucherId", s(o, "invoiceNo"), "value", d(o, "gcPaid"), "sharedOn", s(o, "date"), "sharetoName", "GC purchase"));
        }
        rows.sort(Comparator.comparing((JsonObject v) -> s(v, "sharedOn")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject v : rows) {
            out.add(j("sno", out.size() + 1, "shareToNumber", s(v, "phoneNo"), "gcPoints", i(v, "value"), "sharedOn", s(v, "sharedOn"),
                    "voucherUsed", !v.has("owner") ? null : b(v, "used") ? "Yes" : "No", "sharedToEmail", s(v, "sharedEmail"), "voucherUsedOn", s(v, "usedOn"),
                    "sharedToName", s(v, "sharetoName"), "voucherId", s(v, "voucherId")));
        }
        return out;
    }

    private JsonObject gcProduct(int id) {
        JsonObject p = store.find("gcProducts", "productId", id);
        if (p == null) throw new Fail("Unknown GC product: " + id);
        return p;
    }

    private Object loadGCProducts(Call c) {
        JsonObject a = account(c, "UniqueNo");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("gcProducts")) {
            JsonObject p = e.getAsJsonObject();
            list.add(j("actualPrice", i(p, "price"), "categoryId", i(p, "categoryId"), "countryId", i(a, "countryId"), "gcValue", i(p, "gcValue"),
                    "inStockAvailability", i(p, "quantity") > 0 ? 1 : 0, "longDescription", s(p, "longDescription"), "memberDiscountPercent", 0,
                    "memberPrice", i(p, "price"), "price", d(p, "price"), "productId", i(p, "productId"), "productImageURL", "",
                    "productName", s(p, "productName"), "promotionDiscountPercent", 0, "promotionPrice", i(p, "price"),
                    "quantity", i(p, "quantity"), "ratingAverage", Math.round(d(p, "ratingAverage")), "shortDescription", s(p, "shortDescription")));
        }
        return j("gcBalance", d(a, "gcBalance"), "shopProductDetailsBOL", list);
    }

    private Object gcProductInfo(Call c) {
        JsonObject p = b(c.q, "IsTypeGC") ? gcProduct(i(c.q, "ProductId")) : store.find("products", "productId", i(c.q, "ProductId"));
        if (p == null) throw new Fail("Unknown product: " + i(c.q, "ProductId"));
        JsonArray r = new JsonArray();
        r.add(j("categoryId", i(p, "categoryId"), "countryId", i(c.q, "CountryId") > 0 ? i(c.q, "CountryId") : i(c.user, "countryId"),
                "gcValue", d(p, "gcValue"), "inStockAvailability", i(p, "quantity") > 0 ? 1 : 0, "longDescription", s(p, "longDescription"),
                "memberDiscountPercent", 0, "productId", i(p, "productId"), "productImageURL", "", "productName", s(p, "productName"),
                "promotionDiscountPercent", 0, "quantity", i(p, "quantity"), "ratingAverage", d(p, "ratingAverage"),
                "shortDescription", s(p, "shortDescription")));
        return r;
    }

    private Object purchaseGC(Call c) {
        String pin = s(c.q, "SecurityPIN");
        if (blank(pin)) throw new Fail("Missing field: SecurityPIN");
        if (!pin.trim().equals(s(c.user, "pin"))) throw new Fail("Wrong security PIN");
        JsonObject a = own(c, "SupplementaryUniqueNo", "UniqueNo");
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonElement e : a(c.q, "GCCart")) {
            JsonObject it = e.getAsJsonObject(), p = gcProduct(i(it, "productId"));
            int qty = i(it, "gcQuantity");
            if (qty <= 0) throw new Fail("The quantity must be at least 1");
            items.add(j("productName", s(p, "productName"), "quantity", qty, "currency", "GC", "unitCost", d(p, "gcValue")));
            total += d(p, "gcValue") * qty;
        }
        if (items.size() == 0) throw new Fail("Missing field: GCCart");
        int method = i(c.q, "DeliveryMethod") == 0 || i(c.q, "DeliveryMethod") == 3 ? 3 : 2;
        double charge = total + (method == 2 ? d(c.q, "DeliveryCharge") : 0);
        if (d(a, "gcBalance") < charge) throw new Fail("Insufficient GC balance: " + money(d(a, "gcBalance")) + " GC available");
        a.addProperty("gcBalance", d(a, "gcBalance") - charge);
        JsonObject o = store.order(a, "gc", "GC", method, items, total, method == 2 ? d(c.q, "DeliveryCharge") : 0, null);
        o.addProperty("amount", charge);
        o.addProperty("gcPaid", charge);
        o.addProperty("paid", true);
        c.message = "GC purchase done, invoice " + s(o, "invoiceNo");
        return j("invoiceNo", s(o, "invoiceNo"), "gcBalance", d(a, "gcBalance"));
    }

    private Object generateGiftVoucher(Call c) {
        JsonObject a = own(c, "UniqueNo");
        double value = d(c.q, "GcValue");
        if (value <= 0) throw new Fail("Missing field: GcValue");
        if (value > d(a, "gcBalance")) throw new Fail("Insufficient GC balance: " + money(d(a, "gcBalance")) + " GC available");
        a.addProperty("gcBalance", d(a, "gcBalance") - value);
        String id = "GCV" + store.code(13);
        store.gcVouchers.put(id, j("voucherId", id, "value", value, "owner", s(a, "uniqueNo"), "countryId", i(a, "countryId"), "sharedOn", Store.now()));
        c.message = "Gift voucher " + id + " made";
        return j("voucherId", id, "voucherValue", value);
    }

    // ---- vouchers

    /** An unused voucher of the account's country (package vouchers only when allowed), checked but not yet used. */
    private JsonObject voucher(String code, JsonObject a, boolean packageToo) {
        String id = code.trim().toUpperCase();
        JsonObject v = packageToo && store.pkgVouchers.containsKey(id) ? store.pkgVouchers.get(id) : store.gcVouchers.get(id);
        if (v == null) throw new Fail("Invalid voucher code");
        if (b(v, "used")) throw new Fail("This voucher was already used");
        if (i(v, "countryId") != i(store.mainOf(a), "countryId")) throw new Fail("Different country voucher used, please use same country voucher.");
        return v;
    }

    private Object checkGCVoucher(Call c) {
        String id = s(c.q, "VoucherId");
        if (blank(id)) throw new Fail("Missing field: VoucherId");
        JsonObject v = voucher(id, c.user, false);
        if (i(c.q, "CountryId") > 0 && i(c.q, "CountryId") != i(v, "countryId")) throw new Fail("Different country voucher used, please use same country voucher.");
        store.newOtp("voucher", s(v, "voucherId"), s(c.user, "uniqueNo"));
        c.message = "An OTP was sent to your registered e-mail and phone";
        return j("voucherStatus", "Active", "voucherPackage", 0, "sharedByUniqueNo", s(v, "owner"), "sharedEmail", s(v, "sharedEmail"),
                "voucherValue", d(v, "value"), "isProductDelivered", "No", "sharetoName", s(v, "sharetoName"), "phoneNo", s(v, "phoneNo"));
    }

    private Object packageVoucherStatus(Call c) {
        String id = s(c.q, "VoucherId");
        if (blank(id) || !store.pkgVouchers.containsKey(id.trim().toUpperCase())) throw new Fail("Invalid voucher code");
        JsonObject a = blank(s(c.q, "UniqueId")) ? c.user : account(c, "UniqueId");
        JsonObject v = voucher(id, a, true);
        store.newOtp("voucher", s(v, "voucherId"), s(c.user, "uniqueNo"));
        int selected = i(c.q, "PackageSelected");
        c.message = selected != 0 && selected != i(v, "packageId")
                ? "This voucher is for the " + s(store.pkg(i(v, "packageId")), "packageName") + " package"
                : "An OTP was sent to your registered e-mail and phone";
        return j("shippingCountryId", i(v, "shippingCountryId"), "shippingMethod", i(v, "shippingMethod"),
                "shippingProvinceId", i(v, "shippingProvinceId"), "voucherPackage", i(v, "packageId"), "voucherValue", d(v, "value"),
                "phoneNo", s(v, "phoneNo"), "sharedEmail", s(v, "sharedEmail"), "sharetoName", s(v, "sharetoName"),
                "voucherStatus", "Active", "isProductDelivered", "No");
    }

    private Object validateVoucherOtp(Call c) {
        String id = s(c.q, "VoucherId");
        if (!store.useOtp("voucher", id, s(c.q, "OTP"))) throw new Fail("Wrong or used OTP");
        JsonObject v = store.gcVouchers.get(String.valueOf(id).trim().toUpperCase());
        if (v != null) v.addProperty("otpFor", s(c.user, "uniqueNo")); // a GC voucher pays only after its OTP
        c.message = "OTP verified";
        return null;
    }

    // ---- shop, cart

    private double price(JsonObject p, JsonObject a) {
        return a != null && b(store.mainOf(a), "member") ? d(p, "memberPrice") : d(p, "nonMemberPrice");
    }

    private JsonObject shopProduct(int id) {
        JsonObject p = store.find("products", "productId", id);
        if (p == null) throw new Fail("Unknown product: " + id);
        return p;
    }

    private Object products(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            list.add(j("productName", s(p, "productName"), "shortDescription", s(p, "shortDescription"), "productId", i(p, "productId"),
                    "price", price(p, c.user), "productImageURL", ""));
        }
        return j("produtDetails", list, "total", list.size());
    }

    private Object productInfo(Call c) {
        JsonObject p = shopProduct(i(c.q, "ProductId"));
        JsonArray r = new JsonArray();
        r.add(j("productId", i(p, "productId"), "productImageURL", "", "productName", s(p, "productName"),
                "shortDescription", s(p, "shortDescription"), "longDescription", s(p, "longDescription"), "promotionDiscountPercent", 0,
                "quantity", i(p, "quantity"), "categoryId", i(p, "categoryId"), "ratingAverage", d(p, "ratingAverage"),
                "nonMemberPrice", d(p, "nonMemberPrice"), "nonMemberDiscountPercent", 0, "memberPrice", d(p, "memberPrice"),
                "memberDiscountPercent", Math.round(100 - 100 * d(p, "memberPrice") / d(p, "nonMemberPrice")),
                "inStockAvailability", i(p, "quantity") > 0 ? 1 : 0, "countryId", i(c.q, "CountryId")));
        return r;
    }

    private Object dashboard(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            list.add(j("productId", i(p, "productId"), "name", s(p, "productName"), "imageURL", "", "ratingAverage", d(p, "ratingAverage"),
                    "shortDescription", s(p, "shortDescription"), "longDescription", s(p, "longDescription"), "inActive", false,
                    "inStockAvailability", i(p, "quantity") > 0 ? 1 : 0));
        }
        return j("lstPackages", packages(0), "lstProducts", list, "lstHomeBannerContent", store.data.get("banners"),
                "lstBelieversContent", store.data.get("believers"));
    }

    private List<JsonObject> lines(JsonObject a) {
        return store.carts.computeIfAbsent(s(a, "uniqueNo"), k -> new ArrayList<>());
    }

    private JsonObject cart(JsonObject a) {
        JsonArray list = new JsonArray();
        double total = 0;
        for (JsonObject l : lines(a)) {
            JsonObject p = shopProduct(i(l, "productId"));
            double price = price(p, a);
            list.add(j("personCartId", i(l, "personCartId"), "productName", s(p, "productName"), "quantity", i(l, "quantity"),
                    "price", price, "finalTotalPrice", price * i(l, "quantity"), "currency", store.currency(a), "productId", i(p, "productId"),
                    "personId", i(a, "nodeId"), "actualPrice", d(p, "nonMemberPrice"), "gcValue", 0, "productImageURL", "", "personName", name(a)));
            total += price * i(l, "quantity");
        }
        return j("cartList", list, "cartCount", list.size(), "cartTotalPrice", total);
    }

    private Object addToCart(Call c) {
        JsonArray in = a(c.q, "lstprofileCartBOL");
        if (in.size() == 0) throw new Fail("Missing field: lstprofileCartBOL");
        JsonObject a = null;
        for (JsonElement e : in) {
            JsonObject it = e.getAsJsonObject();
            a = own(new Call(it, c.user), "UserUniqueId");
            JsonObject p = shopProduct(i(it, "ProductId"));
            int qty = i(it, "Quantity");
            if (qty <= 0) throw new Fail("The quantity must be at least 1");
            if (i(p, "quantity") <= 0) throw new Fail(s(p, "productName") + " is out of stock");
            JsonObject line = null;
            for (JsonObject l : lines(a)) if (i(l, "productId") == i(p, "productId")) line = l;
            if (line == null) lines(a).add(j("personCartId", ++store.seq, "productId", i(p, "productId"), "quantity", qty));
            else line.addProperty("quantity", i(line, "quantity") + qty);
        }
        c.message = "Added to cart";
        return cart(a);
    }

    /** The cart line with this id among the signed-in user's accounts, with its account. */
    private Object[] line(Call c, int id) {
        for (JsonObject a : store.accountsOf(c.user)) {
            for (JsonObject l : lines(a)) if (i(l, "personCartId") == id) return new Object[]{a, l};
        }
        throw new Fail("Unknown cart line: " + id);
    }

    private Object addQuantity(Call c) {
        JsonObject a = null;
        for (JsonElement e : a(c.q, "lstprofileCartBOL")) {
            JsonObject it = e.getAsJsonObject();
            Object[] found = line(c, i(it, "PersonCartId"));
            a = (JsonObject) found[0];
            if (i(it, "Quantity") <= 0) lines(a).remove(found[1]);
            else ((JsonObject) found[1]).addProperty("quantity", i(it, "Quantity"));
        }
        if (a == null) throw new Fail("Missing field: lstprofileCartBOL");
        c.message = "Cart updated";
        return cart(a);
    }

    private Object removeFromCart(Call c) {
        Object[] found = line(c, i(c.q, "PersonCartId"));
        lines((JsonObject) found[0]).remove(found[1]);
        c.message = "Removed from cart";
        return cart((JsonObject) found[0]);
    }

    private Object shippingPrices(Call c) {
        JsonObject a = account(c, "UniqueNo");
        JsonObject address = shippingAddress(a);
        int country = i(c.q, "CountryId") > 0 ? i(c.q, "CountryId") : i(address, "countryId");
        JsonArray r = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("shippingTypes")) {
            JsonObject t = e.getAsJsonObject();
            r.add(j("shippingAdress", address, "shippingMethodId", i(t, "shippingMethodId"), "shippingName", s(t, "shippingName"),
                    "shippingPrice", i(t, "shippingMethodId") == 2 ? store.shipping(country) : 0));
        }
        return r;
    }

    // ---- orders

    private JsonObject address(JsonObject in, JsonObject a) {
        if (blank(s(in, "AddressLine1"))) return null;
        return j("receiverContactNo", s(in, "MobileNumber") == null ? s(store.mainOf(a), "phoneCode") + " " + s(store.mainOf(a), "phoneNo") : s(in, "MobileNumber"),
                "address1", s(in, "AddressLine1"), "address2", s(in, "AddressLine2"), "city", s(in, "Town_City"), "province", store.province(i(in, "ProvinceId")));
    }

    private double shippingOf(JsonObject master, JsonObject a) {
        if (i(master, "ShippingMethodType") != 2) return 0;
        return store.shipping(i(master, "ShippingCountryId") > 0 ? i(master, "ShippingCountryId") : i(store.mainOf(a), "countryId"));
    }

    /**
     * Applies a checked voucher and balance to a new order, then marks it paid when nothing is left to pay.
     * balanceKey is gcBalance or earningBalance (the wallet) of the paying account.
     */
    private Object settle(JsonObject o, JsonObject voucher, JsonObject payer, String balanceKey, double fromBalance) {
        double due = d(o, "amount"), discount = 0;
        if (voucher != null) {
            discount = Math.min(d(voucher, "value"), due);
            voucher.addProperty("used", true);
            voucher.addProperty("usedOn", Store.now());
            voucher.addProperty("usedBy", s(payer, "uniqueNo"));
            o.addProperty("vocherType", store.pkgVouchers.containsValue(voucher) ? "PV" : "GCV");
            o.addProperty("couponDiscountPrice", discount);
            o.addProperty("amount", due -= discount);
        }
        double applied = Math.min(fromBalance, due);
        if (applied > 0) payer.addProperty(balanceKey, d(payer, balanceKey) - applied);
        o.addProperty("due", due - applied);
        if (due - applied <= 0) pay(o);
        return j("referenceUniqueNo", s(o, "referral"), "merchantOrderId", i(o, "merchantOrderId"), "orderTokenId", s(o, "orderTokenId"),
                "orderCheckSum", s(o, "orderCheckSum"), "currency", s(o, "currency"), "amount", money(due - applied),
                "isCouponApplied", discount > 0, "isWalletApplied", applied > 0, "success", 1, "invoiceNo", s(o, "invoiceNo"));
    }

    private double balanceAsked(double asked, JsonObject payer, String key, String what) {
        if (asked < 0) throw new Fail("Invalid " + what + " amount");
        if (asked > d(payer, key)) throw new Fail("Insufficient " + what + " balance: " + money(d(payer, key)) + " available");
        return asked;
    }

    private JsonObject referral(Call c) {
        String ref = s(c.q, "ReferenceNoUniqueNo");
        JsonObject r = store.acc(ref);
        if (r == null || !b(r, "member")) throw new Fail("Invalid referral account number");
        return r;
    }

    private Object gcOrder(Call c, boolean byReference) {
        JsonObject cd = o(c.q, "cartDetails"), m = o(cd, "cartMasterObj");
        JsonObject a = byReference ? own(c, "NonLoginSessionCode") : own(c, "PurchaseUniqueNo", "UniqueNo");
        JsonObject ref = byReference ? referral(c) : null;
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonElement e : a(cd, "cartList")) {
            JsonObject it = e.getAsJsonObject(), p = gcProduct(i(it, "ProductID"));
            if (i(it, "Quantity") <= 0) throw new Fail("The quantity must be at least 1");
            items.add(j("productName", s(p, "productName"), "quantity", i(it, "Quantity"), "currency", "GC", "unitCost", d(p, "gcValue")));
            total += d(p, "gcValue") * i(it, "Quantity");
        }
        if (items.size() == 0) throw new Fail("The cart is empty");
        JsonObject v = null;
        if (b(m, "GCCouponApplied")) {
            if (blank(s(m, "CouponCode"))) throw new Fail("Missing field: CouponCode");
            v = voucher(s(m, "CouponCode"), a, false);
            if (!s(c.user, "uniqueNo").equals(s(v, "otpFor"))) throw new Fail("Verify the voucher with its OTP first");
        }
        double gc = b(m, "UseGCBalenceApplied") ? balanceAsked(d(m, "GCBalence"), a, "gcBalance", "GC") : 0;
        JsonObject o = store.order(a, "gc", "GC", i(m, "ShippingMethodType") == 2 ? 2 : 3, items, total, shippingOf(m, a), address(o(c.q, "addressDetails"), a));
        if (ref != null) o.addProperty("referral", s(ref, "uniqueNo"));
        return settle(o, v, a, "gcBalance", gc);
    }

    private Object productOrder(Call c, boolean byReference) {
        JsonObject cd = o(c.q, "cartDetails"), m = o(cd, "cartMasterObj");
        JsonObject a = byReference ? own(c, "NonLoginSessionCode") : own(c, "PurchaseUniqueNo", "UniqueNo");
        JsonObject ref = byReference ? referral(c) : null;
        JsonArray items = new JsonArray();
        List<Integer> cartIds = new ArrayList<>();
        double total = 0;
        for (JsonElement e : a(cd, "cartList")) {
            JsonObject it = e.getAsJsonObject(), p = shopProduct(i(it, "ProductID"));
            if (i(it, "Quantity") <= 0) throw new Fail("The quantity must be at least 1");
            items.add(j("productName", s(p, "productName"), "quantity", i(it, "Quantity"), "currency", store.currency(a), "unitCost", price(p, a)));
            total += price(p, a) * i(it, "Quantity");
            cartIds.add(i(it, "PersonCartId"));
        }
        if (items.size() == 0) throw new Fail("The cart is empty");
        JsonObject v = blank(s(m, "CouponCode")) ? null : voucher(s(m, "CouponCode"), a, false);
        double wallet = balanceAsked(d(m, "WalletAmount"), a, "earningBalance", "wallet");
        JsonObject o = store.order(a, "product", "NA", i(m, "ShippingMethodType") == 2 ? 2 : 3, items, total, shippingOf(m, a), address(o(c.q, "addressDetails"), a));
        o.addProperty("referral", ref != null ? s(ref, "uniqueNo") : s(a, "referredBy"));
        lines(a).removeIf(l -> cartIds.contains(i(l, "personCartId")));
        return settle(o, v, a, "earningBalance", wallet);
    }

    /** A package order for an account; effect says what its payment does (member, supp or upgrade). */
    private Object packageOrder(Call c, JsonObject a, JsonObject cart, JsonObject effect) {
        JsonObject sp = store.find("subPackages", "subPackageId", i(cart, "SubPackageID"));
        if (sp == null) throw new Fail("Unknown sub-package: " + i(cart, "SubPackageID"));
        JsonObject v = blank(s(cart, "CouponCode")) ? null : voucher(s(cart, "CouponCode"), a, true);
        if (v != null && store.pkgVouchers.containsValue(v) && i(v, "packageId") != i(sp, "packageId")) {
            throw new Fail("This voucher is for the " + s(store.pkg(i(v, "packageId")), "packageName") + " package");
        }
        double wallet = balanceAsked(d(cart, "WalletAmount"), a, "earningBalance", "wallet");
        int qty = Math.max(1, i(cart, "Quantity"));
        JsonArray items = new JsonArray();
        items.add(j("productName", s(sp, "subPackageName"), "quantity", qty, "currency", store.currency(a), "unitCost", d(sp, "price")));
        // a package voucher naming a delivery province and country covers the shipping too
        boolean shippingCovered = v != null && i(v, "shippingMethod") == 2 && i(v, "shippingProvinceId") != 0 && i(v, "shippingCountryId") != 0;
        JsonObject o = store.order(a, "package", "NA", i(cart, "ShippingMethodType") == 2 ? 2 : 3, items, d(sp, "price") * qty,
                shippingCovered ? 0 : shippingOf(cart, a), address(o(c.q, "addressDetails"), a));
        effect.addProperty("packageId", i(sp, "packageId"));
        o.add("effect", effect);
        o.addProperty("referral", s(effect, "referredBy"));
        return settle(o, v, a, "earningBalance", wallet);
    }

    /** Checks a free side (L/R) under an upline in the referrer's team; gives "left" or "right". */
    private String checkPlace(String referrer, String upline, String relation) {
        JsonObject dr = store.acc(referrer), up = store.acc(upline);
        if (dr == null || !b(dr, "member")) throw new Fail("Invalid referrer account number");
        if (up == null || !b(up, "member")) throw new Fail("Invalid upline account number");
        if (!store.inTree(s(dr, "uniqueNo"), s(up, "uniqueNo"))) throw new Fail("The upline is not in the referrer's team");
        String side = side(relation).equals("L") ? "left" : "right";
        if (store.child(s(up, "uniqueNo"), side(relation)) != null) {
            throw new Fail("The " + side + " side of " + s(up, "uniqueNo") + " is already taken");
        }
        return side;
    }

    private Object primaryPackageOrder(Call c) {
        if (b(c.user, "member")) throw new Fail("You are already a member");
        JsonObject info = o(c.q, "newUserAsMemberInfo");
        checkPlace(s(info, "ReferredBy"), s(info, "ParentUniqueNo"), s(info, "RelationType"));
        JsonObject effect = j("kind", "member", "upline", s(info, "ParentUniqueNo").trim().toUpperCase(), "side", side(s(info, "RelationType")),
                "referredBy", s(info, "ReferredBy").trim().toUpperCase(), "info", info);
        return packageOrder(c, c.user, o(c.q, "cartDetails"), effect);
    }

    private Object supplementaryPackageOrder(Call c) {
        JsonObject info = o(c.q, "suppUserInfo");
        JsonObject main = store.mainOf(own(new Call(info, c.user), "MainAccountUniqueNo"));
        if (!b(main, "member")) throw new Fail("Only members can add supplementary accounts");
        if (store.accountsOf(main).size() >= 3) throw new Fail("You already have the most accounts (3)");
        String ref = blank(s(info, "ReferredBy")) ? s(main, "uniqueNo") : s(info, "ReferredBy");
        checkPlace(ref, s(info, "ParentUniqueNo"), s(info, "RelationType"));
        JsonObject effect = j("kind", "supp", "main", s(main, "uniqueNo"), "upline", s(info, "ParentUniqueNo").trim().toUpperCase(),
                "side", side(s(info, "RelationType")), "referredBy", ref.trim().toUpperCase());
        return packageOrder(c, main, o(c.q, "cartDetails"), effect);
    }

    private Object upgradePackageOrder(Call c) {
        JsonObject a = own(c, "UniqueNo");
        if (!b(a, "member")) throw new Fail("The account is not a member yet");
        JsonObject sp = store.find("subPackages", "subPackageId", i(o(c.q, "cartDetails"), "SubPackageID"));
        if (sp != null && i(sp, "packageId") <= i(a, "packageId")) throw new Fail("Choose a package above your current one");
        return packageOrder(c, a, o(c.q, "cartDetails"), j("kind", "upgrade", "account", s(a, "uniqueNo"), "referredBy", s(a, "referredBy")));
    }

    /** Marks the order paid and does what the payment buys. */
    private void pay(JsonObject o) {
        if (b(o, "paid")) return;
        JsonObject buyer = store.acc(s(o, "by")), e = o(o, "effect"), ref = store.acc(s(o, "referral"));
        String kind = s(e, "kind");
        if ("supp".equals(kind) && store.accountsOf(buyer).size() >= 3) throw new Fail("You already have the most accounts (3)");
        if (("supp".equals(kind) || "member".equals(kind)) && store.child(s(e, "upline"), s(e, "side")) != null) {
            throw new Fail("That side of " + s(e, "upline") + " was taken meanwhile; the order stays unpaid");
        }
        o.addProperty("paid", true);
        o.addProperty("due", 0);
        if (kind == null) {
            if (ref != null && "product".equals(s(o, "purchaseType"))) {
                store.credit(ref, "Product Sales Commission", buyer, d(o, "totalProductsPrice") * 0.05, true);
            }
            return;
        }
        JsonObject member = buyer;
        if (kind.equals("member")) {
            JsonObject info = o(e, "info");
            buyer.addProperty("member", true);
            if (!blank(s(info, "IdentityNumber"))) buyer.addProperty("identityNumber", s(info, "IdentityNumber"));
            if (i(info, "IdentityType") > 0) buyer.addProperty("identityType", i(info, "IdentityType"));
            if (!blank(s(info, "AddressLine1"))) buyer.addProperty("addressLine1", s(info, "AddressLine1"));
            if (!blank(s(info, "BeneficiaryName"))) buyer.addProperty("beneficiaryName", s(info, "BeneficiaryName"));
        } else if (kind.equals("supp")) {
            member = j("uniqueNo", store.newUniqueNo(), "main", s(e, "main"), "firstName", s(buyer, "firstName"),
                    "lastName", s(buyer, "lastName") + " " + (store.accountsOf(buyer).size() + 1), "email", s(buyer, "email"),
                    "countryId", i(buyer, "countryId"), "member", true, "gcBalance", 0, "earningBalance", 0);
            store.addAccount(member);
        } else {
            member = store.acc(s(e, "account"));
        }
        member.addProperty("packageId", i(e, "packageId"));
        if (!kind.equals("upgrade")) {
            member.addProperty("upline", s(e, "upline"));
            member.addProperty("side", s(e, "side"));
            member.addProperty("referredBy", s(e, "referredBy"));
            member.addProperty("joined", Store.now());
        }
        o.addProperty("newAccount", s(member, "uniqueNo"));
        if (ref != null) store.credit(ref, "Direct Referral", member, d(o, "totalProductsPrice") * 0.1, true);
    }

    private Object updateOrder(Call c) {
        JsonObject o = store.order(i(c.q, "MerchantOrderId"));
        if (o == null || store.mainOf(store.acc(s(o, "by"))) != c.user) throw new Fail("Unknown order: " + i(c.q, "MerchantOrderId"));
        if (!b(c.q, "IsPaymentSuccess")) throw new Fail("The payment did not go through; the order stays unpaid");
        pay(o);
        c.message = blank(s(o, "newAccount")) ? "Order paid" : "Order paid; account " + s(o, "newAccount");
        JsonArray r = new JsonArray();
        r.add(j("invoiceNo", s(o, "invoiceNo"), "personalPickupDone", false));
        return r;
    }

    private Object myOrderList(Call c) {
        JsonObject a = own(c, "UniqueNo");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : store.orders) if (s(a, "uniqueNo").equals(s(o, "by"))) mine.add(o);
        mine.sort(Comparator.comparing((JsonObject o) -> s(o, "date")).reversed());
        List<JsonObject> rows = page(mine, c.q);
        if (rows.isEmpty()) throw new Fail("No data found");
        JsonArray r = new JsonArray();
        for (JsonObject o : rows) {
            r.add(j("couponDiscountPrice", d(o, "couponDiscountPrice"), "deliveryPrice", d(o, "shippingCharges"), "finalTotalPrice", d(o, "amount"),
                    "invoiceNo", s(o, "invoiceNo"), "noofProducts", a(o, "items").size(), "paymentdone", b(o, "paid"), "personalPickupDone", false,
                    "purchaseDate", s(o, "date"), "purchaseType", s(o, "purchaseType"), "quantity", i(o, "quantity"),
                    "shipmentNumber", b(o, "paid") && i(o, "shippingType") == 2 ? "SHP" + s(o, "orderId") : "",
                    "shippingType", i(o, "shippingType"), "totalProductPrice", d(o, "totalProductsPrice")));
        }
        return r;
    }

    private Object orderDetails(Call c) {
        String invoice = s(c.q, "InvoiceNo");
        for (JsonObject o : store.orders) {
            if (s(o, "invoiceNo").equalsIgnoreCase(String.valueOf(invoice).trim()) && store.mainOf(store.acc(s(o, "by"))) == c.user) {
                return j("orderId", i(o, "orderId"), "invoiceNo", s(o, "invoiceNo"), "amount", d(o, "amount"),
                        "couponDiscountPrice", d(o, "couponDiscountPrice"), "totalProductsPrice", d(o, "totalProductsPrice"),
                        "shippingCharges", d(o, "shippingCharges"), "orderDate", s(o, "date"), "purchaseType", s(o, "purchaseType"),
                        "vocherType", s(o, "vocherType"), "personName", s(o, "personName"), "shippingType", i(o, "shippingType"),
                        "personalPickupDone", false, "addressDetails", o(o, "addressDetails"), "productDetails", a(o, "items"),
                        "paymentdone", b(o, "paid"));
            }
        }
        throw new Fail("Unknown invoice number: " + invoice);
    }

    private Object nearbyStores(Call c) {
        JsonObject country = store.country(i(c.q, "CountryId"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : byCountry("stores", i(c.q, "CountryId"))) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.addProperty("country", s(country, "countryName"));
            all.add(x);
        }
        List<JsonObject> rows = page(all, c.q);
        if (rows.isEmpty()) throw new Fail("No data found");
        return rows;
    }
}
