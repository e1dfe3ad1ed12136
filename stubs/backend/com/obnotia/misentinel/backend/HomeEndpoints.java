package com.obnotia.misentinel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static com.obnotia.misentinel.backend.ReporteEndpoints.num;
import static com.obnotia.misentinel.backend.StubBackend.code;
import static com.obnotia.misentinel.backend.Store.str;

/**
 * Homes: the free and premium homes, notifications, promotions, the start pop-up, pre-approved offers, the
 * redirect links and the user's companies. Everything is computed from the user's own report data (the seed
 * "people" entry, read as ReporteEndpoints reads it), the account's services and what the store kept:
 * account["notifVistas"] (notifications already listed), account["popupVisto"], account["enlaces"].
 * Section "home": "promociones" [{CampId, SegmId, SegmDesPre, CampFchIni, CampFchFin, Premium S|N}].
 * Companies name their representatives in "RepresentanteLegal" [{RepLegTDoc, RepLegNroDoc, RepLegCargo}].
 */
final class HomeEndpoints {
    private HomeEndpoints() {}

    static final String[] MESES = {"Ene", "Feb", "Mar", "Abr", "May", "Jun", "Jul", "Ago", "Set", "Oct", "Nov", "Dic"};
    static final DateTimeFormatter FECHA = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static void register(StubBackend b) {
        Store st = b.store;
        b.on("RWS_MSHomeFreemium", r -> {
            JsonObject a = account(b, r), t = titular(st, a);
            JsonObject o = code("codigoWS", "0");
            cabecera(st, a, t, o);
            return o;
        });
        b.on("RWS_MSHomePremium", r -> {
            JsonObject a = account(b, r), t = titular(st, a);
            if (!ReporteEndpoints.premium(a)) throw new StubBackend.Refused(403, code("codigoWS", ReporteEndpoints.PREMIUM_ONLY));
            JsonObject o = code("codigoWS", "0");
            cabecera(st, a, t, o);
            secciones(st, t, o);
            o.add("Alertas", alertas(st, t));
            graficos(st, t, o);
            return o;
        });
        b.on("RWS_MSnotific", r -> {
            JsonObject a = account(b, r);
            Map<String, JsonObject> ns = notificaciones(st, a);
            JsonArray vistas = ReporteEndpoints.list(a, "notifVistas"), lista = new JsonArray();
            int nuevas = 0;
            for (Map.Entry<String, JsonObject> e : ns.entrySet()) {
                lista.add(e.getValue());
                if (!vistas.contains(new JsonPrimitive(e.getKey()))) { nuevas++; vistas.add(e.getKey()); }
            }
            JsonObject o = code("CodigoWS", "0");
            o.addProperty("ContadorNotificaciones", nuevas);
            o.add("Notificaciones", lista);
            return o;
        });
        b.on("RWS_MSObtienePromoUsuario", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            String camp = r.s("CampId ") != null ? r.s("CampId ") : r.s("CampId");
            String hoy = LocalDate.now().toString(), prem = ReporteEndpoints.premium(a) ? "S" : "N";
            JsonArray lista = new JsonArray();
            for (JsonElement e : home(st, "promociones")) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "CampId").equals(camp) && prem.equals(str(p, "Premium"))
                        && str(p, "CampFchIni").compareTo(hoy) <= 0 && str(p, "CampFchFin").compareTo(hoy) >= 0) {
                    JsonObject x = p.deepCopy();
                    x.remove("Premium");
                    lista.add(x);
                }
            }
            JsonObject o = code("CodigoWS", "0");
            o.add("RWS_MSPromoUsuario", lista);
            return o;
        });
        b.on("RWS_MSPopUpInicial", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            if ("UPD".equals(r.s("Modo"))) a.addProperty("popupVisto", true);
            else if (!"GET".equals(r.s("Modo"))) return code("CodigoWS", "1");
            JsonObject o = code("CodigoWS", "0");
            o.addProperty("MostrarPopUp", a.has("popupVisto") ? "N" : "S");
            return o;
        });
        b.on("RWS_MSObtieneOfertas", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            JsonObject t = titular(st, a), of = new JsonObject();
            double monto = oferta(st, t);
            of.addProperty("TieneOfertas", monto > 0 ? "S" : "N");
            JsonArray lista = new JsonArray();
            if (monto > 0) {
                of.addProperty("DscOferta", String.format(Locale.US, "¡Tienes un crédito preaprobado de hasta S/ %,.2f!", monto));
                JsonObject x = new JsonObject();
                x.addProperty("Monto", String.format(Locale.ROOT, "%.2f", monto));
                x.addProperty("Plazo", "24");
                x.addProperty("Cuota", String.format(Locale.ROOT, "%.2f", monto * 0.0499));
                x.addProperty("TEA", "18.50%");
                x.addProperty("TCEA", "19.90%");
                x.addProperty("Entidad", "BANCO ANDINO");
                lista.add(x);
            }
            of.add("ListaOfertas", lista);
            JsonObject o = code("CodigoWS", "0");
            o.add("OfertasPreAprobadas", of);
            return o;
        });
        b.on("RWS_MSGeneraDatosUsuario", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            String token = enlace(st, a, "creditos");
            JsonObject o = code("CodigoWS", "0");
            o.addProperty("Encriptado", token);
            o.addProperty("URLRedirect", "https://www.credit-portal.example/creditos?token=" + token);
            return o;
        });
        b.on("RWS_MSObtieneLinkEmp", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            JsonObject s = ReporteEndpoints.service(a, r.s("Servicio"));
            String tipo = r.s("TipoConsulta");
            int tip = s == null ? 0 : s.get("TipServ").getAsInt();
            if (tip != 6 && tip != 10 || !"AC".equals(tipo) && !"RV".equals(tipo)) return code("CodigoWS", ReporteEndpoints.NO_ACCESS);
            String token = enlace(st, a, tipo + ":" + r.s("Servicio"));
            JsonObject o = code("CodigoWS", "0");
            o.addProperty("URL", "https://www.credit-portal.example/empresas/" + ("AC".equals(tipo) ? "analisis" : "resumen")
                    + "?servicio=" + r.s("Servicio") + "&token=" + token);
            return o;
        });
        b.on("RWS_MSMisEmpresas", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            JsonArray lista = new JsonArray();
            for (JsonObject c : empresas(st, a)) {
                JsonObject x = new JsonObject();
                x.add("TDocEmp", c.get("TDoc"));
                x.add("NDocEmp", c.get("NroDoc"));
                x.add("NomEmp", c.get("RazonSocial"));
                x.addProperty("SemActEmp", ReporteEndpoints.semaforos(st, c).substring(11));
                lista.add(x);
            }
            JsonObject o = code("CodigoWS", "0");
            o.add("MisEmpresas", lista);
            return o;
        });
    }

    /** The homes and notifications tell errors by HTTP status only: a bad session is refused. */
    static JsonObject account(StubBackend b, StubBackend.Req r) {
        JsonObject a = b.sessionUser(r);
        if (a == null) throw new StubBackend.Refused(401, StubBackend.expired("codigoWS"));
        return a;
    }

    /** The user's own report entry ("people"), or an entry with no report data. */
    static JsonObject titular(Store st, JsonObject a) {
        JsonObject u = Store.user(a), t = ReporteEndpoints.holder(st, str(u, "TDocusu"), str(u, "NroDocusu"));
        if (t != null) return t;
        t = new JsonObject();
        t.add("TDoc", u.get("TDocusu"));
        t.add("NroDoc", u.get("NroDocusu"));
        return t;
    }

    static JsonArray home(Store st, String key) {
        JsonObject h = st.seed.has("home") ? st.seed.getAsJsonObject("home") : new JsonObject();
        return h.has(key) ? h.getAsJsonArray(key) : new JsonArray();
    }

    static String mes(Store st, int atras) {
        return LocalDate.parse(ReporteEndpoints.fechaProceso(st)).minusMonths(atras).toString().substring(0, 7);
    }

    static String soles(double v) { return String.format(Locale.US, "S/ %,.2f", v); }

    static int disponibles(JsonObject a, int tipServ, String... keys) {
        JsonObject s = TiendaEndpoints.service(a, tipServ);
        int n = 0;
        if (s != null) for (String k : keys) n += num(s, k);
        return n;
    }

    /** Score, light and counters shared by both homes. */
    static void cabecera(Store st, JsonObject a, JsonObject t, JsonObject o) {
        String sem = ReporteEndpoints.semaforos(st, t);
        int score = ReporteEndpoints.score(t, sem);
        JsonObject sc = ReporteEndpoints.scoreSentinel(score, new String[]{"Muy bajo", "Bajo", "Medio", "Bueno", "Excelente"});
        sc.add("Rangos", ReporteEndpoints.rangos());
        o.addProperty("MostrarScore", score == ReporteEndpoints.SIN_INFO ? "N" : "S");
        o.add("ScoreSentinel", sc);
        o.addProperty("SemAct", sem.substring(11));
        int nuevas = 0;
        JsonArray vistas = ReporteEndpoints.list(a, "notifVistas");
        for (String k : notificaciones(st, a).keySet()) if (!vistas.contains(new JsonPrimitive(k))) nuevas++;
        o.addProperty("contadorNotificaciones", String.valueOf(nuevas));
        o.addProperty("contadorReporteTerceros", String.valueOf(disponibles(a, 14, "DispDet", "DispRes")));
        o.addProperty("contadorPyme", String.valueOf(disponibles(a, 22, "Disponibles")));
    }

    static JsonObject item(String texto, char sem) {
        JsonObject x = new JsonObject();
        x.addProperty("Texto", texto);
        x.addProperty("ColorSem", String.valueOf(sem));
        return x;
    }

    /** The four sections of the premium home, from the process month's rows and the last 12 lights. */
    static void secciones(Store st, JsonObject t, JsonObject o) {
        String sem = ReporteEndpoints.semaforos(st, t), mes = mes(st, 0);
        Set<String> entidades = new TreeSet<>();
        int meses = 0, puntuales = 0;
        for (char c : sem.toCharArray()) { if (c != 'G') meses++; if (c == 'V') puntuales++; }
        for (String k : new String[]{"Deudas", "Vencidos"})
            if (t.has(k)) for (JsonElement e : t.getAsJsonArray(k)) entidades.add(str(e.getAsJsonObject(), "Entidad"));
        JsonArray exp = new JsonArray(), end = new JsonArray(), est = new JsonArray(), hab = new JsonArray();
        exp.add(item(entidades.isEmpty() ? "No registras créditos en el sistema." : "Registras deudas con " + entidades.size()
                + (entidades.size() == 1 ? " entidad." : " entidades."), entidades.isEmpty() ? 'G' : 'V'));
        exp.add(item("Tienes " + meses + (meses == 1 ? " mes" : " meses") + " con información en los últimos 12 meses.", meses == 0 ? 'G' : 'V'));
        double cred = 0, util = 0;
        if (t.has("Lineas")) for (JsonElement e : t.getAsJsonArray("Lineas")) {
            cred += e.getAsJsonObject().get("LinCred").getAsDouble();
            util += e.getAsJsonObject().get("LinUtil").getAsDouble();
        }
        double deuda = ReporteEndpoints.deuda(st, t, mes);
        end.add(item("Tu deuda total es " + soles(deuda) + ".", deuda == 0 ? 'G' : 'V'));
        long uso = cred == 0 ? 0 : Math.round(util * 100 / cred);
        end.add(item(cred == 0 ? "No tienes líneas de crédito." : "Usas el " + uso + "% de tus líneas de crédito.",
                cred == 0 ? 'G' : uso < 50 ? 'V' : uso < 80 ? 'A' : 'R'));
        double vencido = 0;
        int dias = 0;
        for (String k : new String[]{"Deudas", "Vencidos"})
            for (JsonElement e : ReporteEndpoints.rows(st, t, k, mes)) {
                JsonObject x = e.getAsJsonObject();
                if (num(x, "Dias") > 0) { vencido += x.get("Saldo").getAsDouble(); dias = Math.max(dias, num(x, "Dias")); }
            }
        est.add(item(vencido == 0 ? "No tienes deudas vencidas." : "Tienes deudas vencidas por " + soles(vencido)
                + " con hasta " + dias + " días de atraso.", vencido == 0 ? (deuda == 0 ? 'G' : 'V') : dias <= 30 ? 'A' : 'R'));
        hab.add(item(meses == 0 ? "Aún no tienes historial de pagos." : "Pagaste puntual " + puntuales + " de " + meses
                + (meses == 1 ? " mes" : " meses") + " con deudas.", meses == 0 ? 'G' : puntuales == meses ? 'V' : sem.indexOf('R') >= 0 ? 'R' : 'A'));
        o.add("ExperienciaCrediticia", exp);
        o.add("Endeudamiento", end);
        o.add("EstadoDeudas", est);
        o.add("HabitoPago", hab);
    }

    /** Alerts of the premium home: debt change against last month, overdue debts, views of the report in 30 days. */
    static JsonArray alertas(Store st, JsonObject t) {
        JsonArray out = new JsonArray();
        double hoy = ReporteEndpoints.deuda(st, t, mes(st, 0)), antes = ReporteEndpoints.deuda(st, t, mes(st, 1));
        if (hoy != antes) out.add(alerta(hoy < antes ? 8 : 9, "Tu deuda total " + (hoy < antes ? "bajó" : "subió")
                + " de " + soles(antes) + " a " + soles(hoy) + "."));
        char luz = ReporteEndpoints.luz(st, t, mes(st, 0));
        if (luz == 'A' || luz == 'R') out.add(alerta(3, "Tienes deudas con atraso este mes."));
        int vistas = 0;
        if (t.has("Vistas")) for (JsonElement e : t.getAsJsonArray("Vistas")) if (num(e.getAsJsonObject(), "Dias") <= 30) vistas++;
        for (JsonObject o : st.accounts.values())
            for (JsonElement e : ReporteEndpoints.list(o, "consultas")) {
                JsonObject c = e.getAsJsonObject();
                if (str(t, "NroDoc").equals(str(c, "NroDoc")) && !LocalDate.parse(str(c, "Fecha")).plusDays(30).isBefore(LocalDate.now())) vistas++;
            }
        if (vistas > 0) out.add(alerta(5, vistas + (vistas == 1 ? " empresa revisó" : " empresas revisaron") + " tu reporte en los últimos 30 días."));
        return out;
    }

    static JsonObject alerta(int id, String texto) {
        JsonObject x = new JsonObject();
        x.addProperty("Id", id);
        x.addProperty("Texto", texto);
        return x;
    }

    /** The 12-month debt strip (latest first), the debt and overdue shares by entity and the on-time/late months (oldest first). */
    static void graficos(Store st, JsonObject t, JsonObject o) {
        JsonArray total = new JsonArray(), meses = new JsonArray();
        boolean hay = false;
        for (int i = 0; i < 12; i++) {
            LocalDate f = LocalDate.parse(mes(st, i) + "-01");
            JsonObject x = new JsonObject();
            double d = ReporteEndpoints.deuda(st, t, mes(st, i));
            x.addProperty("Mes", MESES[f.getMonthValue() - 1]);
            x.addProperty("Monto", String.format(Locale.ROOT, "%.2f", d));
            x.addProperty("Semaf", String.valueOf(ReporteEndpoints.luz(st, t, mes(st, i))));
            x.addProperty("Anho", f.getYear());
            total.add(x);
            LocalDate g = LocalDate.parse(mes(st, 11 - i) + "-01");
            double aldia = 0, atraso = 0;
            for (String k : new String[]{"Deudas", "Vencidos"})
                for (JsonElement e : ReporteEndpoints.rows(st, t, k, mes(st, 11 - i))) {
                    JsonObject y = e.getAsJsonObject();
                    if (num(y, "Dias") > 0) atraso += y.get("Saldo").getAsDouble(); else aldia += y.get("Saldo").getAsDouble();
                }
            hay |= aldia + atraso > 0;
            JsonObject m = new JsonObject();
            m.addProperty("Mes", MESES[g.getMonthValue() - 1]);
            m.addProperty("DeudaAlDia", String.format(Locale.ROOT, "%.2f", aldia));
            m.addProperty("DeudaAtraso", String.format(Locale.ROOT, "%.2f", atraso));
            m.addProperty("Anho", g.getYear());
            meses.add(m);
        }
        o.add("GraficoDeudaTotal", total);
        o.add("GraficoEndeudamiento", reparto(st, t, false));
        o.add("GraficoDeudaVencida", reparto(st, t, true));
        JsonObject atraso = new JsonObject();
        atraso.addProperty("MostrarGrafico", hay ? "S" : "N");
        atraso.add("Meses", meses);
        o.add("GraficoDeudaAtraso", atraso);
    }

    /** Share (%) of the process month's debt, or of its overdue part, by entity. */
    static JsonObject reparto(Store st, JsonObject t, boolean vencida) {
        Map<String, Double> por = new LinkedHashMap<>();
        double suma = 0;
        for (String k : new String[]{"Deudas", "Vencidos"})
            for (JsonElement e : ReporteEndpoints.rows(st, t, k, mes(st, 0))) {
                JsonObject x = e.getAsJsonObject();
                if (vencida ? num(x, "Dias") == 0 : num(x, "Calif") == 77) continue;
                double s = x.get("Saldo").getAsDouble();
                por.merge(str(x, "Entidad"), s, Double::sum);
                suma += s;
            }
        JsonArray ents = new JsonArray();
        for (Map.Entry<String, Double> e : por.entrySet()) {
            JsonObject x = new JsonObject();
            x.addProperty("Entidad", e.getKey());
            x.addProperty("Porcentaje", Math.round(e.getValue() * 1000 / suma) / 10.0);
            ents.add(x);
        }
        JsonObject g = new JsonObject();
        g.addProperty("MostrarGrafico", suma > 0 ? "S" : "N");
        g.add("Entidades", ents);
        return g;
    }

    /** Pre-approved amount: only with the current light green and a good score, up to the unused credit lines (at least S/ 1,000). */
    static double oferta(Store st, JsonObject t) {
        String sem = ReporteEndpoints.semaforos(st, t);
        if (sem.charAt(11) != 'V' || ReporteEndpoints.score(t, sem) < 650) return 0;
        double libre = 0;
        if (t.has("Lineas")) for (JsonElement e : t.getAsJsonArray("Lineas"))
            libre += e.getAsJsonObject().get("LinCred").getAsDouble() - e.getAsJsonObject().get("LinUtil").getAsDouble();
        return Math.max(1000, Math.floor(libre / 500) * 500);
    }

    /** Companies (seed "companies") naming the user among their legal representatives. */
    static List<JsonObject> empresas(Store st, JsonObject a) {
        String doc = str(Store.user(a), "NroDocusu");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.section("companies")) if (representa(doc, e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** Whether the person with this document is a legal representative of the company. */
    static boolean representa(String doc, JsonObject c) {
        if (c.has("RepresentanteLegal")) for (JsonElement r : c.getAsJsonArray("RepresentanteLegal"))
            if (doc.equals(str(r.getAsJsonObject(), "RepLegNroDoc"))) return true;
        return false;
    }

    /** A one-use token for a partner link, kept in account["enlaces"]. */
    static String enlace(Store st, JsonObject a, String destino) {
        JsonObject x = new JsonObject();
        x.addProperty("token", st.newId());
        x.addProperty("destino", destino);
        x.addProperty("fecha", LocalDate.now().toString());
        ReporteEndpoints.list(a, "enlaces").add(x);
        return str(x, "token");
    }

    /**
     * The user's notifications by key: "H" a change of the own debt against last month, "T" reports of third
     * parties available or a consulted third party whose light changed since, "P" the user's companies.
     */
    static Map<String, JsonObject> notificaciones(Store st, JsonObject a) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        JsonObject t = titular(st, a);
        String proceso = LocalDate.parse(ReporteEndpoints.fechaProceso(st)).format(FECHA);
        double hoy = ReporteEndpoints.deuda(st, t, mes(st, 0)), antes = ReporteEndpoints.deuda(st, t, mes(st, 1));
        if (hoy != antes) notif(out, "H", hoy < antes ? 8 : 9, proceso, "Tu deuda total " + (hoy < antes ? "bajó" : "subió"),
                "Tu deuda total pasó de " + soles(antes) + " a " + soles(hoy) + ".");
        int rep = disponibles(a, 14, "DispDet", "DispRes");
        if (rep > 0) notif(out, "T", 4, LocalDate.now().format(FECHA), "Reportes de terceros",
                "Tienes " + rep + (rep == 1 ? " reporte disponible." : " reportes disponibles."));
        for (JsonElement e : ReporteEndpoints.list(a, "consultas")) {
            JsonObject c = e.getAsJsonObject(), h = ReporteEndpoints.holder(st, str(c, "TDoc"), str(c, "NroDoc"));
            String luz = h == null ? null : ReporteEndpoints.semaforos(st, h).substring(11);
            if (luz != null && c.has("Semaforo") && !luz.equals(str(c, "Semaforo")))
                notif(out, "T", 6, proceso, "Cambio de semáforo", "El semáforo de " + str(c, "Nombre") + " cambió.");
        }
        for (JsonObject c : empresas(st, a))
            notif(out, "P", 2, proceso, str(c, "RazonSocial"), "Revisa cómo está tu empresa este mes.");
        return out;
    }

    static void notif(Map<String, JsonObject> out, String tipo, int id, String fecha, String titulo, String texto) {
        JsonObject n = new JsonObject();
        n.addProperty("IdNotificacion", id);
        n.addProperty("TipoNotificacion", tipo);
        n.addProperty("TituloNotificacion", titulo);
        n.addProperty("DescripcionNotificacion", texto);
        n.addProperty("Fecha", fecha);
        out.put(tipo + "|" + titulo + "|" + texto, n);
    }
}
