package com.obnotia.misentinel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static com.obnotia.misentinel.backend.StubBackend.code;
import static com.obnotia.misentinel.backend.Store.str;

/**
 * Credit reports. Report data lives on the seed's "people"/"companies" entries (by TDoc + NroDoc):
 * "Deudas" [{Mes, Entidad, Saldo, Dias, Calif}] (SBS/microfinance by month and entity; Mes = months before the
 * process month), "Vencidos" [{Mes, Entidad, Tipo, Saldo, Dias}], "Lineas" [{Entidad, LinCred, LinUtil}],
 * "Indicadores" [codes], "Reactiva" [{NomEnt, Monto, InformacionAl}], "Vistas" [{Dias (days ago), TDoc, NroDoc,
 * Nombre}], "FechaNacimiento"; section "reportes" {indicadores (catalogue), FechaProceso (default: the last
 * day of the previous month)}. A month's light: no rows G, 0 days V, 1-30 A, more R.
 * A third party's report spends one report of the service named (DispDet for D, DispRes for R, Disponibles of a
 * business service whatever the type; flash F comes with the premium service) and is kept in account["consultas"] (free again for 30 days); PDFs and e-mails
 * asked are kept in account["pdfs"] / account["correos"].
 */
final class ReporteEndpoints {
    private ReporteEndpoints() {}

    static final String NO_BALANCE = "10", PREMIUM_ONLY = "11", NO_INFO = "12", NO_ACCESS = "13";

    static void register(StubBackend b) {
        Store st = b.store;
        b.on("RWS_MSConsultaCPT", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("codigoWS");
            JsonObject t = holder(st, r.s("TipoDocumento"), r.s("NroDocumento"));
            if (t == null) return code("codigoWS", NO_INFO);
            String err = consult(st, a, t, r.s("Servicio"), r.s("TipoConsulta"));
            if (err != null) return code("codigoWS", err);
            JsonObject o = code("codigoWS", "0");
            o.add("InfoTitular", infoTitular(st, t));
            return o;
        });
        b.on("RWS_MSConsultaCPTDeudas", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("codigoWS");
            JsonObject t = holder(st, r.s("TipoDocumento"), r.s("NroDocumento"));
            if (t == null) return code("codigoWS", NO_INFO);
            if (!access(a, t, r.s("Servicio"))) return code("codigoWS", NO_ACCESS);
            String mes = (r.s("FechaProceso") == null ? fechaProceso(st) : r.s("FechaProceso")).substring(0, 7);
            JsonObject d = new JsonObject();
            JsonArray sbs = new JsonArray(), ven = new JsonArray();
            for (JsonElement e : rows(st, t, "Deudas", mes)) {
                JsonObject x = e.getAsJsonObject(), y = new JsonObject();
                y.add("NombreEntidad", x.get("Entidad"));
                LocalDate inicio = LocalDate.parse(mes + "-01");
                y.addProperty("FechaReporte", inicio.withDayOfMonth(inicio.lengthOfMonth()).toString());
                y.add("CalifEnt", x.get("Calif"));
                y.add("DiasVencidos", x.get("Dias"));
                y.add("SaldoDeuda", x.get("Saldo"));
                sbs.add(y);
            }
            for (JsonElement e : rows(st, t, "Vencidos", mes)) {
                JsonObject x = e.getAsJsonObject(), y = new JsonObject();
                y.add("NombreEntidadVen", x.get("Entidad"));
                y.add("TipoDeudaVen", x.get("Tipo"));
                y.add("SaldoDeudaVen", x.get("Saldo"));
                y.add("DiasVencidosVen", x.get("Dias"));
                ven.add(y);
            }
            d.add("InfoSBSMicrof", sbs);
            d.add("Vencidos", ven);
            d.add("LineasCredito", lineas(t));
            JsonObject o = code("codigoWS", "0");
            o.add("SDT_MSDeudaTitular", d);
            return o;
        });
        b.on("RWS_MSVieronMiReporteV2", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("codigoWS");
            if (!premium(a)) return code("codigoWS", PREMIUM_ONLY);
            String doc = str(Store.user(a), "NroDocusu");
            Map<String, JsonArray> meses = new TreeMap<>((x, y) -> y.compareTo(x));
            JsonObject p = st.person(doc);
            for (JsonElement e : p == null || !p.has("Vistas") ? new JsonArray() : p.getAsJsonArray("Vistas")) {
                JsonObject v = e.getAsJsonObject();
                String fecha = LocalDate.now().minusDays(num(v, "Dias")).toString();
                meses.computeIfAbsent(fecha.substring(0, 7), k -> new JsonArray())
                        .add(consulta(str(v, "Nombre"), fecha, str(v, "TDoc"), str(v, "NroDoc")));
            }
            for (JsonObject o : st.accounts.values()) {
                if (o == a || !o.has("consultas")) continue;
                JsonObject u = Store.user(o);
                for (JsonElement e : o.getAsJsonArray("consultas")) {
                    JsonObject c = e.getAsJsonObject();
                    if (!doc.equals(str(c, "NroDoc"))) continue;
                    meses.computeIfAbsent(str(c, "Fecha").substring(0, 7), k -> new JsonArray()).add(consulta(
                            str(u, "Nombres") + " " + str(u, "UsuApePat") + " " + str(u, "UsuApeMat"), str(c, "Fecha"), str(u, "TDocusu"), str(u, "NroDocusu")));
                }
            }
            JsonArray list = new JsonArray();
            meses.forEach((mes, cs) -> {
                JsonObject m = new JsonObject();
                LocalDate f = LocalDate.parse(mes + "-01");
                String nombre = f.getMonth().getDisplayName(TextStyle.FULL, new Locale("es", "PE"));
                m.addProperty("AnhoMes", Character.toUpperCase(nombre.charAt(0)) + nombre.substring(1) + " " + f.getYear());
                m.addProperty("Cont", cs.size());
                m.add("consultas", cs);
                list.add(m);
            });
            JsonObject o = code("codigoWS", "0");
            o.add("VieronMiReporte", list);
            return o;
        });
        b.on("RWS_MSListadoIndicadores", r -> {
            if (b.sessionUser(r) == null) return StubBackend.expired("CodigoWS");
            JsonObject o = code("CodigoWS", "0");
            o.add("Indicadores", reportes(st).has("indicadores") ? reportes(st).get("indicadores") : new JsonArray());
            return o;
        });
        b.on("RWS_MSDetReactiva", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            JsonObject t = holder(st, r.s("TDoc"), r.s("NroDoc"));
            if (t == null) return code("CodigoWS", NO_INFO);
            if (!access(a, t, null)) return code("CodigoWS", NO_ACCESS);
            JsonObject o = code("CodigoWS", "0");
            o.add("Entidades", t.has("Reactiva") ? t.get("Reactiva") : new JsonArray());
            return o;
        });
        StubBackend.Handler pdf = r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return both(Store.SESSION_EXPIRED);
            JsonObject t = holder(st, r.s("TipoDocumento"), r.s("NroDocumento"));
            if (t == null) return both(NO_INFO);
            if (own(a, t) ? !premium(a) : !access(a, t, r.s("Servicio"))) return both(own(a, t) ? PREMIUM_ONLY : NO_ACCESS);
            JsonObject o = code("CodigoWS", "0");
            if ("S".equals(r.s("EnvioMail"))) {
                String mail = r.s("Mail") == null || r.s("Mail").isEmpty() ? str(Store.user(a), "Mail") : r.s("Mail");
                JsonObject m = record(t, r.s("TipoReporte"));
                m.addProperty("Mail", mail);
                list(a, "correos").add(m);
            } else {
                JsonObject p = record(t, r.s("TipoReporte"));
                p.addProperty("id", st.newId());
                list(a, "pdfs").add(p);
                o.addProperty("URLPDF", StubBackend.url() + "pdf/" + str(p, "id") + "/ReportePDF");
            }
            return o;
        };
        b.on("RWS_MSPDFMiSentinel", pdf);
        b.on("rws_mspdfmisentinelv2", pdf);
        b.on("ReportePDF", r -> {
            String id = r.path.replaceAll(".*/pdf/([^/]+)/ReportePDF$", "$1");
            for (JsonObject a : st.accounts.values())
                for (JsonElement e : list(a, "pdfs")) if (id.equals(str(e.getAsJsonObject(), "id"))) return e;
            return code("message", "PDF no encontrado");
        });
        b.on("RWS_MSCargaCombo", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            JsonArray list = new JsonArray();
            for (JsonElement e : list(a, "services")) {
                JsonObject s = e.getAsJsonObject();
                int tip = s.get("TipServ").getAsInt();
                if (tip == 22) continue;
                JsonObject x = new JsonObject();
                for (String k : new String[]{"TipServ", "NroServicio", "DscServicio", "FlgCoop", "FlgSabio"}) x.add(k, s.get(k));
                list.add(x);
            }
            JsonObject o = code("CodigoWS", "0");
            o.add("ServiciosUsuario", list);
            return o;
        });
        b.on("RWS_MSDatosServicio", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            JsonObject s = service(a, r.s("Servicio"));
            if (s == null) return code("CodigoWS", NO_BALANCE);
            JsonObject saldo = new JsonObject();
            for (String k : new String[]{"DispDet", "DispRes", "SalFlash"}) saldo.addProperty(k, String.valueOf(num(s, k)));
            JsonObject o = code("CodigoWS", "0");
            o.add("SaldoServicio", saldo);
            return o;
        });
    }

    /** Person or company of the seed by document type and number, or null. */
    static JsonObject holder(Store st, String tdoc, String ndoc) {
        for (String sec : new String[]{"people", "companies"})
            for (JsonElement e : st.section(sec)) {
                JsonObject h = e.getAsJsonObject();
                if (ndoc != null && ndoc.equals(str(h, "NroDoc")) && str(h, "TDoc").equals(tdoc)) return h;
            }
        return null;
    }

    static JsonObject reportes(Store st) {
        return st.seed.has("reportes") ? st.seed.getAsJsonObject("reportes") : new JsonObject();
    }

    static String fechaProceso(Store st) {
        String f = str(reportes(st), "FechaProceso");
        return f == null ? LocalDate.now().withDayOfMonth(1).minusDays(1).toString() : f;
    }

    static boolean premium(JsonObject a) { return "S".equals(str(Store.user(a), "EsPremium")); }

    static boolean own(JsonObject a, JsonObject t) {
        JsonObject u = Store.user(a);
        String doc = str(t, "NroDoc");
        return doc.equals(str(u, "NroDocusu")) || doc.equals(str(u, "NroDocRel"));
    }

    /** Own documents and the companies the holder represents (RWS_MSMisEmpresas). */
    static boolean mine(JsonObject a, JsonObject t) {
        return own(a, t) || HomeEndpoints.representa(str(Store.user(a), "NroDocusu"), t);
    }

    /** Own reports and a represented company's ("L") ("D" needs premium) or a third party's: free again when consulted in the last 30 days, else spends one. */
    static String consult(Store st, JsonObject a, JsonObject t, String servicio, String tipCon) {
        if (own(a, t) || "L".equals(tipCon) && mine(a, t)) return "D".equals(tipCon) && !premium(a) ? PREMIUM_ONLY : null;
        if (consulted(a, t, tipCon)) return null;
        JsonObject s = service(a, servicio);
        if ("F".equals(tipCon)) {
            if (s == null || num(s, "TipServ") != 20 || !premium(a)) return PREMIUM_ONLY;
        } else {
            int tip = s == null ? 0 : num(s, "TipServ");
            String field = tip != 0 && tip != 14 && tip != 20 && tip != 22 ? "Disponibles"
                    : "D".equals(tipCon) ? "DispDet" : "R".equals(tipCon) ? "DispRes" : null;
            if (s == null || field == null || num(s, field) <= 0) return NO_BALANCE;
            s.addProperty(field, num(s, field) - 1);
        }
        JsonObject c = record(t, tipCon);
        c.addProperty("Servicio", servicio);
        c.add("TipServ", s.get("TipServ"));
        c.addProperty("Semaforo", semaforos(st, t).substring(11));
        list(a, "consultas").add(c);
        return null;
    }

    static boolean consulted(JsonObject a, JsonObject t, String tipCon) {
        for (JsonElement e : list(a, "consultas")) {
            JsonObject c = e.getAsJsonObject();
            if (str(t, "NroDoc").equals(str(c, "NroDoc")) && (tipCon == null || tipCon.equals(str(c, "TipoConsulta")))
                    && !LocalDate.parse(str(c, "Fecha")).plusDays(30).isBefore(LocalDate.now())) return true;
        }
        return false;
    }

    /** Debt detail, PDFs and Reactiva: own reports, reports consulted, or through a business (Pyme) service. */
    static boolean access(JsonObject a, JsonObject t, String servicio) {
        JsonObject s = service(a, servicio);
        return mine(a, t) || consulted(a, t, null) || (s != null && s.get("TipServ").getAsInt() == 22);
    }

    static JsonObject service(JsonObject a, String nro) {
        for (JsonElement e : list(a, "services"))
            if (nro != null && nro.equals(str(e.getAsJsonObject(), "NroServicio"))) return e.getAsJsonObject();
        return null;
    }

    static int num(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0; }

    static JsonArray list(JsonObject a, String k) {
        if (!a.has(k)) a.add(k, new JsonArray());
        return a.getAsJsonArray(k);
    }

    static JsonObject record(JsonObject t, String tipo) {
        JsonObject c = new JsonObject();
        c.add("TDoc", t.get("TDoc"));
        c.add("NroDoc", t.get("NroDoc"));
        c.addProperty("Nombre", nombre(t));
        c.addProperty("TipoConsulta", tipo);
        c.addProperty("Fecha", LocalDate.now().toString());
        return c;
    }

    static String nombre(JsonObject t) {
        return t.has("RazonSocial") ? str(t, "RazonSocial") : str(t, "ApePat") + " " + str(t, "ApeMat") + " " + str(t, "Nombres");
    }

    static JsonObject consulta(String nombre, String fecha, String tdoc, String ndoc) {
        JsonObject c = new JsonObject();
        c.addProperty("NombreRazonSocial", nombre);
        c.addProperty("FechaUltAcceso", fecha);
        c.addProperty("TDoc", tdoc);
        c.addProperty("NroDoc", ndoc);
        return c;
    }

    /** The holder's rows of a month (yyyy-MM). */
    static JsonArray rows(Store st, JsonObject t, String key, String mes) {
        JsonArray out = new JsonArray();
        LocalDate proceso = LocalDate.parse(fechaProceso(st));
        if (t.has(key)) for (JsonElement e : t.getAsJsonArray(key))
            if (mes.equals(proceso.minusMonths(num(e.getAsJsonObject(), "Mes")).toString().substring(0, 7))) out.add(e);
        return out;
    }

    static char luz(Store st, JsonObject t, String mes) {
        int dias = -1;
        for (String k : new String[]{"Deudas", "Vencidos"})
            for (JsonElement e : rows(st, t, k, mes)) dias = Math.max(dias, e.getAsJsonObject().get("Dias").getAsInt());
        return dias < 0 ? 'G' : dias == 0 ? 'V' : dias <= 30 ? 'A' : 'R';
    }

    /** The 12 months' lights ending at the process date, oldest first. */
    static String semaforos(Store st, JsonObject t) {
        StringBuilder sb = new StringBuilder();
        LocalDate f = LocalDate.parse(fechaProceso(st));
        for (int i = 11; i >= 0; i--) sb.append(luz(st, t, f.minusMonths(i).toString().substring(0, 7)));
        return sb.toString();
    }

    static double deuda(Store st, JsonObject t, String mes) {
        double total = 0;
        for (String k : new String[]{"Deudas", "Vencidos"})
            for (JsonElement e : rows(st, t, k, mes)) {
                JsonObject x = e.getAsJsonObject();
                if (num(x, "Calif") != 77) total += x.get("Saldo").getAsDouble();
            }
        return total;
    }

    static JsonArray lineas(JsonObject t) {
        JsonArray out = new JsonArray();
        double cred = 0, util = 0;
        for (JsonElement e : t.has("Lineas") ? t.getAsJsonArray("Lineas") : new JsonArray()) {
            JsonObject x = e.getAsJsonObject();
            double c = x.get("LinCred").getAsDouble(), u = x.get("LinUtil").getAsDouble();
            out.add(linea(str(x, "Entidad"), c, u));
            cred += c;
            util += u;
        }
        if (out.size() > 0) out.add(linea("Total", cred, util));
        return out;
    }

    static JsonObject linea(String entidad, double cred, double util) {
        JsonObject l = new JsonObject();
        l.addProperty("NombreEntidad", entidad);
        l.addProperty("TipoCuenta", "");
        l.addProperty("LinCred", String.format(Locale.ROOT, "%.2f", cred));
        l.addProperty("LinUtil", String.format(Locale.ROOT, "%.2f", util));
        l.addProperty("PorcLinUti", cred == 0 ? "0%" : Math.round(util * 100 / cred) + "%");
        return l;
    }

    /** Score 0-1000 from the holder's "Score" when given, else from the current light and the months in red or amber; SIN_INFO with no data in any month. */
    static int score(JsonObject t, String sem) {
        if (t.has("Score") && t.get("Score").isJsonPrimitive()) return t.get("Score").getAsInt();
        if (sem.matches("G{12}")) return SIN_INFO;
        int s = 850;
        for (char c : sem.toCharArray()) s -= c == 'R' ? 60 : c == 'A' ? 25 : 0;
        char act = sem.charAt(11);
        return Math.max(0, s - (act == 'R' ? 300 : act == 'A' ? 150 : 0));
    }

    /** No score: no data in the last 12 months. The score is answered as 0 with this risk word, and the report's exclusion "2" carries GLOSA_SIN_INFO. */
    static final int SIN_INFO = -1;
    static final String RIESGO_SIN_INFO = "Sin información",
            GLOSA_SIN_INFO = "No registra información crediticia en los últimos 12 meses; no se puede calcular el puntaje.";

    static final Object[][] RANGOS = {{0, 299, "rgb(255,0,0)", "Muy alto"}, {300, 499, "rgb(253,118,8)", "Alto"},
            {500, 649, "rgb(255,192,0)", "Moderado"}, {650, 799, "rgb(146,208,80)", "Bajo"}, {800, 1000, "rgb(0,176,80)", "Muy bajo"}};

    /** ScoreSentinel of a score: its range's colour and risk word (riesgos by range, else RANGOS' own), none without information. */
    static JsonObject scoreSentinel(int score, String[] riesgos) {
        JsonObject sc = new JsonObject();
        for (int i = 0; i < RANGOS.length; i++)
            if (score >= (Integer) RANGOS[i][0] && score <= (Integer) RANGOS[i][1]) {
                sc.addProperty("ColorScore", (String) RANGOS[i][2]);
                sc.addProperty("Riesgo", riesgos == null ? (String) RANGOS[i][3] : riesgos[i]);
            }
        if (score == SIN_INFO) {
            sc.addProperty("ColorScore", "");
            sc.addProperty("Riesgo", RIESGO_SIN_INFO);
        }
        sc.addProperty("Score", Math.max(score, 0));
        sc.addProperty("Minimo", 0);
        sc.addProperty("Maximo", 1000);
        return sc;
    }

    /** The score ranges ("Rangos") the homes and the report draw. */
    static JsonArray rangos() {
        JsonArray rangos = new JsonArray();
        for (Object[] rg : RANGOS) {
            JsonObject x = new JsonObject();
            x.addProperty("Inicio", (Integer) rg[0]);
            x.addProperty("Fin", (Integer) rg[1]);
            x.addProperty("Color", (String) rg[2]);
            rangos.add(x);
        }
        return rangos;
    }

    static JsonObject infoTitular(Store st, JsonObject t) {
        String fecha = fechaProceso(st), mes = fecha.substring(0, 7), sem = semaforos(st, t);
        boolean empresa = t.has("RazonSocial");
        JsonObject c = new JsonObject();
        c.addProperty("VarCod", "");
        c.add("TipoDocumento", t.get("TDoc"));
        c.add("NroDocumento", t.get("NroDoc"));
        c.addProperty("FechaNacimiento", empresa || !t.has("FechaNacimiento") ? "" : str(t, "FechaNacimiento"));
        c.addProperty("Nombre", empresa ? "" : str(t, "Nombres"));
        c.addProperty("ApePaterno", empresa ? "" : str(t, "ApePat"));
        c.addProperty("ApeMaterno", empresa ? "" : str(t, "ApeMat"));
        c.addProperty("NomRazSoc", nombre(t));
        c.addProperty("Semaforos", sem);
        c.addProperty("Rectificaciones", "");
        c.addProperty("FechaProceso", fecha);
        c.addProperty("Nota", "");
        c.addProperty("SemActual", String.valueOf(sem.charAt(11)));
        double deuda = deuda(st, t, mes);
        c.addProperty("DeudaTotal", String.format(Locale.ROOT, "%.2f", deuda));
        c.addProperty("DscDeuda", String.format(Locale.US, "S/ %,.2f", deuda));
        char peor = 'G';
        for (char x : sem.toCharArray()) if ("GVAR".indexOf(x) > "GVAR".indexOf(peor)) peor = x;
        c.addProperty("SemMit", String.valueOf(peor));
        c.addProperty("TDocRel", t.has("TDocRel") ? str(t, "TDocRel") : "");
        c.addProperty("NDocRel", t.has("NDocRel") ? str(t, "NDocRel") : "");

        int score = score(t, sem);
        boolean sinInfo = score == SIN_INFO;
        JsonObject sc = scoreSentinel(score, null);
        sc.add("Rangos", rangos());

        JsonObject ex = new JsonObject();
        ex.addProperty("Exclusion", empresa ? "1" : sinInfo ? "2" : "99");
        ex.addProperty("Glosa", empresa ? "El puntaje crediticio se calcula solo para personas naturales." : sinInfo ? GLOSA_SIN_INFO : "");

        JsonArray ind = new JsonArray();
        JsonArray cat = reportes(st).has("indicadores") ? reportes(st).getAsJsonArray("indicadores") : new JsonArray();
        for (JsonElement e : t.has("Indicadores") ? t.getAsJsonArray("Indicadores") : new JsonArray()) {
            JsonObject x = new JsonObject();
            x.addProperty("CICodInd", e.getAsString());
            x.addProperty("CICodIndOrd", String.valueOf(ind.size() + 1));
            x.addProperty("CIEstInd", "S");
            for (JsonElement k : cat)
                if (e.getAsInt() == k.getAsJsonObject().get("CICodInd").getAsInt()) {
                    x.add("CICodIndDesOpc", k.getAsJsonObject().get("CICodIndDes"));
                    x.add("CICodIndToolTip", k.getAsJsonObject().get("CICodIndDes"));
                }
            ind.add(x);
        }

        JsonObject info = new JsonObject();
        info.addProperty("MostrarScore", empresa || sinInfo ? "N" : "S");
        info.add("ScoreSentinel", sc);
        info.add("SDTCPTMS", c);
        info.addProperty("URLFoto", "");
        info.add("ExclusionScore", ex);
        info.add("SDTIndicadoresCPT", ind);
        return info;
    }

    /** Error reply of the PDF endpoints: the app decides on CodigoWS and reports codigoWS. */
    static JsonObject both(String c) {
        JsonObject o = code("CodigoWS", c);
        o.addProperty("codigoWS", c);
        return o;
    }
}
