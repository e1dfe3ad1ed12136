package com.obnotia.misentinel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.obnotia.misentinel.backend.StubBackend.code;
import static com.obnotia.misentinel.backend.Store.str;

/**
 * Searches and consultation history over the seed's people and companies.
 * RWSBusXNomCT: TipoPersona "J" finds companies whose RazonSocial contains the text sent in Paterno, "O" finds
 * people and companies whose full name contains it; otherwise people whose surnames and given names contain each
 * part sent (Paterno, Materno, nombres; empty parts match all). Case and accents are ignored.
 * RWS_MSTitulares answers a holder's names by TDoc + NDoc ("3" when unknown). RWS_BusquedaCPT_Servicio searches
 * through a business service (TipoBus "CON": only holders that service consulted before).
 * History = the consultations ReporteEndpoints.consult keeps in account["consultas"], plus older ones of the seed
 * section "busqueda" {"historial": {doc: [{Dias, TDoc, NroDoc, TipoConsulta}]}} (consulted Dias days ago under
 * the account's third-party service). A consultation stays available 30 days and is recent for 7.
 */
final class BusquedaEndpoints {
    private BusquedaEndpoints() {}

    static final int VIGENCIA = 30, RECIENTE = 7;

    static void register(StubBackend b) {
        Store st = b.store;
        b.on("RWSBusXNomCT", r -> {
            if (b.sessionUser(r) == null) return StubBackend.expired("CodigoWS");
            String tipo = r.s("TipoPersona");
            JsonArray out = new JsonArray();
            for (String sec : "O".equals(tipo) ? new String[]{"people", "companies"} : new String[]{"J".equals(tipo) ? "companies" : "people"})
                for (JsonElement e : st.section(sec)) {
                    JsonObject t = e.getAsJsonObject();
                    boolean ok = "J".equals(tipo) ? has(str(t, "RazonSocial"), r.s("Paterno")) && !plain(r.s("Paterno")).isEmpty()
                            : "O".equals(tipo) ? has(ReporteEndpoints.nombre(t), r.s("Paterno")) && !plain(r.s("Paterno")).isEmpty()
                            : has(str(t, "ApePat"), r.s("Paterno")) && has(str(t, "ApeMat"), r.s("Materno")) && has(str(t, "Nombres"), r.s("nombres"))
                            && !(plain(r.s("Paterno")) + plain(r.s("Materno")) + plain(r.s("nombres"))).isEmpty();
                    if (ok) out.add(fila(st, t));
                }
            JsonObject o = code("CodigoWS", "0");
            o.add("SDTBusAlf", out);
            return o;
        });
        b.on("RWS_MSTitulares", r -> {
            if (b.sessionUser(r) == null) return StubBackend.expired("CodigoWS");
            JsonObject t = ReporteEndpoints.holder(st, r.s("TDoc"), r.s("NDoc"));
            if (t == null) return code("CodigoWS", "3");
            JsonObject o = code("CodigoWS", "0");
            nombres(o, t, "ApePat", "ApeMat", "Nombres", "NombreRazSoc");
            return o;
        });
        b.on("RWS_BusquedaCPT_Servicio", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("codigoWS");
            String ser = r.s("AFSerCod");
            if (negocio(a, ser) == null) return code("codigoWS", "45");
            boolean soloConsultados = "CON".equals(r.s("TipoBus"));
            JsonObject o = code("codigoWS", "0");
            if (r.s("afserCPTNroDoc") != null) {
                JsonObject t = ReporteEndpoints.holder(st, r.s("AFSerCPTTDoc"), r.s("afserCPTNroDoc"));
                boolean visto = t != null && consultado(st, a, ser, str(t, "NroDoc"));
                if (t == null || soloConsultados && !visto) t = new JsonObject();
                nombres(o, t, "AFMVApePat", "AFMVApeMat", "AFMVNom", "AFMVNomRaz");
                o.addProperty("Flag", visto ? "S" : "N");
            } else {
                JsonArray out = new JsonArray();
                for (String sec : new String[]{"people", "companies"})
                    for (JsonElement e : st.section(sec)) {
                        JsonObject t = e.getAsJsonObject();
                        if (!plain(r.s("CnpNomRaz")).isEmpty() && has(ReporteEndpoints.nombre(t), r.s("CnpNomRaz"))
                                && (!soloConsultados || consultado(st, a, ser, str(t, "NroDoc")))) out.add(fila(st, t));
                    }
                o.add("SDTBusAlf", out);
            }
            return o;
        });
        b.on("RWSDatosServicio", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("codigoWs");
            JsonObject s = negocio(a, r.s("AFSerCod"));
            if (s == null) return code("codigoWs", "45");
            JsonObject d = new JsonObject();
            d.add("AFSerCod", s.get("NroServicio"));
            d.addProperty("AFSerCPTDis", ReporteEndpoints.num(s, "Disponibles"));
            d.addProperty("AFSerGraDis", 0);
            d.addProperty("AFSerCPTNDisp", String.valueOf(ReporteEndpoints.num(s, "Disponibles")));
            SabioEndpoints.entidad(st, s, d);
            JsonObject o = code("codigoWs", "0");
            o.add("SDTDatosservicio", d);
            return o;
        });
        b.on("RWS_MS_histconsultas", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            JsonArray out = new JsonArray();
            for (JsonObject c : historial(st, a)) {
                if (ReporteEndpoints.num(c, "TipServ") != 14) continue;
                JsonObject x = new JsonObject();
                x.addProperty("CNTHisItm", out.size() + 1);
                x.add("CNTHisNroSer", c.get("Servicio"));
                x.add("CNTHisTDoc", c.get("TDoc"));
                x.add("CNTHisNroDoc", c.get("NroDoc"));
                x.add("CNTHisNomRazSoc", c.get("Nombre"));
                x.add("CNTHisFchReg", c.get("Fecha"));
                x.addProperty("CNTHisFlgRepDis", dias(c) <= VIGENCIA ? "S" : "N");
                x.addProperty("CNTHisFlgReciente", dias(c) <= RECIENTE ? "S" : "N");
                x.add("CNTHisTipRep", c.get("TipoConsulta"));
                x.addProperty("CNTHisFlgPers", "R".equals(str(c, "TDoc")) ? "N" : "S");
                out.add(x);
            }
            JsonObject o = code("CodigoWS", "0");
            o.add("Consultados", out);
            return o;
        });
        b.on("RWS_MSMisConsultas", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            JsonObject o = code("CodigoWS", "0");
            o.add("SDTNConRap", conRap(st, a, null));
            return o;
        });
        b.on("RWS_CNPCargaHistoria", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("codigoWs");
            if (negocio(a, r.s("AFSerCod")) == null) return code("codigoWs", "45");
            JsonObject o = code("codigoWs", "0");
            o.add("SDTConRap", conRap(st, a, r.s("AFSerCod")));
            return o;
        });
    }

    /** A search result row (SDTBusAlf). */
    static JsonObject fila(Store st, JsonObject t) {
        JsonObject x = new JsonObject();
        x.add("Tipodoc", t.get("TDoc"));
        x.add("Numdoc", t.get("NroDoc"));
        x.addProperty("Descripcion", ReporteEndpoints.nombre(t));
        x.addProperty("TipoDocAbr", "R".equals(str(t, "TDoc")) ? "RUC" : "D".equals(str(t, "TDoc")) ? "DNI" : "CE");
        x.addProperty("SemAct", String.valueOf(ReporteEndpoints.semaforos(st, t).charAt(11)));
        x.addProperty("NroRev", 0);
        return x;
    }

    /** Surnames, given names and company name under the reply's keys; "" where the holder has none. */
    private static void nombres(JsonObject o, JsonObject t, String pat, String mat, String nom, String raz) {
        o.addProperty(pat, t.has("RazonSocial") || !t.has("ApePat") ? "" : str(t, "ApePat"));
        o.addProperty(mat, t.has("ApeMat") ? str(t, "ApeMat") : "");
        o.addProperty(nom, t.has("Nombres") ? str(t, "Nombres") : "");
        o.addProperty(raz, t.has("RazonSocial") ? str(t, "RazonSocial") : "");
    }

    /** The account's business service (TipServ other than 14, 20 and 22) with this number, or null. */
    private static JsonObject negocio(JsonObject a, String nro) {
        JsonObject s = ReporteEndpoints.service(a, nro);
        int tip = s == null ? 0 : ReporteEndpoints.num(s, "TipServ");
        return tip == 0 || tip == 14 || tip == 20 || tip == 22 ? null : s;
    }

    private static boolean consultado(Store st, JsonObject a, String ser, String doc) {
        for (JsonObject c : historial(st, a)) if (doc.equals(str(c, "NroDoc")) && ser.equals(str(c, "Servicio"))) return true;
        return false;
    }

    /** The account's consultations, newest first: those kept by the reports plus the seed's older ones. */
    static List<JsonObject> historial(Store st, JsonObject a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ReporteEndpoints.list(a, "consultas")) out.add(0, e.getAsJsonObject());
        JsonObject sec = st.seed.has("busqueda") ? st.seed.getAsJsonObject("busqueda").getAsJsonObject("historial") : null;
        JsonObject u = Store.user(a);
        if (sec != null && sec.has(str(u, "NroDocusu")))
            for (JsonElement e : sec.getAsJsonArray(str(u, "NroDocusu"))) {
                JsonObject v = e.getAsJsonObject(), t = ReporteEndpoints.holder(st, str(v, "TDoc"), str(v, "NroDoc"));
                JsonObject c = ReporteEndpoints.record(t, str(v, "TipoConsulta"));
                c.addProperty("Fecha", LocalDate.now().minusDays(ReporteEndpoints.num(v, "Dias")).toString());
                c.addProperty("Servicio", str(u, "NroSerCT"));
                c.addProperty("TipServ", 14);
                c.addProperty("Semaforo", ReporteEndpoints.semaforos(st, t).substring(11));
                out.add(c);
            }
        return out;
    }

    private static long dias(JsonObject c) {
        return java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(str(c, "Fecha")), LocalDate.now());
    }

    /** History rows (SDTNConRap / SDTConRap) of one service, or of all when servicio is null. */
    private static JsonArray conRap(Store st, JsonObject a, String servicio) {
        JsonArray out = new JsonArray();
        for (JsonObject c : historial(st, a)) {
            if (servicio != null && !servicio.equals(str(c, "Servicio"))) continue;
            JsonObject x = new JsonObject();
            x.add("AFSerCod", c.get("Servicio"));
            x.add("AFSerTip", c.get("TipServ"));
            x.add("AFSerCptTDoc", c.get("TDoc"));
            x.add("AFSerCptNroDoc", c.get("NroDoc"));
            x.add("AFSerCPTNomRaz", c.get("Nombre"));
            x.add("CnpFchReg", c.get("Fecha"));
            x.add("CnpSemAct", c.get("Semaforo"));
            x.addProperty("FlgAlerta", "N");
            x.add("TipoConsulta", c.get("TipoConsulta"));
            out.add(x);
        }
        return out;
    }

    private static boolean has(String field, String part) { return plain(field).contains(plain(part)); }

    private static String plain(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").trim().toUpperCase(Locale.ROOT);
    }
}
