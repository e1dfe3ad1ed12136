package com.obnotia.misentinel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static com.obnotia.misentinel.backend.StubBackend.code;
import static com.obnotia.misentinel.backend.Store.str;

/**
 * Sign-in: the encrypted first authentication, the two-step code, SSO sessions (statusCode/message replies),
 * the version check, error texts by code and the legacy login (CodigoWS replies).
 */
final class LoginEndpoints {
    private LoginEndpoints() {}

    static void register(StubBackend b) {
        Store st = b.store;
        b.on("rws_ms_first_authn_v2", r -> {
            String enc = r.s("encryptedData");
            if (enc == null) throw new IllegalArgumentException("encryptedData vacío");
            JsonObject in = JsonParser.parseString(aes(Cipher.DECRYPT_MODE, enc)).getAsJsonObject();
            String doc = str(in, "documentNumber"), device = str(in, "explorerId");
            JsonObject a = st.account(doc), out;
            if (a == null || !str(Store.user(a), "TDocusu").equals(str(in, "documentType"))) {
                out = sso(404, st.error("3"));
            } else if (!str(a, "password").equals(str(in, "password"))) {
                out = sso(401, st.error("2"));
            } else {
                boolean active = Store.active(a);
                boolean known = (a.has("knownDevice") && a.get("knownDevice").getAsBoolean())
                        || (device != null && a.getAsJsonArray("devices").contains(new JsonPrimitive(device)));
                out = sso(200, st.error(active ? "0" : "4"));
                out.addProperty("active", active);
                out.addProperty("registeredDevice", known);
                if (active) out.addProperty("token", st.newToken(doc, device, known));
            }
            return code("encryptedData", aes(Cipher.ENCRYPT_MODE, out.toString()));
        });
        b.on("rws_ms_save_session", r -> {
            Store.Token t = st.tokens.get(r.header("Authorization"));
            if (t == null || !t.verified || !Store.active(st.account(t.doc))) return sso(401, st.error("5"));
            JsonObject o = sso(200, st.error("0"));
            o.addProperty("sessionId", st.newSession(t.doc));
            return o;
        });
        b.on("rws_ms_validate_session", r -> {
            JsonObject a = st.sessionAccount(r.s("sessionId"), null);
            return a == null ? sso(401, st.error(Store.SESSION_EXPIRED)) : userReply(st, a, r.s("sessionId"));
        });
        b.on("rws_ms_send_otp", r -> {
            Store.Token t = st.tokens.get(r.s("token"));
            if (t == null) return sso(401, st.error("5"));
            String cel = str(Store.user(st.account(t.doc)), "Celular");
            boolean sent = cel != null && cel.length() >= 3;
            JsonObject o = sent ? sso(200, "Ingresa el código de verificación que enviamos al celular ******"
                    + cel.substring(cel.length() - 3) + ".") : sso(200, st.error("8"));
            if (sent) st.newOtp(t.doc);
            o.addProperty("result", sent);
            return o;
        });
        b.on("rws_ms_second_authn", r -> {
            Store.Token t = st.tokens.get(r.s("token"));
            if (t == null) return sso(401, st.error("5"));
            Store.Otp otp = st.otps.get(t.doc);
            if (otp == null || System.currentTimeMillis() - otp.sent > Store.OTP_MS) return sso(400, st.error("9"));
            if (!otp.code.equals(r.s("sentOtp"))) {
                if (++otp.fails < 3) return sso(400, st.error("6"));
                st.otps.remove(t.doc);
                JsonObject o = sso(510, st.error("7"));
                o.addProperty("token", r.s("token"));
                return o;
            }
            st.otps.remove(t.doc);
            JsonArray devices = st.account(t.doc).getAsJsonArray("devices");
            if (r.body.has("registerDevice") && r.body.get("registerDevice").getAsBoolean() && t.device != null
                    && !devices.contains(new JsonPrimitive(t.device))) devices.add(t.device);
            JsonObject o = sso(200, st.error("0"));
            o.addProperty("token", st.newToken(t.doc, t.device, true));
            return o;
        });
        b.on("rws_ms_signoff", r -> {
            Store.Sesion s = st.sessions.get(r.s("sessionId"));
            if (s == null || !s.doc.equals(r.s("documentNumber"))) return sso(401, st.error(Store.SESSION_EXPIRED));
            st.sessions.remove(r.s("sessionId"));
            return sso(200, st.error("0"));
        });
        b.on("RWS_MSConsultaVersionApp", r -> {
            if (b.sessionUser(r) == null) return StubBackend.expired("CodigoWS");
            if (st.appVersion == null) return code("CodigoWS", "1");
            JsonObject o = code("CodigoWS", "0");
            o.addProperty("CCOVerId", st.appVersion);
            return o;
        });
        b.on("RWS_MSErrorWS", r -> {
            String text = st.error(r.s("CodigoWS"));
            JsonObject o = code("CodigoWS", text == null ? "1" : "0");
            if (text != null) o.addProperty("ErrorDes", text);
            return o;
        });
        b.on("rws_mslogin", r -> {
            JsonObject a = st.account(r.s("Usuario"));
            if (a == null) return code("CodigoWS", "3");
            if (!str(a, "password").equals(r.s("Password"))) return code("CodigoWS", "2");
            if (!Store.active(a)) return code("CodigoWS", "4");
            return userReply(st, a, st.newSession(r.s("Usuario")));
        });
        b.on("RWS_MSDatosUsuario", r -> {
            JsonObject a = b.sessionUser(r);
            return a == null ? StubBackend.expired("CodigoWS") : userReply(st, a, r.s("SesionId"));
        });
        b.on("RWS_MSActTokenUsuario", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            a.addProperty("pushToken", r.s("UseTokenApp"));
            JsonObject o = code("CodigoWS", "0");
            o.addProperty("Usuario", r.s("Usuario"));
            o.addProperty("SesionId", r.s("SesionId"));
            o.addProperty("TDocUsu", str(Store.user(a), "TDocusu"));
            return o;
        });
    }

    /** The User the app stores: the account's user keys plus the session, legacy and SSO status. */
    static JsonObject userReply(Store st, JsonObject account, String session) {
        JsonObject u = Store.user(account).deepCopy();
        JsonObject p = st.person(str(u, "NroDocusu"));
        if (p != null && p.has("SemAct")) u.add("SemAct", p.get("SemAct"));
        u.addProperty("SesionId", session);
        u.addProperty("CodigoWS", "0");
        u.addProperty("statusCode", 200);
        u.addProperty("message", st.error("0"));
        return u;
    }

    static JsonObject sso(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", status);
        o.addProperty("message", message);
        return o;
    }

    /** AES/ECB/PKCS5Padding with the key of misentinel.aes.key (Base64), as the app's login body uses. */
    static String aes(int mode, String text) throws Exception {
        byte[] key = Base64.getDecoder().decode(System.getProperty("misentinel.aes.key", "AES_KEY_PLACEHOLDER"));
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"));
        if (mode == Cipher.ENCRYPT_MODE)
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        return new String(c.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
