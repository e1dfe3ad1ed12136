package com.obnotia.misentinel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static com.obnotia.misentinel.backend.StubBackend.code;
import static com.obnotia.misentinel.backend.Store.str;

/**
 * Side menu: unread counters, personal alerts, inbox messages (state N new, L read, P trash), promo codes,
 * the premium subscription (from the account's premium service, TipServ 20) and the password change.
 * Per account the store keeps {"alertas", "mensajes", "promos"} under "menu", first copied from the seed
 * section "menu" ("cuentas" by document number; "codigos": the promo codes with their campaign).
 */
final class MenuEndpoints {
    private MenuEndpoints() {}

    static void register(StubBackend b) {
        Store st = b.store;
        b.on("RWS_MSContNotif", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            JsonObject m = menu(st, a), o = code("CodigoWS", "0");
            int alertas = 0, mensajes = 0;
            for (JsonElement e : m.getAsJsonArray("alertas")) if (e.getAsJsonObject().get("nueva").getAsBoolean()) alertas++;
            for (JsonElement e : m.getAsJsonArray("mensajes")) if ("N".equals(str(e.getAsJsonObject(), "CntMsjEst"))) mensajes++;
            o.addProperty("AlePer", alertas);
            o.addProperty("Mens", mensajes);
            o.addProperty("Recupera", 0);
            o.addProperty("TeCuida", 0);
            return o;
        });
        b.on("RWS_MSListadoAlePer", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            JsonArray lista = new JsonArray();
            for (JsonElement e : menu(st, a).getAsJsonArray("alertas")) {
                JsonObject al = e.getAsJsonObject();
                al.addProperty("nueva", false);
                JsonObject row = al.deepCopy();
                row.remove("nueva");
                lista.add(row);
            }
            JsonObject o = code("CodigoWS", "0");
            o.addProperty("ServicioActivo", "S".equals(str(Store.user(a), "EsPremium")) ? "S" : "N");
            o.add("SDTListadoAlertasPersonales", lista);
            return o;
        });
        b.on("RWS_MSListadoMensajesOrigen", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            boolean papelera = "P".equals(r.s("CntMsjEst"));
            JsonArray lista = new JsonArray();
            for (JsonElement e : menu(st, a).getAsJsonArray("mensajes"))
                if ("P".equals(str(e.getAsJsonObject(), "CntMsjEst")) == papelera) lista.add(e);
            JsonObject o = code("CodigoWS", "0");
            o.add("Mensajes", lista);
            return o;
        });
        b.on("RWS_MSModificaEstMensajes", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            String est = r.s("CntMsjEst");
            if (!"L".equals(est) && !"P".equals(est)) return code("CodigoWS", "1");
            JsonObject msj = null;
            int nuevos = 0;
            for (JsonElement e : menu(st, a).getAsJsonArray("mensajes")) {
                JsonObject x = e.getAsJsonObject();
                if (str(x, "CntMsjNroCor").equals(r.s("CntMsjNroCor"))) msj = x;
                else if ("N".equals(str(x, "CntMsjEst"))) nuevos++;
            }
            if (msj == null || "P".equals(str(msj, "CntMsjEst"))) return code("CodigoWS", "1");
            if ("L".equals(est) && !"L".equals(str(msj, "CntMsjEst"))) {
                msj.addProperty("CntMsjFchLec", LocalDate.now().toString());
                msj.addProperty("CntMsjHorLec", java.time.LocalTime.now().withNano(0).toString());
            }
            msj.addProperty("CntMsjEst", est);
            JsonObject o = code("CodigoWS", "0");
            o.addProperty("ContadorMensajes", String.valueOf(nuevos));
            return o;
        });
        b.on("RWS_MSSet_Promo", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null || !str(Store.user(a), "NroDocusu").equals(r.s("numeroDocumento"))) return promo("99", st.error("99"));
            String cod = r.s("CodPromocion") == null ? "" : r.s("CodPromocion").trim().toUpperCase();
            JsonObject c = null;
            for (JsonElement e : seedMenu(st).getAsJsonArray("codigos")) {
                JsonObject x = e.getAsJsonObject();
                if (str(x, "codigo").equals(cod) && str(x, "campania").equals(r.s("campania"))) c = x;
            }
            if (c == null) return promo("1", "El código promocional no es válido.");
            JsonArray usados = menu(st, a).getAsJsonArray("promos");
            for (JsonElement e : usados) if (e.getAsString().equals(cod)) return promo("1", "Ya usaste este código promocional.");
            usados.add(cod);
            return promo("0", str(c, "mensaje"));
        });
        b.on("RWS_MSDatosSuscripcion", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return sub(Store.SESSION_EXPIRED);
            JsonObject s = TiendaEndpoints.service(a, 20);
            if (s == null || !s.has("Caducidad")) return sub("30");
            LocalDate vence = LocalDate.parse(str(s, "Caducidad"));
            int meses = meses(st, a);
            JsonObject d = new JsonObject();
            d.addProperty("FchAfiliacion", (s.has("FchAfiliacion") ? LocalDate.parse(str(s, "FchAfiliacion")) : vence.minusMonths(meses)).toString());
            d.addProperty("FchVencimiento", vence.toString());
            d.addProperty("Facturacion", meses == 12 ? "Anual" : meses == 1 ? "Mensual" : "Cada " + meses + " meses");
            d.addProperty("FchCobro", s.has("Cancelada") ? "" : vence.toString());
            d.add("DatosTarjeta", new JsonObject());
            JsonObject o = sub("0");
            o.addProperty("EsPremium", 1);
            o.add("DatosSuscripcion", d);
            return o;
        });
        b.on("RWS_MSCancelaSuscripcion", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return sub(Store.SESSION_EXPIRED);
            JsonObject s = r.body.has("Prod") ? TiendaEndpoints.service(a, r.body.get("Prod").getAsInt()) : null;
            if (s == null || !s.has("Caducidad")) return sub("30");
            JsonObject o = sub("0");
            if (s.has("Cancelada")) {
                o.addProperty("Estado", "ERROR");
                o.addProperty("MensajeCliente", "Tu suscripción ya fue cancelada; no se renovará.");
                return o;
            }
            s.addProperty("Cancelada", LocalDate.now().toString());
            o.addProperty("Estado", "OK");
            o.addProperty("MensajeCliente", "Cancelaste tu suscripción Premium. Conservas sus beneficios hasta el "
                    + LocalDate.parse(str(s, "Caducidad")).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + ".");
            return o;
        });
        b.on("rws_ms_change_password", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return code("CodeWs", Store.SESSION_EXPIRED);
            JsonObject u = Store.user(a), o = code("CodeWs", "0");
            String actual = r.s("UsePwd"), nueva = r.s("UsePwdN");
            String motivo = !"N".equals(str(u, "FlgClave")) && !str(a, "password").equals(actual) ? "La contraseña actual no es correcta."
                    : nueva == null || nueva.length() < 6 ? "La nueva contraseña debe tener al menos 6 caracteres."
                    : nueva.equals(str(a, "password")) ? "La nueva contraseña debe ser distinta de la actual." : null;
            o.addProperty("IsValid", motivo == null ? "S" : "N");
            o.addProperty("Message", motivo == null ? "Tu contraseña se cambió con éxito." : motivo);
            if (motivo == null) {
                a.addProperty("password", nueva);
                u.addProperty("FlgClave", "S");
            }
            return o;
        });
    }

    /** The account's menu data, copied from the seed on first use. */
    static JsonObject menu(Store st, JsonObject account) {
        if (!account.has("menu")) {
            JsonObject cuentas = seedMenu(st).getAsJsonObject("cuentas");
            JsonObject seed = cuentas == null ? null : cuentas.getAsJsonObject(str(Store.user(account), "NroDocusu"));
            JsonObject m = new JsonObject();
            for (String k : new String[]{"alertas", "mensajes"})
                m.add(k, seed != null && seed.has(k) ? seed.getAsJsonArray(k).deepCopy() : new JsonArray());
            for (JsonElement e : m.getAsJsonArray("alertas"))
                if (!e.getAsJsonObject().has("nueva")) e.getAsJsonObject().addProperty("nueva", true);
            m.add("promos", new JsonArray());
            account.add("menu", m);
        }
        return account.getAsJsonObject("menu");
    }

    private static JsonObject seedMenu(Store st) {
        JsonObject m = st.seed.getAsJsonObject("menu");
        if (m == null) m = new JsonObject();
        if (!m.has("codigos")) m.add("codigos", new JsonArray());
        return m;
    }

    /** Months of the premium plan the account bought last (tariff type 56), 1 when unknown. */
    private static int meses(Store st, JsonObject account) {
        int meses = 1;
        for (JsonElement e : Store.user(account).getAsJsonArray("MisProductos")) {
            JsonObject p = TiendaEndpoints.product(st, str(e.getAsJsonObject(), "CodProd"));
            if (p != null && p.get("FATipTarCod").getAsInt() == 56) meses = Math.max(1, p.get("FATarPerPag").getAsInt());
        }
        return meses;
    }

    /** Subscription replies: the app decides on "codigoWS" and reports the error code of "CodigoWS". */
    private static JsonObject sub(String codigo) {
        JsonObject o = code("codigoWS", codigo);
        o.addProperty("CodigoWS", codigo);
        return o;
    }

    private static JsonObject promo(String codigo, String mensaje) {
        JsonObject o = code("CodigoWS", codigo);
        o.addProperty("MsjActivacion", mensaje);
        return o;
    }
}
