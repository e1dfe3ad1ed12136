package com.obnotia.misentinel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Locale;

import static com.obnotia.misentinel.backend.StubBackend.code;
import static com.obnotia.misentinel.backend.Store.str;

/**
 * Pyme (business) reports. The account's Pyme service is its TipServ 22 service (Disponibles, Caducidad), which
 * only a purchase gives. The companies and people the account consulted are kept in account["pyme"]
 * [{TDoc, NroDoc, Fecha, Favorito S|N}], first filled from seed section "pyme" {"consultas": {doc: [{TDoc, NroDoc,
 * Dias (days ago), Favorito}]}, "infoGeneral": {NroDoc: {ET... keys}}}. Opening a report of someone not yet in
 * that list (other than the account's own documents) spends one report of the service and adds them. Report data: the seed's people/companies as
 * ReporteEndpoints reads them; legal representatives from a company's "RepresentanteLegal".
 * The app judges these replies by HTTP status only: bad session 401, unknown document 404, no service,
 * no balance or no access 403.
 */
final class PymeEndpoints {
    private PymeEndpoints() {}

    static void register(StubBackend b) {
        Store st = b.store;
        b.on("rws_pyme_misconsultas", r -> {
            JsonObject a = cuenta(b, r, r.s("NroDocumento")), s = servicio(a);
            JsonObject info = new JsonObject(), graf = new JsonObject();
            info.addProperty("Servicio", s == null ? 0 : Integer.parseInt(str(s, "NroServicio")));
            info.addProperty("Disponibles", s == null ? 0 : ReporteEndpoints.num(s, "Disponibles"));
            info.addProperty("Caducidad", s == null ? "" : LocalDate.parse(str(s, "Caducidad")).format(HomeEndpoints.FECHA));
            String[] luces = {"V", "A", "R", "G"};
            int[] n = new int[4];
            JsonArray hist = new JsonArray();
            String mes = ReporteEndpoints.fechaProceso(st).substring(0, 7);
            for (JsonElement e : consultas(st, a)) {
                JsonObject c = e.getAsJsonObject(), t = ReporteEndpoints.holder(st, str(c, "TDoc"), str(c, "NroDoc")), x = new JsonObject();
                String luz = String.valueOf(ReporteEndpoints.semaforos(st, t).charAt(11));
                n["VARG".indexOf(luz)]++;
                x.addProperty("NroDocTitular", str(c, "NroDoc"));
                x.addProperty("TDocTitular", str(c, "TDoc"));
                x.addProperty("NombreTitular", ReporteEndpoints.nombre(t));
                x.addProperty("FechaConsulta", str(c, "Fecha"));
                x.addProperty("EsFavorito", str(c, "Favorito"));
                x.addProperty("Variacion", variacion(st, t));
                x.addProperty("DeudaTotal", String.format(Locale.US, "%,.2f", ReporteEndpoints.deuda(st, t, mes)));
                x.addProperty("Semaforo", luz);
                hist.add(x);
            }
            for (int i = 0; i < 4; i++) graf.addProperty("Sem" + luces[i], n[i]);
            JsonObject o = code("CodigoWS", "0");
            o.add("InfoServicio", info);
            o.addProperty("NroConsultados", hist.size());
            o.add("Historial", hist);
            o.add("GraficoConsultados", graf);
            return o;
        });
        b.on("rws_pyme_seguimiento", r -> {
            JsonObject a = cuenta(b, r, r.s("NroDocumento")), c = consultado(st, a, r.s("TDocCPT"), r.s("NroDocCPT"));
            if (c == null) throw new StubBackend.Refused(404, code("CodigoWS", ReporteEndpoints.NO_INFO));
            c.addProperty("Favorito", "S".equals(str(c, "Favorito")) ? "N" : "S");
            return code("CodigoWS", "0");
        });
        b.on("rws_pyme_consultacpt", r -> {
            JsonObject a = cuenta(b, r, r.s("NroDocumento")), t = titular(st, r.s("TDocCPT"), r.s("NroDocCPT"));
            JsonObject c = consultado(st, a, r.s("TDocCPT"), r.s("NroDocCPT")), s = servicio(a);
            if (s == null) throw new StubBackend.Refused(403, code("CodigoWS", "45"));
            if (c == null && !ReporteEndpoints.own(a, t)) {
                if (ReporteEndpoints.num(s, "Disponibles") <= 0) throw new StubBackend.Refused(403, code("CodigoWS", ReporteEndpoints.NO_BALANCE));
                s.addProperty("Disponibles", ReporteEndpoints.num(s, "Disponibles") - 1);
                c = new JsonObject();
                c.add("TDoc", t.get("TDoc"));
                c.add("NroDoc", t.get("NroDoc"));
                c.addProperty("Favorito", "N");
                consultas(st, a).add(c);
            }
            if (c != null) c.addProperty("Fecha", LocalDate.now().toString());
            JsonObject info = ReporteEndpoints.infoTitular(st, t);
            info.getAsJsonObject("SDTCPTMS").addProperty("VarCod", variacion(st, t));
            JsonObject o = code("CodigoWS", "0");
            o.add("SDTCONSULTACPT", info);
            return o;
        });
        b.on("rws_pyme_resummes", r -> {
            JsonObject t = visible(b, r);
            String mes = String.valueOf(r.s("FechaProceso")).length() >= 7 ? r.s("FechaProceso").substring(0, 7) : ReporteEndpoints.fechaProceso(st).substring(0, 7);
            double sbs = 0, ven = 0, lin = 0;
            for (JsonElement e : ReporteEndpoints.rows(st, t, "Deudas", mes)) sbs += e.getAsJsonObject().get("Saldo").getAsDouble();
            for (JsonElement e : ReporteEndpoints.rows(st, t, "Vencidos", mes)) ven += e.getAsJsonObject().get("Saldo").getAsDouble();
            if (t.has("Lineas")) for (JsonElement e : t.getAsJsonArray("Lineas")) lin += e.getAsJsonObject().get("LinUtil").getAsDouble();
            JsonObject m = new JsonObject();
            m.addProperty("DeuSBS", monto(sbs));
            m.addProperty("LinCred", monto(lin));
            m.addProperty("DeuVenc", monto(ven));
            JsonObject o = code("CodigoWS", "0");
            o.add("InfoMes", m);
            return o;
        });
        b.on("rws_pyme_infogeneral", r -> {
            JsonObject t = visible(b, r), g = new JsonObject(), seed = seccion(st, "infoGeneral");
            JsonObject extra = seed.has(str(t, "NroDoc")) ? seed.getAsJsonObject(str(t, "NroDoc")) : new JsonObject();
            g.add("ETDSSunRuc", t.get("NroDoc"));
            g.addProperty("ETNombre", ReporteEndpoints.nombre(t));
            for (String k : new String[]{"ETNomCom", "ETSUNTCDe", "ETSUNECDe", "ETSUNCDDe", "ETDeuDEDe", "ETSUNAEDe", "ETFecIniAct"})
                g.addProperty(k, extra.has(k) ? str(extra, k) : "");
            JsonObject o = code("CodigoWS", "0");
            o.add("InfoGeneral", g);
            return o;
        });
        b.on("rws_pyme_replegal", r -> {
            JsonObject t = visible(b, r);
            JsonArray reps = new JsonArray();
            for (JsonElement e : t.has("RepresentanteLegal") ? t.getAsJsonArray("RepresentanteLegal") : new JsonArray()) {
                JsonObject x = e.getAsJsonObject().deepCopy(), p = ReporteEndpoints.holder(st, str(x, "RepLegTDoc"), str(x, "RepLegNroDoc"));
                x.addProperty("RepLegNomRaz", p == null ? "" : ReporteEndpoints.nombre(p));
                x.addProperty("RepLegSemAct", p == null ? "G" : String.valueOf(ReporteEndpoints.semaforos(st, p).charAt(11)));
                reps.add(x);
            }
            JsonObject o = code("CodigoWS", "0");
            o.add("RepresentanteLegal", reps);
            return o;
        });
        b.on("RWS_AFPMAETIT", r -> {
            cuenta(b, r, r.s("Usuario"));
            JsonObject t = titular(st, r.s("AFMVTdoc"), r.s("AFMVNroDoc")), o = code("CodigoWS", "0");
            boolean empresa = t.has("RazonSocial");
            o.addProperty("AFMVApePat", empresa ? "" : str(t, "ApePat"));
            o.addProperty("AFMVApeMat", empresa ? "" : str(t, "ApeMat"));
            o.addProperty("AFMVnom", empresa ? "" : str(t, "Nombres"));
            o.addProperty("AFMVNomRaz", ReporteEndpoints.nombre(t));
            return o;
        });
    }

    /** The account of the body's session (and user, when named); a bad session is refused with 401. */
    private static JsonObject cuenta(StubBackend b, StubBackend.Req r, String user) {
        String ses = r.s("SesionId") != null ? r.s("SesionId") : r.s("UseSeIDSession");
        JsonObject a = b.store.sessionAccount(ses, user);
        if (a == null) throw new StubBackend.Refused(401, StubBackend.expired("CodigoWS"));
        return a;
    }

    private static JsonObject titular(Store st, String tdoc, String ndoc) {
        JsonObject t = ReporteEndpoints.holder(st, tdoc, ndoc);
        if (t == null) throw new StubBackend.Refused(404, code("CodigoWS", ReporteEndpoints.NO_INFO));
        return t;
    }

    /** A report's detail: only of the account itself or of someone in its Pyme list. */
    private static JsonObject visible(StubBackend b, StubBackend.Req r) {
        JsonObject a = cuenta(b, r, r.s("NroDocumento")), t = titular(b.store, r.s("TDocCPT"), r.s("NroDocCPT"));
        if (!ReporteEndpoints.own(a, t) && consultado(b.store, a, r.s("TDocCPT"), r.s("NroDocCPT")) == null)
            throw new StubBackend.Refused(403, code("CodigoWS", ReporteEndpoints.NO_ACCESS));
        return t;
    }

    /** The account's Pyme service while it lasts, or null. */
    static JsonObject servicio(JsonObject a) {
        JsonObject s = TiendaEndpoints.service(a, 22);
        return s == null || s.has("Caducidad") && LocalDate.parse(str(s, "Caducidad")).isBefore(LocalDate.now()) ? null : s;
    }

    static JsonArray consultas(Store st, JsonObject a) {
        if (!a.has("pyme")) {
            JsonArray l = new JsonArray();
            JsonObject seed = seccion(st, "consultas");
            String doc = str(Store.user(a), "NroDocusu");
            if (seed.has(doc)) for (JsonElement e : seed.getAsJsonArray(doc)) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("Fecha", LocalDate.now().minusDays(c.remove("Dias").getAsInt()).toString());
                l.add(c);
            }
            a.add("pyme", l);
        }
        return a.getAsJsonArray("pyme");
    }

    static JsonObject consultado(Store st, JsonObject a, String tdoc, String ndoc) {
        for (JsonElement e : consultas(st, a)) {
            JsonObject c = e.getAsJsonObject();
            if (String.valueOf(ndoc).equals(str(c, "NroDoc")) && String.valueOf(tdoc).equals(str(c, "TDoc"))) return c;
        }
        return null;
    }

    private static JsonObject seccion(Store st, String k) {
        JsonObject p = st.seed.has("pyme") ? st.seed.getAsJsonObject("pyme") : new JsonObject();
        return p.has(k) ? p.getAsJsonObject(k) : new JsonObject();
    }

    /** The debt's change against the month before: 1 lower, 2 higher, 5 about the same (within 1%). */
    static String variacion(Store st, JsonObject t) {
        LocalDate f = LocalDate.parse(ReporteEndpoints.fechaProceso(st));
        double hoy = ReporteEndpoints.deuda(st, t, f.toString().substring(0, 7)), antes = ReporteEndpoints.deuda(st, t, f.minusMonths(1).toString().substring(0, 7));
        return Math.abs(hoy - antes) <= antes * 0.01 ? "5" : hoy < antes ? "1" : "2";
    }

    /** Amounts of the month summary come with the decimal comma (the app swaps the marks to show them). */
    private static String monto(double v) {
        return String.format(Locale.US, "%,.2f", v).replace(",", "#").replace(".", ",").replace("#", ".");
    }
}
