package com.obnotia.misentinel.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the app's remote backend (not the real service): a plain JDK HTTP server on 127.0.0.1
 * answering the app's POST endpoints from a Store seeded by stubs/backend/seed.json. Every endpoint is
 * dispatched by the last segment of its path to a handler that an area class (LoginEndpoints, ...)
 * registered with on(). Payments are refused unless a test allows them (allowNextPayment, setPaymentsSucceed).
 */
public class StubBackend {

    /** One request: the parsed JSON body (empty object when the body is not a JSON object). */
    public static final class Req {
        public final String path, raw;
        public final JsonObject body;
        private final Headers headers;

        Req(String path, String raw, JsonObject body, Headers headers) {
            this.path = path; this.raw = raw; this.body = body; this.headers = headers;
        }

        public String header(String name) { return headers.getFirst(name); }

        public String s(String key) { return Store.str(body, key); }
    }

    public interface Handler { JsonElement handle(Req r) throws Exception; }

    /** Thrown by a handler to answer with an HTTP error status and a body (services that signal errors by status). */
    public static final class Refused extends RuntimeException {
        final int status;
        final JsonElement body;
        public Refused(int status, JsonElement body) { super(String.valueOf(body)); this.status = status; this.body = body; }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String[] USER_KEYS = {"Usuario", "usuario", "UserId", "UserID", "AFUsuNroDoc", "UseCod", "documentNumber"};
    static final String[] SESSION_KEYS = {"SesionId", "sesionId", "UseSeIDSession", "IdSesion", "IdSession", "sessionId", "Sesion"};

    private static StubBackend running;
    private static int paymentsAllowed;
    private static boolean paymentsAlways;

    public final Store store = new Store();
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer server;

    private StubBackend() {
        LoginEndpoints.register(this);
        RegistroEndpoints.register(this);
        HomeEndpoints.register(this);
        MenuEndpoints.register(this);
        AlertasEndpoints.register(this);
        ReporteEndpoints.register(this);
        TiendaEndpoints.register(this);
        SabioEndpoints.register(this);
        PymeEndpoints.register(this);
        CuentaEndpoints.register(this);
        BusquedaEndpoints.register(this);
    }

    /** Starts the stand-in on an ephemeral port (once per JVM) and returns the app's base URL. */
    public static synchronized String start() { return start(0); }

    public static synchronized String start(int port) {
        if (running == null) {
            StubBackend b = new StubBackend();
            try {
                b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException("backend: cannot listen on port " + port, e);
            }
            b.server.createContext("/", b::serve);
            b.server.start();
            running = b;
        }
        return url();
    }

    public static synchronized String url() {
        return "http://127.0.0.1:" + running.server.getAddress().getPort() + "/wsappv2/rest/";
    }

    public static synchronized void stop() {
        if (running != null) running.server.stop(0);
        running = null;
    }

    public static StubBackend get() { return running; }

    /** Reloads the seed and drops sessions, codes and payment allowances (between tests). */
    public static void reset() {
        synchronized (running.store) { running.store.load(); }
        synchronized (StubBackend.class) { paymentsAllowed = 0; paymentsAlways = false; }
    }

    // ---- hooks for tests ----

    /** The last two-step code sent for a document number, as the user would read it from the SMS. */
    public static String lastOtp(String documentNumber) {
        synchronized (running.store) { return running.store.otpCode(documentNumber); }
    }

    public static void setAppVersion(String version) {
        synchronized (running.store) { running.store.appVersion = version; }
    }

    /** Ends every live session of a document number, as the service does when they expire. */
    public static void expireSessions(String documentNumber) {
        synchronized (running.store) { running.store.sessions.values().removeIf(s -> s.doc.equals(documentNumber)); }
    }

    public static synchronized void allowNextPayment() { paymentsAllowed++; }

    public static synchronized void setPaymentsSucceed(boolean succeed) { paymentsAlways = succeed; }

    /** Billing: true only when a test allowed this payment; areas call it once per charge. */
    public static synchronized boolean takePayment() {
        if (paymentsAlways) return true;
        if (paymentsAllowed > 0) { paymentsAllowed--; return true; }
        return false;
    }

    /** A test's own call standing for a paid purchase: gives the account what buying the product gives it. */
    public static void testPurchase(String documentNumber, int codProd, int cantidad) {
        synchronized (running.store) { TiendaEndpoints.applyPurchase(running, documentNumber, codProd, cantidad); }
    }

    // ---- for the area classes ----

    public void on(String endpoint, Handler h) { handlers.put(endpoint, h); }

    /** The account of the live session the body names (user + session keys), or null. */
    public JsonObject sessionUser(Req r) {
        String user = first(r, USER_KEYS), sesion = first(r, SESSION_KEYS);
        return store.sessionAccount(sesion, user);
    }

    /** A reply carrying only a code under the key the endpoint's reply class reads. */
    public static JsonObject code(String key, String code) {
        JsonObject o = new JsonObject();
        o.addProperty(key, code);
        return o;
    }

    /** The session-expired reply ("99"), which the app answers by logging out. */
    public static JsonObject expired(String key) { return code(key, Store.SESSION_EXPIRED); }

    private static String first(Req r, String[] keys) {
        for (String k : keys) if (r.s(k) != null) return r.s(k);
        return null;
    }

    private void serve(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        JsonElement reply;
        Handler h = handlers.get(name);
        if (h == null) {
            System.err.println("backend: no endpoint " + name);
            status = 404;
            reply = code("message", "Servicio no disponible: " + name);
        } else {
            JsonObject body;
            try {
                JsonElement e = JsonParser.parseString(raw);
                body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (Exception e) {
                body = new JsonObject();
            }
            try {
                synchronized (store) { reply = h.handle(new Req(path, raw, body, ex.getRequestHeaders())); }
            } catch (Refused e) {
                status = e.status;
                reply = e.body;
            } catch (IllegalArgumentException | java.security.GeneralSecurityException e) {
                System.err.println("backend: bad request to " + name + ": " + e);
                status = 400;
                reply = code("message", "Solicitud no válida");
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                reply = code("message", e.toString());
            }
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        System.out.println("backend stand-in at " + start(port));
        Thread.currentThread().join();
    }
}
