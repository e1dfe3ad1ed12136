/*
 * Tests how the API helpers tell success from failure, against a local HttpServer on a free port.
 * Before each test the server starts answering every path from replies and records each request's
 * body and Authorization header in received. The app's API URL property is pointed at the server
 * and ApiAdapter's cached services are dropped; after each test both steps are undone. Each check
 * registers a reply, calls a helper with a Rec, and waits in Rec.await for its callback.
 */
package com.obnotia.misentinel.model.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obnotia.misentinel.model.data.api.request.mensaje_bandeja.OListarMensajeOrigen;
import com.obnotia.misentinel.model.data.api.response.RegistroUserResponse;
import com.obnotia.misentinel.model.data.api.response.login.SaveSessionResponse;
import com.obnotia.misentinel.model.data.api.response.login.SecondAuthResponse;
import com.obnotia.misentinel.model.data.api.response.login.SentOtpResponse;
import com.obnotia.misentinel.model.data.api.response.mensajeBandeja.Mensaje;
import com.obnotia.misentinel.model.data.api.response.tab_menu.CancelaSuscripcionResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** How the ApiHelpers tell success from failure, against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class ApiHelpersTest {

    private HttpServer server;
    private String baseUrl;
    /** path -> {status, body}; a status of 0 means "answer after 2 s". */
    private final Map<String, Object[]> replies = new ConcurrentHashMap<>();
    /**
     * Holds the last body under the path, and the Authorization header under path plus "#auth"; an
     * absent header is stored as "null".
     */
    private final Map<String, String> received = new ConcurrentHashMap<>();

    @Before public void startServer() throws Exception {
        // Lets Retrofit treat the host as Android and post callbacks to the main looper, which
        // Rec.await idles.
        com.obnotia.misentinel.AppDriver.hostAsAndroid();
        // Port 0 lets the system pick a free port, which is read back for baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool keeps a 2-second delayed reply from blocking other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", ex -> {
            // The leading slash is dropped so the keys match the endpoint names used in replies.
            String path = ex.getRequestURI().getPath().substring(1);
            received.put(path, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            received.put(path + "#auth", String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
            // Paths with no registered reply get 404 with an empty JSON object.
            Object[] reply = replies.getOrDefault(path, new Object[]{404, "{}"});
            // A status of 0 marks a slow reply: the handler sleeps 2 s, then answers 200 with the
            // same body.
            if ((int) reply[0] == 0) {
                try { Thread.sleep(2000); } catch (InterruptedException ignored) { }
                reply = new Object[]{200, reply[1]};
            }
            byte[] out = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            // The length comes from the UTF-8 bytes, not the string, so bodies with accents such
            // as "Código" are sent whole.
            ex.sendResponseHeaders((int) reply[0], out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Set before resetApiAdapter, so the next API call builds its services against this
        // server.
        System.setProperty("misentinel.api.url", baseUrl);
        resetApiAdapter();
    }

    @After public void stopServer() throws Exception {
        server.stop(0);
        // Clearing the property and resetting again keeps a later test from reaching this stopped
        // server through cached services.
        System.clearProperty("misentinel.api.url");
        resetApiAdapter();
    }

    // ApiAdapter caches its Retrofit services in static fields: drop them so the next call uses the property.
    private static void resetApiAdapter() throws Exception {
        // A renamed field makes setup fail with NoSuchFieldException.
        for (String name : new String[]{"API_SERVICE", "API_BUSINESS_SERVICE", "API_EXPERIAN_SERVICE"}) {
            Field f = ApiAdapter.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Test
    public void legacyRepliesSucceedOnlyOnCodigoWsZero() throws Exception {
        // CodigoWS "0" is success, and the helper hands the parsed response to onSuccess.
        replies.put("RWS_MSPaso1Reg", new Object[]{200, "{\"CodigoWS\":\"0\",\"Nombres\":\"ANA\",\"ApePat\":\"PEREZ\",\"ApeMat\":\"RUIZ\"}"});
        Rec<RegistroUserResponse> paso1 = new Rec<>();
        new RegistroApiHelper().getUserDni("12345678", paso1);
        assertEquals("ok", paso1.await().kind);
        assertEquals("ANA", ((RegistroUserResponse) paso1.value).getNombres());
        // Checks that the helper sent the document number as "Usuario" in the JSON body.
        assertTrue(received.get("RWS_MSPaso1Reg").contains("\"Usuario\":\"12345678\""));

        replies.put("RWS_MSPaso1Reg", new Object[]{200, "{\"CodigoWS\":\"3\",\"MensajeRespuesta\":\"Documento no registrado\"}"});
        Rec<RegistroUserResponse> noUser = new Rec<>();
        new RegistroApiHelper().getUserDni("999", noUser);
        // A non-zero CodigoWS goes to onError with MensajeRespuesta as the message.
        noUser.await().is("error", "Documento no registrado");

        replies.put("RWS_MSListadoMensajesOrigen", new Object[]{200, "{\"CodigoWS\":\"0\",\"Mensajes\":[{\"CntMsjNroCor\":5,\"CntMsjAsunto\":\"Hola\"}]}"});
        Rec<List<Mensaje>> bandeja = new Rec<>();
        // The inbox helper hands onSuccess the Mensajes list, not the whole response.
        new MensajeBandejaApiHelper().listarMensajeBandeja(new OListarMensajeOrigen("1", "S", "D", "1", "", 8, 8), bandeja);
        assertEquals("ok", bandeja.await().kind);
        assertEquals("Hola", ((List<Mensaje>) bandeja.value).get(0).getCntMsjAsunto());

        // Subscription endpoints decide on lowercase "codigoWS" and report "CodigoWS".
        replies.put("RWS_MSCancelaSuscripcion", new Object[]{200, "{\"codigoWS\":\"0\",\"Estado\":\"OK\",\"MensajeCliente\":\"Listo\"}"});
        Rec<CancelaSuscripcionResponse> cancel = new Rec<>();
        new TabMenuApiHelper().cancelSubscription("D", "1", "S", 20, cancel);
        assertEquals("ok", cancel.await().kind);
        assertEquals("Listo", ((CancelaSuscripcionResponse) cancel.value).getMensajeCliente());
        // Here lowercase codigoWS 1 means failure, and the uppercase CodigoWS 99 goes to
        // onErrorWs.
        replies.put("RWS_MSCancelaSuscripcion", new Object[]{200, "{\"codigoWS\":\"1\",\"CodigoWS\":\"99\"}"});
        Rec<CancelaSuscripcionResponse> expired = new Rec<>();
        new TabMenuApiHelper().cancelSubscription("D", "1", "S", 20, expired);
        expired.await().is("ws", "99");
    }

    @Test
    public void ssoRepliesSucceedOnStatusCode200() throws Exception {
        // SSO endpoints decide on the numeric statusCode field in the body, not on the HTTP
        // status; both replies here are HTTP 200.
        replies.put("rws_ms_save_session", new Object[]{200, "{\"statusCode\":200,\"message\":\"OK\",\"sessionId\":\"S-1\"}"});
        Rec<SaveSessionResponse> saved = new Rec<>();
        new UsuarioApiHelper().fetchSaveSession("tok-1", saved);
        assertEquals("ok", saved.await().kind);
        assertEquals("S-1", ((SaveSessionResponse) saved.value).getSessionId());
        // The token arrives as the raw Authorization header value, with no prefix.
        assertEquals("tok-1", received.get("rws_ms_save_session#auth"));

        replies.put("rws_ms_save_session", new Object[]{200, "{\"statusCode\":401,\"message\":\"Token vencido\"}"});
        Rec<SaveSessionResponse> refused = new Rec<>();
        new UsuarioApiHelper().fetchSaveSession("tok-2", refused);
        // A statusCode other than 200 goes to onError with the message field.
        refused.await().is("error", "Token vencido");

        replies.put("rws_ms_send_otp", new Object[]{200, "{\"statusCode\":200,\"message\":\"Enviado\",\"result\":true}"});
        Rec<SentOtpResponse> otp = new Rec<>();
        new UsuarioApiHelper().fetchSentOtp("tok-1", otp);
        assertEquals("ok", otp.await().kind);
        assertTrue(((SentOtpResponse) otp.value).getResult());
        // Send-OTP also carries the token inside the JSON body.
        assertTrue(received.get("rws_ms_send_otp").contains("\"token\":\"tok-1\""));

        // 510 (device not registered) also reaches onSuccess; the caller reads the status.
        replies.put("rws_ms_second_authn", new Object[]{200, "{\"statusCode\":510,\"message\":\"Código inválido\",\"token\":\"T2\"}"});
        Rec<SecondAuthResponse> second = new Rec<>();
        new UsuarioApiHelper().fetchSecondAuth(true, "123", "tok-1", second);
        assertEquals("ok", second.await().kind);
        assertEquals(510, ((SecondAuthResponse) second.value).getStatusCode());
    }

    @Test
    public void transportErrorsAndTimeoutsGiveFixedMessages() throws Exception {
        // HTTP 500 gives a fixed message rather than anything from the body.
        replies.put("RWS_MSPaso1Reg", new Object[]{500, "{}"});
        Rec<RegistroUserResponse> http500 = new Rec<>();
        new RegistroApiHelper().getUserDni("1", http500);
        http500.await().is("error", "Error del servidor");

        // Same ApiService, a client with a short read timeout instead of ApiAdapter's 3 minutes.
        replies.put("RWS_MSPaso1Reg", new Object[]{0, "{\"CodigoWS\":\"0\"}"});
        // Built like the app's service but with a 300 ms read timeout, so the reply delayed by 2 s
        // times out.
        ApiService slow = new Retrofit.Builder().baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().readTimeout(300, TimeUnit.MILLISECONDS).build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
        Rec<Object> timeout = new Rec<>();
        // ApiAdapter.ClientCallback turns the timeout into its fixed message; Rec only records it.
        slow.getPaso1("{}").enqueue(new ApiAdapter.ClientCallback<RegistroUserResponse>() {
            @Override public void onResponseSuccess(RegistroUserResponse r) { timeout.onSuccess(r); }
            @Override public void onRequestFail(String msg) { timeout.onError(msg); }
        });
        timeout.await().is("error", "Tiempo de espera agotado");

        // With the server stopped the connection is refused, and that failure gives the same
        // message as HTTP 500.
        server.stop(0);
        Rec<SentOtpResponse> refused = new Rec<>();
        new UsuarioApiHelper().fetchSentOtp("tok", refused);
        refused.await().is("error", "Error del servidor");
    }

    /** Records which callback method was called and with what. */
    static class Rec<T> implements DataCallback<T> {
        /**
         * Reaches zero on the first callback of any kind.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Volatile because callbacks may run on OkHttp threads while the test thread reads.
         */
        volatile String kind;
        volatile Object value;

        @Override public void onSuccess(T data) { finish("ok", data); }
        @Override public void onError(String message) { finish("error", message); }
        @Override public void onErrorWs(String code) { finish("ws", code); }
        private void finish(String k, Object v) { kind = k; value = v; done.countDown(); }

        // Callbacks may arrive on OkHttp's threads or on the main looper: wait for either.
        Rec<T> await() throws InterruptedException {
            // Up to 1000 rounds of idling the main looper and then waiting 10 ms, about 10 s in
            // all, before failing with "no callback".
            for (int i = 0; i < 1000 && done.getCount() > 0; i++) {
                ShadowLooper.idleMainLooper();
                done.await(10, TimeUnit.MILLISECONDS);
            }
            assertEquals("no callback", 0, done.getCount());
            return this;
        }

        /**
         * Checks both which callback ran and its argument, e.g. is("error", "Token vencido").
         */
        void is(String k, Object v) { assertEquals(k, kind); assertEquals(v, value); }
    }
}
