// Stand-in for the app's backend, which cannot be had here: a small HTTPS server (JDK HttpsServer +
// Gson) that answers the REST calls of ApiModel at API_URL and serves the web pages the app opens,
// doing the work in memory over the seed data (stubs/server/seed.json).
//
// Start: java stubs.server.StubServer  (port from -Dshopmore.api_url, default https://127.0.0.1:18089)
// Like the real backend it serves https only: its key and self-signed certificate (for 127.0.0.1) are the PKCS12
// file of -Dstubs.server.keystore (password -Dstubs.server.keystore.password), which the build makes (pom.xml).
// In tests: StubServer.start(port) / shared(), reset(), lastCode(account), setRemoteConfig(k, v).
//
// Seeded accounts (account / password):
//   0912345678 / abc123     王小明, mobile + e-mail ming@example.com verified (Brivevex usable), Facebook
//                           bound as id "fb-1001", referral code MING01, packages in all 5 groups
//   lin@example.com / pass5678   林美華, e-mail verified, mobile 0987654321 not verified
//   0955000111 / zhang999   張志豪, no packages, no stores
// Codes that would go out by SMS / e-mail are printed and kept: GET /stub/codes?account=, lastCode().
// Also a stand-in of Facebook's Graph server for the profile request: GET /graph/<version>/me answers the person
// of the access token (issueFacebookToken); tests route the SDK's Graph host here.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import stubs.server.StubData.Banner;
import stubs.server.StubData.Coupon;
import stubs.server.StubData.Member;
import stubs.server.StubData.Message;
import stubs.server.StubData.MyCoupon;
import stubs.server.StubData.Notice;
import stubs.server.StubData.Order;
import stubs.server.StubData.Pkg;
import stubs.server.StubData.Store;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    static final Gson GSON = new Gson();
    static final Pattern MOBILE = Pattern.compile("09\\d{8}");
    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    static final long CODE_MINUTES = 10;
    private static StubServer shared;

    private final HttpsServer http;
    private final ExecutorService pool;
    private final SecureRandom random = new SecureRandom();
    StubData d;
    /** session token → member id; reset token → member id; pending registrations by account. */
    final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> resetTokens = new HashMap<>();
    private final Map<String, JsonObject> pending = new HashMap<>();
    /** (purpose|account) → code; account → the latest code sent to it. */
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    /** Facebook access token → {Facebook id, name} of the person it was issued to. */
    private final Map<String, String[]> facebookTokens = new HashMap<>();
    private int seq = 1;

    static class Code {
        String code, memberId, account;
        LocalDateTime expires;
        int attempts;
    }

    /** A failed call: its status and the text the app shows. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String text) {
            super(text);
            this.status = status;
        }
    }

    static class Req {
        String method, path, body, base;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        HttpExchange ex;

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        JsonElement json() {
            try {
                return JsonParser.parseString(body.isEmpty() ? "{}" : body);
            } catch (RuntimeException e) {
                throw new Fail(400, "JSON 格式錯誤");
            }
        }

        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new Fail(400, "JSON 格式錯誤");
            return e.getAsJsonObject();
        }

        String cookie(String name) {
            for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
                for (String part : h.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) return kv[1];
                }
            return "";
        }
    }

    static class Resp {
        int status = 200;
        String type = "text/plain; charset=utf-8";
        byte[] body = new byte[0];
        Map<String, String> headers = new LinkedHashMap<>();

        static Resp text(String s) {
            Resp r = new Resp();
            r.body = s.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Resp json(Object o) {
            Resp r = text(o instanceof JsonElement ? o.toString() : GSON.toJson(o));
            r.type = "application/json; charset=utf-8";
            return r;
        }

        static Resp html(String s) {
            Resp r = text(s);
            r.type = "text/html; charset=utf-8";
            return r;
        }
    }

    private StubServer(int port) throws IOException {
        d = StubData.load();
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(tls()));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at this port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
    }

    /** One server per JVM at the port of shopmore.api_url, started on first use; call reset() per test. */
    public static synchronized StubServer shared() {
        if (shared == null) shared = start(configuredPort());
        return shared;
    }

    static int configuredPort() {
        URI url = URI.create(System.getProperty("shopmore.api_url", "https://127.0.0.1:18089"));
        if (!"https".equals(url.getScheme()))
            throw new IllegalArgumentException("the stand-in serves https: shopmore.api_url must be "
                    + "https://127.0.0.1:<port>, not " + url);
        return url.getPort();
    }

    /** The server's key and certificate: the PKCS12 file of stubs.server.keystore (the build makes it). */
    private static SSLContext tls() {
        String file = System.getProperty("stubs.server.keystore");
        if (file == null) throw new IllegalArgumentException("stubs.server.keystore is not set (see pom.xml)");
        char[] password = System.getProperty("stubs.server.keystore.password", "").toCharArray();
        try (InputStream in = new FileInputStream(file)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            return tls;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalArgumentException("cannot load the keystore " + file, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (StubServer.class) {
            if (shared == this) shared = null;
        }
    }

    /** Back to the seed file's state: sessions, codes, pending registrations and changes dropped. */
    public synchronized void reset() {
        d = StubData.load();
        tokens.clear();
        resetTokens.clear();
        pending.clear();
        codes.clear();
        lastCodes.clear();
        facebookTokens.clear();
    }

    public static void main(String[] args) {
        StubServer s = start(configuredPort());
        System.out.println("StubServer listening on https://127.0.0.1:" + s.port());
    }

    // ---- what tests may read or set ----

    /** The latest code "sent" to this account by SMS or e-mail, or null. */
    public synchronized String lastCode(String account) {
        return lastCodes.get(account);
    }

    public synchronized void setRemoteConfig(String key, String value) {
        d.remoteConfig.put(key, value);
    }

    public synchronized Map<String, String> remoteConfig() {
        return new LinkedHashMap<>(d.remoteConfig);
    }

    /** The member with this account (or mobile / e-mail), as the server holds it; null if none. */
    public synchronized Member member(String account) {
        return d.memberByAccount(account);
    }

    /** A session token for this member, as if it had logged in. */
    public synchronized String issueToken(String account) {
        return issue(d.memberByAccount(account));
    }

    /** A Facebook access token of this Facebook person, as if the person had logged in to Facebook. */
    public synchronized String issueFacebookToken(String facebookId, String name) {
        String t = "fb-" + UUID.randomUUID();
        facebookTokens.put(t, new String[]{facebookId, name});
        return t;
    }

    public synchronized StubData.Pkg pkg(String paymentNo) {
        return d.pkgByPaymentNo(paymentNo);
    }

    /** Brivevex orders of this member, oldest first. */
    public synchronized List<Order> orders(String account) {
        List<Order> out = new ArrayList<>();
        for (Order o : d.orders) if (o.owner.equals(account)) out.add(o);
        return out;
    }

    /** Customer-service ("contact") and package-contact ("package") messages received. */
    public synchronized List<Message> messages() {
        return new ArrayList<>(d.messages);
    }

    /** Appends a status event (group = DELIVERY, ARRIVED, PICK_UP, RETURNING or RETURNED). */
    public synchronized void addEvent(String paymentNo, String group, String notificationName) {
        d.addEvent(d.pkgByPaymentNo(paymentNo), group, notificationName);
    }

    // ---- plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        Resp r;
        try {
            Req q = new Req();
            q.ex = ex;
            q.method = ex.getRequestMethod();
            q.path = ex.getRequestURI().getPath();
            q.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            q.base = "https://" + (ex.getRequestHeaders().getFirst("Host") != null
                    ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + port());
            parseForm(ex.getRequestURI().getRawQuery(), q.query);
            if (ex.getRequestHeaders().getFirst("Content-Type") != null
                    && ex.getRequestHeaders().getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"))
                parseForm(q.body, q.form);
            synchronized (this) {
                r = route(q);
            }
        } catch (Fail f) {
            r = Resp.text(f.getMessage());
            r.status = f.status;
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = Resp.text(String.valueOf(e));
            r.status = 500;
        }
        System.out.println("[StubServer] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + r.status);
        ex.getResponseHeaders().set("Content-Type", r.type);
        r.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(r.body);
        }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            into.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8),
                    p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
    }

    private Resp route(Req q) {
        String m = q.method, p = q.path;
        if (p.startsWith("/api/")) return api(q, m, p.substring(4));
        if (p.equals("/stub/codes")) {
            String code = lastCodes.get(q.query.getOrDefault("account", ""));
            if (code == null) throw new Fail(404, "no code");
            return Resp.text(code);
        }
        if (p.equals("/stub/remote-config")) {
            if (m.equals("POST"))
                for (Map.Entry<String, JsonElement> e : q.obj().entrySet())
                    d.remoteConfig.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            return Resp.json(d.remoteConfig);
        }
        if (p.equals("/stub/reset") && m.equals("POST")) {
            reset();
            return Resp.text("");
        }
        if (p.startsWith("/images/")) return image(p);
        if (p.startsWith("/graph/")) return graph(q, p.substring(6));
        return StubPages.page(this, q);
    }

    /** Graph API: /<version>/me with the requested fields (id, name) of the token's person; else a Graph error. */
    private Resp graph(Req q, String path) {
        String[] person = facebookTokens.get(firstNonEmpty(q.query.getOrDefault("access_token", ""),
                q.form.getOrDefault("access_token", "")));
        if (person != null && path.matches("/v[0-9.]+/me")) {
            JsonObject me = new JsonObject();
            // Only the id and name fields are answered, and any other requested field (such as
            // email or picture) is silently left out here, whereas Graph returns each requested
            // field that the token's permissions allow.
            for (String f : q.query.getOrDefault("fields", "id,name").split(","))
                if (f.equals("id")) me.addProperty("id", person[0]);
                else if (f.equals("name")) me.addProperty("name", person[1]);
            return Resp.json(me);
        }
        JsonObject err = new JsonObject();
        err.addProperty("message", person == null ? "Invalid OAuth access token." : "Unknown path components: " + path);
        err.addProperty("type", "OAuthException");
        err.addProperty("code", person == null ? 190 : 2500);
        JsonObject body = new JsonObject();
        body.add("error", err);
        Resp r = Resp.json(body);
        r.status = 400;
        return r;
    }

    /** A tiny one-colour PNG, its colour taken from the file name. */
    private Resp image(String path) {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(32, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = path.hashCode() & 0xFFFFFF;
            for (int x = 0; x < 32; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            Resp r = new Resp();
            r.type = "image/png";
            r.body = out.toByteArray();
            return r;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    static String s(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return "";
    }

    static boolean b(JsonObject o, String key, boolean def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsBoolean();
    }

    /** A Base64 password as the app sends it (NO_WRAP or DEFAULT with its trailing newline). */
    static String pw(String b64) {
        try {
            return new String(Base64.getMimeDecoder().decode(b64.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "密碼格式錯誤");
        }
    }

    /** An enum sent by its Int code (first code = names[0]) or by constant name (any case); null if neither. */
    static String enumName(String value, String[] names, int first) {
        for (String n : names) if (n.equalsIgnoreCase(value)) return n;
        try {
            int i = Integer.parseInt(value.trim()) - first;
            if (i >= 0 && i < names.length) return names[i];
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    static String communityAccountType(String value) {
        String n = enumName(value, StubData.COMMUNITY_ACCOUNT_TYPES, 0);
        return n == null ? "Undefined" : n;
    }

    static String notificationType(String value) {
        String n = enumName(value, StubData.NOTIFICATION_TYPES, 1);
        if (n == null) throw new Fail(400, "通知類型錯誤");
        return n;
    }

    /** The Int code an enum constant goes on the wire as (its @SerializedName in the app). */
    static String code(String name, String[] names, int first) {
        return String.valueOf(List.of(names).indexOf(name) + first);
    }

    /** The member of a session token, sent as "Bearer X" or as the raw token; else 401. */
    Member auth(Req q) {
        Member m = session(q.header("Authorization"));
        if (m == null) throw new Fail(401, "Unauthorized");
        return m;
    }

    Member session(String header) {
        String t = header.trim();
        if (t.regionMatches(true, 0, "Bearer", 0, 6)) t = t.substring(6).trim();
        String id = tokens.get(t);
        return id == null ? null : d.memberById(id);
    }

    private String issue(Member m) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, m.id);
        m.lastOperatingTime = StubData.now();
        return t;
    }

    private void revokeAll(Member m, String keep) {
        tokens.entrySet().removeIf(e -> e.getValue().equals(m.id) && !e.getKey().equals(keep));
    }

    private void sendCode(String purpose, String account, String memberId) {
        Code c = new Code();
        c.code = String.format("%04d", random.nextInt(10000));
        c.memberId = memberId;
        c.account = account;
        c.expires = LocalDateTime.now().plusMinutes(CODE_MINUTES);
        codes.put(purpose + "|" + account, c);
        lastCodes.put(account, c.code);
        System.out.println("[StubServer] " + (EMAIL.matcher(account).matches() ? "E-mail" : "SMS") + " to " + account
                + ": ShopMore 驗證碼 " + c.code + " (" + purpose + ", 10 分鐘內有效)");
    }

    private Code checkCode(String purpose, String account, String code) {
        Code c = codes.get(purpose + "|" + account);
        if (c == null) throw new Fail(400, "查無驗證碼，請重新發送");
        if (LocalDateTime.now().isAfter(c.expires)) throw new Fail(400, "驗證碼已失效，請重新發送");
        if (c.attempts >= 5) throw new Fail(400, "驗證碼錯誤次數過多，請重新發送");
        if (!c.code.equals(code.trim())) {
            c.attempts++;
            throw new Fail(400, "驗證碼錯誤");
        }
        codes.remove(purpose + "|" + account);
        return c;
    }

    private Pkg pkgOr404(int id) {
        Pkg p = d.pkg(id);
        if (p == null) throw new Fail(404, "查無包裹");
        return p;
    }

    static int intOf(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "參數錯誤");
        }
    }

    // ---- the REST API ----

    private Resp api(Req q, String m, String p) {
        Resp ok = Resp.text("");
        switch (m + " " + p) {
            case "GET /Authorize/GetCurrentUser": return Resp.json(profile(auth(q)));
            case "POST /Authorize/Regist": regist(q.obj()); return ok;
            case "POST /Authorize/CheckRegistVerifyCode": return checkRegist(q.obj());
            case "POST /Authorize/ForgetPassword": {
                String account = s(q.obj(), "account").trim();
                Member mem = d.memberByAccount(account);
                if (mem == null) throw new Fail(404, "查無此帳號");
                sendCode("forget", account, mem.id);
                return ok;
            }
            case "POST /Authorize/CheckForgetPasswordVerifyCode": {
                JsonObject b = q.obj();
                Code c = checkCode("forget", s(b, "account").trim(), s(b, "verifyCode"));
                String reset = UUID.randomUUID().toString();
                resetTokens.put(reset, c.memberId);
                return Resp.text(reset);
            }
            case "POST /Authorize/ResetPassword": {
                JsonObject b = q.obj();
                String id = resetTokens.get(s(b, "token"));
                Member mem = id == null ? null : d.memberById(id);
                if (mem == null) throw new Fail(400, "重設密碼已逾時，請重新申請");
                String pw = pw(s(b, "newPassword"));
                if (pw.isEmpty() || !pw.equals(pw(s(b, "confirmedNewPassword", "confirmNewPassword", "confirmPassword"))))
                    throw new Fail(400, "兩次密碼不同，請再確認是否輸入相同密碼。");
                resetTokens.remove(s(b, "token"));
                d.setPassword(mem, pw);
                revokeAll(mem, null);
                return ok;
            }
            case "POST /Authorize/CheckPasswordIsValid": {
                Member mem = auth(q);
                if (!d.checkPassword(mem, pw(s(q.obj(), "password")))) throw new Fail(400, "密碼錯誤");
                return Resp.json(true);
            }
            case "POST /Authorize/Login": {
                JsonObject b = q.obj();
                Member mem = d.memberByAccount(s(b, "account").trim());
                if (mem == null || !d.checkPassword(mem, pw(s(b, "password"))) || !mem.enable)
                    throw new Fail(400, "帳號密碼輸入錯誤");
                if (!s(b, "fcmToken").isEmpty()) mem.fcmToken = s(b, "fcmToken");
                return Resp.text(issue(mem));
            }
            case "POST /Authorize/Logout": {
                auth(q);
                tokens.remove(q.header("Authorization").replaceFirst("(?i)^\\s*bearer", "").trim());
                return ok;
            }
            case "POST /Authorize/ThirdPartyLogin": {
                JsonObject b = q.obj();
                Member mem = boundMember(communityAccountType(s(b, "communityAccountType")),
                        s(b, "thirdPartyId"), s(b, "code"), s(b, "token"), idTokenEmail(s(b, "token")));
                if (mem == null) throw new Fail(404, "此第三方帳號尚未綁定會員");
                if (!s(b, "fcmToken").isEmpty()) mem.fcmToken = s(b, "fcmToken");
                return Resp.text(issue(mem));
            }
            case "POST /Authorize/UpdateUsrInfo": updateProfile(auth(q), q.obj()); return ok;
            case "POST /Authorize/ChangePassword": {
                Member mem = auth(q);
                JsonObject b = q.obj();
                if (!d.checkPassword(mem, pw(s(b, "originPassword")))) throw new Fail(400, "原密碼輸入錯誤");
                String pw = pw(s(b, "newPassword"));
                if (pw.isEmpty() || !pw.equals(pw(s(b, "confirmPassword")))) throw new Fail(400, "新密碼與確認密碼不同");
                d.setPassword(mem, pw);
                revokeAll(mem, q.header("Authorization").replaceFirst("(?i)^\\s*bearer", "").trim());
                return ok;
            }
            case "POST /Authorize/RemoveAccount": {
                Member mem = auth(q);
                if (!d.checkPassword(mem, pw(s(q.obj(), "password")))) throw new Fail(400, "密碼錯誤");
                d.members.remove(mem);
                revokeAll(mem, null);
                return ok;
            }
            case "POST /Authorize/BindingAccount": {
                Member mem = auth(q);
                JsonObject b = q.obj();
                String type = communityAccountType(s(b, "communityAccountType"));
                String id = firstNonEmpty(s(b, "thirdPartyId"), s(b, "code"), s(b, "token"));
                if (type.equals("Undefined") || id.isEmpty()) throw new Fail(400, "無法取得第三方帳號");
                Member other = boundMember(type, id);
                if (other != null && other != mem) throw new Fail(400, "此第三方帳號已綁定其他會員");
                mem.bindings.put(type, new String[]{id, s(b, "thirdPartyName")});
                return ok;
            }
            case "POST /Authorize/UnbindingAccount": {
                Member mem = auth(q);
                String type = communityAccountType(s(q.obj(), "communityAccountType"));
                if (mem.bindings.remove(type) == null) throw new Fail(400, "尚未綁定此帳號");
                return ok;
            }
            case "GET /Authorize/GetBindingAccountStatus": {
                Member mem = auth(q);
                JsonArray out = new JsonArray();
                for (int i = 1; i < StubData.COMMUNITY_ACCOUNT_TYPES.length; i++) {
                    String type = StubData.COMMUNITY_ACCOUNT_TYPES[i];
                    JsonObject o = new JsonObject();
                    o.addProperty("accountType", code(type, StubData.COMMUNITY_ACCOUNT_TYPES, 0));
                    o.addProperty("hasBinding", mem.bindings.containsKey(type));
                    o.addProperty("accountTypeName", type);
                    o.addProperty("bindingId", mem.bindings.containsKey(type) ? mem.bindings.get(type)[0] : "");
                    out.add(o);
                }
                return Resp.json(out);
            }
            case "POST /Authorize/AccountVerify": {
                Member mem = auth(q);
                String account = s(q.obj(), "account").trim();
                if (!MOBILE.matcher(account).matches() && !EMAIL.matcher(account).matches())
                    throw new Fail(400, "請輸入正確的手機號碼或電子信箱");
                Member other = d.memberByAccount(account);
                if (other != null && other != mem) throw new Fail(400, "此帳號已被其他會員使用");
                sendCode("verify", account, mem.id);
                return ok;
            }
            case "POST /Authorize/CheckAccountVerifyCode": {
                Member mem = auth(q);
                JsonObject b = q.obj();
                String account = s(b, "account").trim();
                if (account.isEmpty())
                    for (Code c : codes.values()) if (mem.id.equals(c.memberId) && codes.containsKey("verify|" + c.account)) account = c.account;
                Code c = codes.get("verify|" + account);
                if (c == null || !mem.id.equals(c.memberId)) throw new Fail(400, "查無驗證碼，請重新發送");
                checkCode("verify", account, s(b, "verifyCode"));
                if (EMAIL.matcher(account).matches()) {
                    mem.email = account;
                    mem.emailIsValid = true;
                } else {
                    mem.mobile = account;
                    mem.mobileIsValid = true;
                }
                return ok;
            }
            case "POST /Authorize/CheckMemberAccountIsExist":
                if (d.memberByAccount(s(q.obj(), "account").trim()) == null) throw new Fail(404, "查無此帳號");
                return ok;
            case "GET /Authorize/Invite": {
                Member mem = auth(q);
                JsonObject o = new JsonObject();
                o.addProperty("referralCode", mem.referralCode);
                o.addProperty("textContent", "一起用 ShopMore 查包裹！註冊時輸入我的邀請碼 " + mem.referralCode);
                o.addProperty("dmUrl", q.base + "/About");
                return Resp.json(o);
            }
            case "GET /Authorize/OpenPointLoginUri": return Resp.text(q.base + "/OpenPoint/Login");
            case "POST /Authorize/GetUserByPasswordValid": {
                Member mem = auth(q);
                if (!d.checkPassword(mem, pw(s(q.obj(), "password")))) throw new Fail(400, "密碼錯誤");
                return Resp.json(new String[]{mem.account});
            }
            case "POST /Common/PackageContact":
            case "POST /Common/Contact": {
                Member mem = auth(q);
                JsonObject b = q.obj();
                if (s(b, "message").trim().isEmpty()) throw new Fail(400, "請輸入訊息內容");
                Message msg = new Message();
                msg.kind = p.endsWith("PackageContact") ? "package" : "contact";
                msg.memberId = mem.id;
                msg.createDT = StubData.now();
                msg.body = b;
                d.messages.add(msg);
                return ok;
            }
            case "GET /Discount/QueryNews": return Resp.json(news());
            case "GET /Discount/MyCoupon": {
                JsonArray out = new JsonArray();
                for (MyCoupon c : auth(q).coupons) out.add(myCoupon(c));
                return Resp.json(out);
            }
            case "POST /Discount/ReviceCouponCode": {
                Member mem = auth(q);
                String id = q.body.trim().replaceAll("^\"|\"$", "");
                Coupon c = coupon(id);
                if (c == null) throw new Fail(404, "查無此優惠");
                if (!canRevice(mem, c)) return Resp.json(false);
                claim(mem, c);
                return Resp.json(true);
            }
            case "GET /MemberData/PackageStores": {
                List<Store> stores = new ArrayList<>(auth(q).stores);
                stores.sort((a, b) -> a.sort - b.sort);
                return Resp.json(stores);
            }
            case "POST /MemberData/SetPackageStores": {
                Member mem = auth(q);
                Store[] stores = GSON.fromJson(q.json(), Store[].class);
                if (stores.length > 3) throw new Fail(400, "最多設定3間常用門市");
                List<Store> list = new ArrayList<>();
                for (Store st : stores) if (!st.storeId.isEmpty()) list.add(st);
                mem.stores = list;
                return ok;
            }
            case "POST /Search/Search": {
                Member mem = session(q.header("Authorization"));
                JsonArray out = new JsonArray();
                for (JsonElement e : q.json().getAsJsonArray()) {
                    Pkg pk = d.pkgByPaymentNo(s(e.getAsJsonObject(), "paymentNo"));
                    if (pk != null) out.add(searchResult(pk, mem));
                }
                return Resp.json(out);
            }
            case "GET /Package/QueryPackageDetail":
                return Resp.json(detail(pkgOr404(intOf(q.query.getOrDefault("id", ""))), session(q.header("Authorization"))));
            case "GET /Package/QueryTrackingShipStatus": {
                Member mem = auth(q);
                List<Pkg> list = new ArrayList<>();
                for (int id : mem.tracked) if (d.pkg(id) != null) list.add(d.pkg(id));
                return Resp.json(grouped(list, mem));
            }
            case "GET /Package/QuerySendShipStatus": return Resp.json(grouped(own(auth(q), "send"), auth(q)));
            case "GET /Package/QueryPickupShipStatus": return Resp.json(grouped(own(auth(q), "pickup"), auth(q)));
            case "GET /Package/QueryUnpickupShipStatus": {
                Member mem = auth(q);
                JsonArray out = new JsonArray();
                for (Pkg pk : d.packages) {
                    boolean mine = pk.owner.equals(mem.account) && pk.direction.equals("pickup");
                    if ((mine || mem.tracked.contains(pk.id)) && pk.group() != 2 && pk.group() != 4) out.add(track(pk, mem));
                }
                return Resp.json(out);
            }
            case "POST /Common/PushSetting": {
                Member mem = auth(q);
                mem.push.add(notificationType(s(q.obj(), "type")));
                return ok;
            }
            case "DELETE /Common/PushSetting": {
                Member mem = auth(q);
                mem.push.remove(notificationType(q.query.getOrDefault("type", "")));
                return ok;
            }
            case "GET /Common/PushSetting": {
                Member mem = auth(q);
                List<String> on = new ArrayList<>();
                for (String t : StubData.NOTIFICATION_TYPES) if (mem.push.contains(t)) on.add(code(t, StubData.NOTIFICATION_TYPES, 1));
                return Resp.json(on);
            }
            case "POST /Brivevex/Order/Calc": {
                Member mem = auth(q);
                List<Pkg> list = brivevexPackages(mem, q.obj());
                int amount = 0;
                for (Pkg pk : list) amount += pk.orderAmount;
                JsonObject o = new JsonObject();
                o.addProperty("orderAmount", amount);
                o.addProperty("orderFee", d.brivevexFee);
                o.addProperty("orderTotalAmount", amount + d.brivevexFee);
                return Resp.json(o);
            }
            case "POST /Brivevex/Order": return Resp.text(q.base + "/Brivevex/Pay?orderNo=" + order(auth(q), q.obj()).orderNo);
            case "GET /Brivevex/list": return Resp.json(brivevexList(auth(q)));
            case "POST /Brivevex/History": return Resp.json(history(auth(q), q.obj()));
        }
        if (m.equals("GET") && p.startsWith("/Notification/QueryNotification/")) return Resp.json(notices(auth(q), p.substring(32)));
        if (m.equals("POST") && p.startsWith("/Notification/Read/")) {
            Member mem = auth(q);
            String id = p.substring(19);
            boolean known = false;
            for (Notice n : d.notices) known |= n.id.equals(id) && (n.audience.isEmpty() || n.audience.equals(mem.account));
            if (!known) throw new Fail(404, "查無此通知");
            mem.readNotices.add(id);
            return ok;
        }
        if (m.equals("GET") && p.startsWith("/Discount/QueryCoupon/")) {
            Member mem = auth(q);
            JsonArray out = new JsonArray();
            for (Coupon c : d.coupons) {
                if (!c.type.equals(p.substring(22))) continue;
                JsonObject o = GSON.toJsonTree(c).getAsJsonObject();
                o.addProperty("canRevice", canRevice(mem, c));
                out.add(o);
            }
            return Resp.json(out);
        }
        if (m.equals("POST") && p.startsWith("/Discount/RevokeCouponCode/")) {
            Member mem = auth(q);
            if (!mem.coupons.removeIf(c -> c.codeId.equals(p.substring(27)))) throw new Fail(404, "查無此卡券");
            return ok;
        }
        if (m.equals("POST") && (p.startsWith("/Package/TrackingShipStatus/") || p.startsWith("/Package/UntrackingShipStatus/"))) {
            Member mem = auth(q);
            Pkg pk = pkgOr404(intOf(p.substring(p.lastIndexOf('/') + 1)));
            if (p.startsWith("/Package/Tracking")) mem.tracked.add(pk.id);
            else mem.tracked.remove(pk.id);
            return ok;
        }
        if (m.equals("DELETE") && p.startsWith("/Brivevex/Order/")) {
            Member mem = auth(q);
            Order o = d.order(p.substring(16));
            if (o == null || !o.owner.equals(mem.account)) throw new Fail(404, "查無此訂單");
            if (o.status != 1) throw new Fail(400, "此訂單無法取消");
            o.status = 3;
            o.cancelReason = "會員取消申請";
            return ok;
        }
        throw new Fail(404, "Not Found: " + m + " /api" + p);
    }

    // ---- members ----

    static JsonObject profile(Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("name", m.name);
        o.addProperty("mobile", m.mobile);
        o.addProperty("mobileIsValid", m.mobileIsValid);
        o.addProperty("email", m.email);
        o.addProperty("emailIsValid", m.emailIsValid);
        o.addProperty("gender", m.gender);
        o.addProperty("birthday", m.birthday);
        o.addProperty("enable", m.enable);
        o.addProperty("acceptNotification", m.acceptNotification);
        o.addProperty("createDT", m.createDT);
        o.addProperty("lastOperatingTime", m.lastOperatingTime);
        o.addProperty("completeCapital", m.completeCapital());
        return o;
    }

    private void regist(JsonObject b) {
        String account = s(b, "account").trim();
        if (s(b, "name").trim().isEmpty()) throw new Fail(400, "請填入名稱");
        if (!MOBILE.matcher(account).matches() && !EMAIL.matcher(account).matches())
            throw new Fail(400, "請輸入正確的電話號碼");
        if (pw(s(b, "password")).isEmpty()) throw new Fail(400, "請輸入密碼");
        if (d.memberByAccount(account) != null) throw new Fail(400, "此帳號已註冊，請直接登入");
        String ref = s(b, "referralCode").trim();
        if (!ref.isEmpty() && byReferral(ref) == null) throw new Fail(400, "邀請碼不存在");
        pending.put(account, b);
        sendCode("register", account, null);
    }

    private Resp checkRegist(JsonObject b) {
        String account = s(b, "account").trim();
        JsonObject reg = pending.get(account);
        if (reg == null) throw new Fail(400, "查無註冊資料，請重新註冊");
        checkCode("register", account, s(b, "verifyCode"));
        pending.remove(account);
        Member m = new Member();
        int max = 1000;
        for (Member x : d.members) max = Math.max(max, Integer.parseInt(x.id));
        m.id = String.valueOf(max + 1);
        m.name = s(reg, "name").trim();
        m.account = account;
        if (MOBILE.matcher(account).matches()) {
            m.mobile = account;
            m.mobileIsValid = true;
        } else {
            m.email = account;
            m.emailIsValid = true;
        }
        d.setPassword(m, pw(s(reg, "password")));
        m.acceptNotification = b(reg, "acceptNotification", true);
        m.referredBy = s(reg, "referralCode").trim();
        do m.referralCode = Integer.toString(100000 + random.nextInt(36 * 36 * 36 * 36 - 100000), 36).toUpperCase();
        while (byReferral(m.referralCode) != null);
        m.fcmToken = s(b, "fcmToken");
        m.createDT = StubData.now();
        String type = communityAccountType(s(reg, "communityAccountType"));
        String id = s(reg, "communityAccountToken");
        if (!type.equals("Undefined") && !id.isEmpty() && boundMember(type, id) == null) m.bindings.put(type, new String[]{id, ""});
        d.members.add(m);
        Resp r = Resp.text("");
        r.headers.put("Set-Cookie", "token=" + issue(m) + "; Path=/; HttpOnly");
        return r;
    }

    private void updateProfile(Member m, JsonObject b) {
        String mobile = s(b, "mobile").trim(), email = s(b, "email").trim();
        if (s(b, "name").trim().isEmpty()) throw new Fail(400, "請填入名稱");
        if (!mobile.isEmpty() && !MOBILE.matcher(mobile).matches()) throw new Fail(400, "請輸入正確的電話號碼");
        if (!email.isEmpty() && !EMAIL.matcher(email).matches()) throw new Fail(400, "請輸入正確的電子信箱");
        for (String a : new String[]{mobile, email}) {
            Member other = d.memberByAccount(a);
            if (other != null && other != m) throw new Fail(400, "此帳號已被其他會員使用");
        }
        if (!mobile.equals(m.mobile)) m.mobileIsValid = false;
        if (!email.equalsIgnoreCase(m.email)) m.emailIsValid = false;
        m.name = s(b, "name").trim();
        m.mobile = mobile;
        m.email = email;
        m.gender = s(b, "gender").isEmpty() ? m.gender : intOf(s(b, "gender"));
        m.birthday = s(b, "birthday");
        m.acceptNotification = b(b, "acceptNotification", m.acceptNotification);
    }

    private Member byReferral(String code) {
        for (Member m : d.members) if (code.equalsIgnoreCase(m.referralCode)) return m;
        return null;
    }

    /** The member that bound this third-party identity (the stand-in takes the credential as the identity). */
    private Member boundMember(String type, String... ids) {
        for (Member m : d.members) {
            String[] bd = m.bindings.get(type);
            if (bd != null) for (String id : ids) if (!id.isEmpty() && id.equals(bd[0])) return m;
        }
        return null;
    }

    /** The e-mail claim of a Google ID token (a JWT; the stand-in signs none), else "": a backend identifies the account by it. */
    static String idTokenEmail(String token) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) return "";
        try {
            // Only the payload segment is Base64url-decoded and read. Unlike Google's verification
            // of an ID token, no signature, issuer, audience or expiry is checked, so any
            // well-formed token with an email claim is accepted.
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return s(claims, "email");
        } catch (RuntimeException e) {
            return "";
        }
    }

    static String firstNonEmpty(String... v) {
        for (String s : v) if (!s.isEmpty()) return s;
        return "";
    }

    // ---- packages ----

    private List<Pkg> own(Member m, String direction) {
        List<Pkg> out = new ArrayList<>();
        for (Pkg p : d.packages) if (p.owner.equals(m.account) && p.direction.equals(direction)) out.add(p);
        return out;
    }

    /** Always all 5 PackageStatus groups, in order, each with its items (oldest last event first) and count. */
    private JsonArray grouped(List<Pkg> list, Member m) {
        JsonArray out = new JsonArray();
        for (int g = 0; g < StubData.GROUPS.length; g++) {
            JsonArray items = new JsonArray();
            List<Pkg> in = new ArrayList<>();
            for (Pkg p : list) if (p.group() == g) in.add(p);
            in.sort((a, b) -> a.last().at.compareTo(b.last().at));
            for (Pkg p : in) items.add(track(p, m));
            JsonObject o = new JsonObject();
            o.addProperty("group", StubData.GROUPS[g]);
            o.add("items", items);
            o.addProperty("count", items.size());
            out.add(o);
        }
        return out;
    }

    private JsonObject track(Pkg p, Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("channel", p.channel);
        o.addProperty("shopName", p.eshopName);
        o.addProperty("orderNo", p.orderNo);
        o.addProperty("paymentNo", p.paymentNo);
        o.addProperty("ppsMainType", StubData.GROUP_NAMES[p.group()]);
        o.addProperty("ppsDate", StubData.ppsDate(p.last().at));
        o.addProperty("ppsTime", StubData.ppsTime(p.last().at));
        o.addProperty("ppsDatetime", StubData.ppsDatetime(p.last().at));
        o.addProperty("notificationName", p.last().name);
        Member owner = d.memberByAccount(p.owner);
        o.addProperty("memberId", owner == null ? "" : owner.id);
        o.addProperty("tracking", m != null && m.tracked.contains(p.id));
        o.addProperty("orderAmount", p.orderAmount);
        o.addProperty("brivevexStatus", d.brivevexStatus(m, p));
        o.addProperty("recStore", p.recStore);
        return o;
    }

    private JsonObject searchResult(Pkg p, Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("paymentNo", p.paymentNo);
        o.addProperty("channel", p.channel);
        o.addProperty("statusMessage", p.last().name);
        o.addProperty("shopName", p.eshopName);
        o.addProperty("ppsDatetime", StubData.ppsDatetime(p.last().at));
        o.addProperty("ppsMainType", StubData.GROUP_NAMES[p.group()]);
        o.addProperty("orderAmount", p.orderAmount);
        o.addProperty("tracking", m != null && m.tracked.contains(p.id));
        return o;
    }

    private JsonObject detail(Pkg p, Member m) {
        JsonObject o = GSON.toJsonTree(p).getAsJsonObject();
        for (String k : new String[]{"owner", "direction", "events"}) o.remove(k);
        o.addProperty("tracking", m != null && m.tracked.contains(p.id));
        JsonArray list = new JsonArray();
        // The trace is answered newest first.
        for (int i = p.events.size() - 1; i >= 0; i--) {
            StubData.Event e = p.events.get(i);
            JsonObject x = new JsonObject();
            x.addProperty("notificationName", e.name);
            x.addProperty("ppsDate", StubData.ppsDate(e.at));
            x.addProperty("ppsTime", StubData.ppsTime(e.at));
            x.addProperty("ppsDatetime", StubData.ppsDatetime(e.at));
            x.addProperty("ppsType", String.valueOf(List.of(StubData.GROUPS).indexOf(e.group) + 1));
            list.add(x);
        }
        o.add("shipStatusDetailList", list);
        return o;
    }

    // ---- notices, news, coupons ----

    private JsonArray notices(Member m, String group) {
        List<String> types = switch (group) {
            case "1" -> List.of("SHIP_STATUS");
            case "2" -> List.of("ACTIVITY");
            default -> List.of("COMMON", "OFFICIAL");
        };
        List<Notice> list = new ArrayList<>();
        for (Notice n : d.notices)
            if (types.contains(n.type) && (n.audience.isEmpty() || n.audience.equals(m.account))) list.add(n);
        list.sort((a, b) -> b.createDT.compareTo(a.createDT));
        JsonArray out = new JsonArray();
        for (Notice n : list) {
            JsonObject o = GSON.toJsonTree(n).getAsJsonObject();
            o.remove("audience");
            o.addProperty("type", code(n.type, StubData.NOTIFICATION_TYPES, 1));
            o.addProperty("isRead", m.readNotices.contains(n.id));
            out.add(o);
        }
        return out;
    }

    JsonArray news() {
        JsonArray out = new JsonArray();
        for (Banner b : d.banners) {
            JsonObject o = GSON.toJsonTree(b).getAsJsonObject();
            o.addProperty("isExpired", !b.endDT.isEmpty() && b.endDT.compareTo(StubData.now()) < 0);
            out.add(o);
        }
        return out;
    }

    Coupon coupon(String id) {
        for (Coupon c : d.coupons) if (c.id.equals(id)) return c;
        return null;
    }

    boolean canRevice(Member m, Coupon c) {
        for (MyCoupon mc : m.coupons) if (mc.couponId.equals(c.id)) return false;
        String now = StubData.now();
        return c.startDT.compareTo(now) <= 0 && c.endDT.compareTo(now) > 0;
    }

    /** The member claims a coupon: it gets its own code, usable until the coupon ends. */
    void claim(Member m, Coupon c) {
        MyCoupon mc = new MyCoupon();
        mc.codeId = "MC" + seq++;
        mc.couponId = c.id;
        mc.code = c.code + String.format("%04d", random.nextInt(10000));
        mc.codeEnableTime = StubData.now();
        mc.codeExpiredTime = c.endDT;
        m.coupons.add(mc);
    }

    private JsonObject myCoupon(MyCoupon mc) {
        Coupon c = coupon(mc.couponId);
        JsonObject o = new JsonObject();
        o.addProperty("codeId", mc.codeId);
        o.addProperty("shopName", c == null ? "" : c.shopName);
        o.addProperty("title", c == null ? "" : c.title);
        o.addProperty("codeEnableTime", mc.codeEnableTime);
        o.addProperty("codeExpiredTime", mc.codeExpiredTime);
        o.addProperty("code", mc.code);
        return o;
    }

    // ---- Brivevex ----

    private List<Pkg> brivevexPackages(Member m, JsonObject b) {
        List<Pkg> list = new ArrayList<>();
        JsonElement arr = b.get("packages");
        if (arr != null && arr.isJsonArray())
            for (JsonElement e : arr.getAsJsonArray()) {
                Pkg p = pkgOr404(intOf(e.isJsonObject() ? s(e.getAsJsonObject(), "id") : e.getAsString()));
                if (!d.brivevexEligible(m, p)) throw new Fail(400, "包裹 " + p.paymentNo + " 不適用" + d.remoteConfig.get("brivevexName"));
                if (!list.contains(p)) list.add(p);
            }
        if (list.isEmpty()) throw new Fail(400, "請選擇包裹");
        return list;
    }

    private Order order(Member m, JsonObject b) {
        if (!m.mobileIsValid || !m.emailIsValid) throw new Fail(400, "須完成手機及信箱驗證才能使用" + d.remoteConfig.get("brivevexName"));
        List<Pkg> list = brivevexPackages(m, b);
        if (list.size() > 5) throw new Fail(400, "單次申請上限為5筆包裹");
        Set<String> stores = new java.util.HashSet<>();
        int amount = 0;
        for (Pkg p : list) {
            stores.add(p.recStore);
            amount += p.orderAmount;
        }
        if (stores.size() > 1) throw new Fail(400, "所有包裹須為同一個店家取貨");
        int limit = intOf(d.remoteConfig.getOrDefault("brivevexPrice", "0"));
        if (amount + d.brivevexFee > limit) throw new Fail(400, "單次申請上限（含手續費）為" + limit + "元");
        String type = s(b, "invoiceType");
        if (type.equals("2")) {
            if (!s(b, "businessNumber").matches("\\d{8}")) throw new Fail(400, "統編格式不正確");
            if (s(b, "invoiceTitle").trim().isEmpty()) throw new Fail(400, "請輸入發票抬頭");
        } else if (!type.equals("1")) throw new Fail(400, "發票類型錯誤");
        Order o = new Order();
        o.orderNo = "BV" + LocalDate.now().toString().replace("-", "") + String.format("%04d", d.orders.size() + seq++);
        o.owner = m.account;
        o.invoiceType = type;
        o.businessNumber = s(b, "businessNumber");
        o.invoiceTitle = s(b, "invoiceTitle");
        o.pickupStore = list.get(0).recStore;
        o.amount = amount;
        o.fee = d.brivevexFee;
        o.createDT = StubData.now();
        for (Pkg p : list) o.packages.add(p.id);
        d.orders.add(o);
        return o;
    }

    /** The payment page's confirmation: the order gets its pickup payment code and fee invoice. */
    void pay(Order o) {
        o.paid = true;
        o.paymentCode = "PAY" + o.orderNo.substring(2);
        o.invoiceNo = "AB" + String.format("%08d", random.nextInt(100_000_000));
    }

    private JsonObject brivevexList(Member m) {
        JsonArray pk = new JsonArray();
        for (Pkg p : own(m, "pickup")) {
            if (!d.brivevexEligible(m, p)) continue;
            JsonObject o = track(p, m);
            o.remove("brivevexStatus");
            o.addProperty("isBrivevex", true);
            pk.add(o);
        }
        JsonArray groups = new JsonArray();
        for (int g = 1; g <= 3; g++) {
            JsonArray items = new JsonArray();
            for (Order o : orders(m.account)) if (o.status == g) items.add(orderItem(o));
            JsonObject x = new JsonObject();
            x.addProperty("group", String.valueOf(g));
            x.addProperty("orderCount", items.size());
            x.add("items", items);
            groups.add(x);
        }
        JsonObject out = new JsonObject();
        out.add("packages", pk);
        out.addProperty("packageCount", pk.size());
        out.add("orders", groups);
        return out;
    }

    private JsonObject orderItem(Order o) {
        JsonObject x = new JsonObject();
        x.addProperty("orderNo", o.orderNo);
        x.addProperty("channel", d.pkg(o.packages.get(0)).channel);
        x.addProperty("pickupStore", o.pickupStore);
        x.addProperty("amount", o.amount);
        x.addProperty("fee", o.fee);
        x.addProperty("orderTime", o.createDT);
        x.addProperty("paymentCode", o.paymentCode);
        x.addProperty("status", o.status);
        x.addProperty("cancelReason", o.cancelReason);
        x.addProperty("packageCount", o.packages.size());
        JsonArray pk = new JsonArray();
        for (int id : o.packages) {
            Pkg p = d.pkg(id);
            JsonObject y = new JsonObject();
            y.addProperty("eshopName", p.eshopName);
            y.addProperty("paymentNo", p.paymentNo);
            y.addProperty("amount", p.orderAmount);
            y.addProperty("status", p.group() == 2 ? 1 : 0);
            pk.add(y);
        }
        x.add("packages", pk);
        x.addProperty("invoiceNo", o.invoiceNo);
        return x;
    }

    private JsonArray history(Member m, JsonObject b) {
        String start = s(b, "start", "startDate").replace('/', '-'), end = s(b, "end", "endDate").replace('/', '-');
        List<Order> list = new ArrayList<>();
        for (Order o : orders(m.account)) {
            String day = o.createDT.substring(0, 10);
            if ((start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)) list.add(o);
        }
        list.sort((a, c) -> c.createDT.compareTo(a.createDT));
        JsonArray out = new JsonArray();
        for (Order o : list) {
            JsonObject x = new JsonObject();
            x.addProperty("orderNo", o.orderNo);
            x.addProperty("pickupStore", o.pickupStore);
            x.addProperty("status", o.status);
            x.addProperty("cancelReason", o.cancelReason);
            x.addProperty("actualAmount", o.status == 3 ? 0 : o.amount);
            x.addProperty("actualFee", o.status == 3 ? 0 : o.fee);
            x.addProperty("invoiceNo", o.invoiceNo);
            x.addProperty("createDT", o.createDT);
            JsonArray pk = new JsonArray();
            for (int id : o.packages) {
                Pkg p = d.pkg(id);
                JsonObject y = new JsonObject();
                y.addProperty("eshopName", p.eshopName);
                y.addProperty("paymentNo", p.paymentNo);
                y.addProperty("amount", p.orderAmount);
                y.addProperty("isBrivevex", p.isBrivevex);
                pk.add(y);
            }
            x.add("packages", pk);
            x.addProperty("packageCount", o.packages.size());
            out.add(x);
        }
        return out;
    }
}
