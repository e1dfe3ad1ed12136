package com.obnotia.misentinel.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.obnotia.misentinel.backend.StubBackend.code;
import static com.obnotia.misentinel.backend.Store.str;

/**
 * Account upkeep: accepting updated terms (contract CG), updating e-mail and mobile, the forced password
 * change and password recovery by an e-mailed link. The terms versions come from the "terms" seed section.
 */
public final class CuentaEndpoints {
    private CuentaEndpoints() {}

    /** Where the recovery e-mail's link points; the app's manifest claims this path for NuevaContrasenaActivity. */
    static final String LINK = "https://www.credit-portal.example/nueva-clave?code=";
    static final String ERR_MAIL = "71", ERR_CELULAR = "72", ERR_VERSION = "73", ERR_MAIL_DOC = "74", ERR_LINK = "75";

    /** The link of the last recovery e-mail sent to a document number, as its owner would open it, or null. */
    public static String lastRecoveryLink(String documentNumber) {
        StubBackend b = StubBackend.get();
        synchronized (b.store) {
            JsonObject a = b.store.account(documentNumber);
            String c = a == null ? null : str(a, "recoveryCode");
            return c == null ? null : LINK + c;
        }
    }

    static void register(StubBackend b) {
        Store st = b.store;
        b.on("RWS_MSValMailCelular", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            String cel = r.s("Celular"), mail = r.s("Mail");
            if (cel == null || !cel.matches("9\\d{8}")) return code("CodigoWS", ERR_CELULAR);
            if (mail == null || !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return code("CodigoWS", ERR_MAIL);
            return code("CodigoWS", "0");
        });
        b.on("RWS_MSActualizaContratoCGv2", r -> {
            JsonObject a = b.sessionUser(r), u = a == null ? null : Store.user(a);
            if (a == null) return StubBackend.expired("CodigoWS");
            boolean acepta = "S".equals(r.s("AceptaTyC"));
            JsonObject terms = st.seed.getAsJsonObject("terms");
            if (acepta) for (String k : new String[]{"VerTyC", "VerPoli", "VerDatPer"})
                if (terms == null || !str(terms, k).equals(r.s(k))) return code("CodigoWS", ERR_VERSION);
            JsonObject contrato = new JsonObject();
            for (String k : new String[]{"AceptaTyC", "OtoCon", "VerTyC", "VerPoli", "VerDatPer"}) contrato.addProperty(k, r.s(k));
            a.add("contrato", contrato);
            if (acepta) u.addProperty("FlgContratoCG", "S");
            String mail = r.s("Mail"), cel = r.s("Celular");
            if (mail != null && !mail.isEmpty() && cel != null && !cel.isEmpty()) {
                u.addProperty("Mail", mail);
                u.addProperty("MailUsuario", mail);
                u.addProperty("Celular", cel);
                u.addProperty("FlgDatPer", "S");
            }
            return code("CodigoWS", "0");
        });
        b.on("RWS_MSValClave", r -> {
            JsonObject a = st.account(r.s("Usuario"));
            if (a == null) return code("CodigoWS", "3");
            String why = policy(r.s("Clave"), a);
            JsonObject o = code("CodigoWS", "0");
            o.addProperty("EsValido", why == null ? "S" : "N");
            o.addProperty("Mensaje", why == null ? "Contraseña válida." : why);
            return o;
        });
        b.on("RWS_MSCambiarClave", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("Codigo");
            String why = !str(a, "password").equals(r.s("UseClave")) ? "La contraseña actual no es correcta."
                    : !String.valueOf(r.s("UseClaveNuev")).equals(r.s("UseClaveConf")) ? "Las contraseñas deben ser iguales."
                    : policy(r.s("UseClaveNuev"), a);
            JsonObject o = code("Codigo", "0");
            o.addProperty("EsValido", why == null ? "S" : "N");
            o.addProperty("Mensaje", why == null ? "Se cambió la contraseña con éxito." : why);
            if (why == null) setPassword(a, r.s("UseClaveNuev"));
            return o;
        });
        b.on("RWS_MSOlvideClave", r -> {
            JsonObject a = st.account(r.s("UseCod"));
            if (a == null) return code("CodigoWS", "3");
            if (!Store.active(a)) return code("CodigoWS", "4");
            if (!str(Store.user(a), "Mail").equalsIgnoreCase(String.valueOf(r.s("UseMail")))) return code("CodigoWS", ERR_MAIL_DOC);
            a.addProperty("recoveryCode", st.newId());
            return code("CodigoWS", "0");
        });
        b.on("RWS_MSValLinkClave", r -> {
            JsonObject o = code("CodigoWS", "0");
            boolean ok = byCode(st, r.s("SolKeyCod")) != null;
            o.addProperty("Estado", ok ? "1" : "0");
            o.addProperty("Mensaje", ok ? "Ingrese su nueva contraseña." : st.error(ERR_LINK));
            return o;
        });
        b.on("RWS_MSCambiarClaveNew", r -> {
            JsonObject a = byCode(st, r.s("SolKeyCod"));
            if (a == null) return code("CodigoWS", ERR_LINK);
            String why = !String.valueOf(r.s("UseClaveNuev")).equals(r.s("UseClaveConf")) ? "Las contraseñas deben ser iguales."
                    : policy(r.s("UseClaveNuev"), a);
            JsonObject o = code("CodigoWS", "0");
            o.addProperty("Estado", why == null ? "1" : "0");
            o.addProperty("Mensaje", why == null ? "Su contraseña fue actualizada. Ya puede ingresar con su nueva contraseña." : why);
            if (why == null) {
                setPassword(a, r.s("UseClaveNuev"));
                a.remove("recoveryCode");
            }
            return o;
        });
    }

    /** Why a new password is refused (8 to 16 characters with letters and digits, not the current one), or null. */
    static String policy(String clave, JsonObject account) {
        if (clave == null || clave.length() < 8 || clave.length() > 16 || !clave.matches(".*[A-Za-z].*") || !clave.matches(".*\\d.*"))
            return "La contraseña debe tener entre 8 y 16 caracteres, con letras y números.";
        if (clave.equals(str(account, "password"))) return "La nueva contraseña debe ser distinta de la actual.";
        return null;
    }

    static void setPassword(JsonObject account, String clave) {
        account.addProperty("password", clave);
        Store.user(account).addProperty("FlgClave", "S");
    }

    /** The account whose pending recovery request has this code, or null. */
    static JsonObject byCode(Store st, String code) {
        if (code == null) return null;
        for (JsonObject a : st.accounts.values()) {
            JsonElement c = a.get("recoveryCode");
            if (c != null && code.equals(c.getAsString())) return a;
        }
        return null;
    }
}
