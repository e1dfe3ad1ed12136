package com.obnotia.misentinel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in's data: seeded from seed.json (system property misentinel.backend.seed, default
 * stubs/backend/seed.json), then holding in memory what the app sends (accounts, sessions, tokens, codes).
 * An account is {"password", "active", "knownDevice", "devices": [...], "user": {the User keys the app reads}}.
 */
public class Store {
    public static final String SESSION_EXPIRED = "99";
    static final long SESSION_MS = 30 * 60 * 1000L, OTP_MS = 5 * 60 * 1000L;

    public static final class Sesion {
        public final String doc;
        long lastUse = System.currentTimeMillis();
        Sesion(String doc) { this.doc = doc; }
    }

    static final class Token {
        final String doc, device;
        final boolean verified;
        Token(String doc, String device, boolean verified) { this.doc = doc; this.device = device; this.verified = verified; }
    }

    static final class Otp {
        final String code;
        final long sent = System.currentTimeMillis();
        int fails;
        Otp(String code) { this.code = code; }
    }

    public JsonObject seed;
    public String appVersion;
    public final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    public final Map<String, Sesion> sessions = new HashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, String> lastSent = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store() { load(); }

    void load() {
        String path = System.getProperty("misentinel.backend.seed", "stubs/backend/seed.json");
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend: cannot read seed " + Paths.get(path).toAbsolutePath(), e);
        }
        accounts.clear(); sessions.clear(); tokens.clear(); otps.clear(); lastSent.clear();
        for (JsonElement a : section("accounts")) addAccount(a.getAsJsonObject().deepCopy());
        appVersion = str(seed, "appVersion");
    }

    public JsonArray section(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Indexes an account by its document number; every account starts free: no premium, services or products. */
    public JsonObject addAccount(JsonObject account) {
        JsonObject u = account.getAsJsonObject("user");
        String[][] defaults = {{"TDocusu", "D"}, {"Foto", ""}, {"Sexo", ""}, {"SemAct", "G"}, {"SemActRel", ""},
                {"NroDocRel", ""}, {"FlagAdmin", "N"}, {"FlagUser", "S"}, {"FlgClave", "S"}, {"FlgContratoCG", "S"},
                {"FlgDatPer", "S"}, {"flgViso", "S"}, {"Mail", ""}, {"Celular", ""}};
        for (String[] d : defaults) if (!u.has(d[0])) u.addProperty(d[0], d[1]);
        if (!u.has("MailUsuario")) u.addProperty("MailUsuario", str(u, "Mail"));
        u.addProperty("EsPremium", "N");
        u.addProperty("NroSerCT", "0");
        u.addProperty("NroSerFl", "0");
        u.add("MisProductos", new JsonArray());
        if (!account.has("devices")) account.add("devices", new JsonArray());
        if (!account.has("active")) account.addProperty("active", true);
        accounts.put(str(u, "NroDocusu"), account);
        return account;
    }

    public JsonObject account(String doc) { return doc == null ? null : accounts.get(doc); }

    public static JsonObject user(JsonObject account) { return account.getAsJsonObject("user"); }

    public static boolean active(JsonObject account) { return account.get("active").getAsBoolean(); }

    /** Person record of the "people" section by document number, or null. */
    public JsonObject person(String doc) {
        for (JsonElement p : section("people")) if (doc != null && doc.equals(str(p.getAsJsonObject(), "NroDoc"))) return p.getAsJsonObject();
        return null;
    }

    /** Error text by code (section "errors"), or null when the code is unknown. */
    public String error(String code) {
        JsonObject errors = seed.getAsJsonObject("errors");
        return code == null || errors == null ? null : str(errors, code);
    }

    public String newSession(String doc) {
        String id = newId();
        sessions.put(id, new Sesion(doc));
        return id;
    }

    /** The active account of a live session; user, when given, must be the session's document. */
    public JsonObject sessionAccount(String sesion, String user) {
        Sesion s = sesion == null ? null : sessions.get(sesion);
        if (s == null) return null;
        long now = System.currentTimeMillis();
        if (now - s.lastUse > SESSION_MS) { sessions.remove(sesion); return null; }
        if (user != null && !user.equals(s.doc)) return null;
        JsonObject a = account(s.doc);
        if (a == null || !active(a)) return null;
        s.lastUse = now;
        return a;
    }

    String newToken(String doc, String device, boolean verified) {
        String t = newId();
        tokens.put(t, new Token(doc, device, verified));
        return t;
    }

    String newOtp(String doc) {
        String code = String.format("%06d", random.nextInt(1000000));
        otps.put(doc, new Otp(code));
        lastSent.put(doc, code);
        return code;
    }

    String otpCode(String doc) { return lastSent.get(doc); }

    String newId() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
