package com.obnotia.misentinel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Locale;

import static com.obnotia.misentinel.backend.StubBackend.code;
import static com.obnotia.misentinel.backend.Store.str;

/**
 * Sabio (lending advice) for an account holding a business service whose FlgSabio names it: "C" commercial
 * (product list, evaluation of a client), "F" financial (credit profile, products, debts, evaluation of a loan,
 * options, schedule, acceptance, schedule by e-mail). Everything is computed from the seed's people/companies
 * (report data read as ReporteEndpoints reads it) and the amounts sent. Seed section "sabio": "entidad" (the
 * service's own financial entity, added to RWSDatosServicio by entidad()), "entidadesRuc" (entity name → RUC), "plazos" (months offered), "comercial"
 * [{NomProducto, ScoreMin}], "financiero" [{IdProducto, NomProducto, TipoProducto P|E, TEA %, MontoMin, MontoMax,
 * ScoreMin, RatioCuota (share of the income or surplus that may go to instalments)}].
 * A reported debt is taken to cost CUOTA_DEUDA of its balance a month. Evaluations are kept in
 * account["sabioOperaciones"]; schedules e-mailed in account["correos"].
 */
final class SabioEndpoints {
    private SabioEndpoints() {}

    static final double CUOTA_DEUDA = 0.05;
    static final String NO_SERVICE = "45", BAD_PRODUCT = "42", BAD_MAIL = "71";
    static final String VERDE = "rgb(0,176,80)", AMBAR = "rgb(255,192,0)", ROJO = "rgb(255,0,0)";

    static void register(StubBackend b) {
        Store st = b.store;
        b.on("RWS_ACProductosSabioCom", r -> {
            servicio(b, r, "C", "CodigoWS");
            JsonArray out = new JsonArray();
            for (JsonElement e : sabio(st).getAsJsonArray("comercial")) {
                JsonObject p = new JsonObject();
                p.add("NomProducto", e.getAsJsonObject().get("NomProducto"));
                out.add(p);
            }
            JsonObject o = code("CodigoWS", "0");
            o.add("Productos", out);
            return o;
        });
        b.on("RWS_SabioComercial", r -> {
            servicio(b, r, "C", "CodigoWS");
            JsonObject t = holder(st, r.s("TDoc"), r.s("NroDoc"), "CodigoWS");
            String sem = ReporteEndpoints.semaforos(st, t);
            int score = ReporteEndpoints.score(t, sem);
            char luz = sem.charAt(11);
            JsonArray prods = new JsonArray();
            for (JsonElement e : sabio(st).getAsJsonArray("comercial")) {
                JsonObject c = e.getAsJsonObject(), p = new JsonObject();
                int min = c.get("ScoreMin").getAsInt();
                String res = score == ReporteEndpoints.SIN_INFO ? "EVALUAR"
                        : luz == 'R' || score < min - 150 ? "RECHAZAR" : luz == 'A' || score < min ? "EVALUAR" : "APROBAR";
                p.add("NombreProducto", c.get("NomProducto"));
                p.addProperty("Resultado", res);
                p.addProperty("ColorEvaluacion", color(res));
                JsonArray det = new JsonArray();
                det.add("Producto: " + str(c, "NomProducto") + " (score mínimo " + min + ")");
                det.add("Score del cliente: " + (score == ReporteEndpoints.SIN_INFO ? ReporteEndpoints.RIESGO_SIN_INFO.toLowerCase(Locale.ROOT) : score));
                det.add("Semáforo actual: " + luz(luz));
                det.add("Deuda total: S/ " + money(deudaActual(st, t)));
                p.add("DetalleEvaluacion", det);
                prods.add(p);
            }
            double cred = 0, util = 0;
            for (JsonElement e : t.has("Lineas") ? t.getAsJsonArray("Lineas") : new JsonArray()) {
                cred += e.getAsJsonObject().get("LinCred").getAsDouble();
                util += e.getAsJsonObject().get("LinUtil").getAsDouble();
            }
            long uso = cred == 0 ? 0 : Math.round(util * 100 / cred);
            JsonObject cap = new JsonObject();
            cap.addProperty("Titulo", "Capacidad de pago: " + (cred == 0 ? "sin información" : uso < 50 ? "Alta" : uso < 80 ? "Media" : "Baja"));
            cap.addProperty("Descripcion", cred == 0 ? "No registra líneas de crédito."
                    : "Usa el " + uso + "% de sus líneas de crédito (S/ " + money(util) + " de S/ " + money(cred) + ").");
            JsonObject ev = new JsonObject(), sdt = new JsonObject(), termo = ReporteEndpoints.scoreSentinel(score, null);
            ev.add("Productos", prods);
            sdt.add("Termometro", termo);
            sdt.add("Evaluacion", ev);
            sdt.addProperty("DescRiesgo", score == ReporteEndpoints.SIN_INFO ? ReporteEndpoints.GLOSA_SIN_INFO
                    : "Riesgo " + str(termo, "Riesgo").toLowerCase(Locale.ROOT) + ": score " + score + " de 1000.");
            sdt.add("CapacidadPago", cap);
            JsonObject o = code("CodigoWS", "0");
            for (String k : new String[]{"MostrarRiesgo", "MostrarValorScore", "MostrarTextoExplicativo"}) o.addProperty(k, "S");
            if (score == ReporteEndpoints.SIN_INFO) o.addProperty("MostrarValorScore", "N");
            o.add("SDTSabioComercial", sdt);
            return o;
        });
        b.on("RWS_ACConsultaCrediticia", r -> {
            servicio(b, r, "F", "CodigoWS");
            JsonObject t = holder(st, r.s("TDoc"), r.s("NroDoc"), "CodigoWS");
            String sem = ReporteEndpoints.semaforos(st, t);
            boolean empresa = t.has("RazonSocial");
            LocalDate f = LocalDate.parse(ReporteEndpoints.fechaProceso(st));
            double hoy = deudaActual(st, t), antes = ReporteEndpoints.deuda(st, t, f.minusMonths(1).toString().substring(0, 7));
            JsonObject c = new JsonObject(), sunat = sunat(st, str(t, "NroDoc"));
            c.addProperty("Nombre", empresa ? "" : str(t, "Nombres"));
            c.addProperty("ApePat", empresa ? "" : str(t, "ApePat"));
            c.addProperty("ApeMat", empresa ? "" : str(t, "ApeMat"));
            c.addProperty("NombreRazonSocial", ReporteEndpoints.nombre(t));
            c.addProperty("FechaNac", t.has("FechaNacimiento") ? str(t, "FechaNacimiento") : "");
            c.addProperty("DeudaTotal", String.format(Locale.ROOT, "%.2f", hoy));
            c.addProperty("VarCod", Math.abs(hoy - antes) <= antes * 0.01 ? 12 : hoy < antes ? 8 : 2);
            c.addProperty("SemAct", String.valueOf(sem.charAt(11)));
            c.addProperty("SemPre", String.valueOf(sem.charAt(10)));
            char peor = 'G';
            for (char x : sem.toCharArray()) if ("GVAR".indexOf(x) > "GVAR".indexOf(peor)) peor = x;
            c.addProperty("Sem12m", String.valueOf(peor));
            String[][] campos = {{"TipoContribuyente", "ETSUNTCDe"}, {"EstContribuyente", "ETSUNECDe"}, {"Condicion", "ETSUNCDDe"},
                    {"Dependencia", "ETDeuDEDe"}, {"InicioAct", "ETFecIniAct"}};
            for (String[] k : campos) c.addProperty(k[0], sunat.has(k[1]) ? str(sunat, k[1]) : "");
            c.addProperty("Foto", StubBackend.url() + "fotoSabio?doc=" + str(t, "NroDoc"));
            JsonObject o = code("CodigoWS", "0");
            o.add("ConsultaCrediticia", c);
            return o;
        });
        b.on("fotoSabio", r -> { throw new StubBackend.Refused(404, code("message", "Sin foto")); });
        b.on("RWS_ACProductosSabioV2", r -> {
            servicio(b, r, "F", "CodigoWS");
            JsonArray out = new JsonArray();
            for (JsonElement e : sabio(st).getAsJsonArray("financiero")) {
                JsonObject p = new JsonObject();
                for (String k : new String[]{"IdProducto", "NomProducto", "TipoProducto"}) p.add(k, e.getAsJsonObject().get(k));
                out.add(p);
            }
            JsonObject o = code("CodigoWS", "0");
            o.add("Productos", out);
            return o;
        });
        b.on("RWS_DeudasSabioFinanciero", r -> {
            servicio(b, r, "F", "CodigoWS");
            JsonObject o = code("CodigoWS", "0");
            o.add("SDT_OCSabioFinanciero", deudas(st, holder(st, r.s("TDoc"), r.s("NroDoc"), "CodigoWS")));
            return o;
        });
        b.on("rws_mspersab", r -> {
            servicio(b, r, "F", "CodigoWS");
            JsonObject o = code("CodigoWS", "0");
            o.add("Periods", sabio(st).get("plazos"));
            return o;
        });
        b.on("RWS_SabioFinancieroV3", r -> evaluar(b, r));
        b.on("RWS_CronogramaCreditoV2", r -> {
            JsonObject a = servicio(b, r, "F", "CodigoWS");
            JsonObject op = operacion(a, r.s("Servicio"), r.s("ProdId"), r.s("CodOper"));
            JsonObject alt = op == null ? null : alternativa(op, r.s("CodProp"));
            if (alt == null) return code("CodigoWS", BAD_PRODUCT);
            double monto = alt.get("Monto").getAsDouble(), tem = tem(op.get("TEA").getAsDouble());
            int n = alt.get("Plazo").getAsInt();
            double cuota = cuota(monto, tem, n), saldo = monto;
            JsonArray filas = new JsonArray();
            for (int i = 1; i <= n; i++) {
                double interes = round(saldo * tem), amort = i == n ? saldo : round(cuota - interes);
                saldo = round(saldo - amort);
                JsonObject x = new JsonObject();
                x.addProperty("Nro", i);
                x.addProperty("Cuota", money(interes + amort));
                x.addProperty("Interes", money(interes));
                x.addProperty("Amortizacion", money(amort));
                x.addProperty("Saldo", money(saldo));
                filas.add(x);
            }
            JsonObject o = code("CodigoWS", "0");
            o.addProperty("MontoPrestamo", money(monto));
            o.add("TEA", op.get("TEA"));
            o.addProperty("TEM", round(tem * 100));
            o.addProperty("NumCuotas", n);
            o.addProperty("PeriodoPago", 30);
            o.addProperty("Cuota", money(cuota));
            o.addProperty("FechaCuotaInicial", LocalDate.now().plusMonths(1).format(HomeEndpoints.FECHA));
            o.add("SDTCronogramaCredito", filas);
            return o;
        });
        b.on("RWS_SFAceptoCredito", r -> {
            JsonObject a = servicio(b, r, "F", "CodigoWS", "SBTSOCodSer");
            JsonObject op = operacion(a, r.s("SBTSOCodSer"), r.s("SBTSOCodProd"), r.s("SBTSOCodOpe"));
            String acepta = r.s("AceptaCredito");
            if (op == null || !"S".equals(acepta) && !"N".equals(acepta)) return code("CodigoWS", BAD_PRODUCT);
            op.addProperty("AceptaCredito", acepta);
            return code("CodigoWS", "0");
        });
        b.on("RWS_SabioFinancieroCronograma", r -> {
            JsonObject a = servicio(b, r, "F", "CodigoWS", "SBTSOCodSer");
            JsonObject op = operacion(a, r.s("SBTSOCodSer"), r.s("SBTSOCodProd"), r.s("SBTSOCodOpe"));
            if (op == null || alternativa(op, r.s("SBTSOCodPro")) == null) return code("CodigoWS", BAD_PRODUCT);
            String mail = r.s("MailPara");
            if (mail == null || !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return code("CodigoWS", BAD_MAIL);
            JsonObject m = new JsonObject();
            m.addProperty("Mail", mail);
            m.addProperty("Asunto", "Cronograma de crédito");
            m.add("CodOperacion", op.get("CodOperacion"));
            m.addProperty("CodPropuesto", r.s("SBTSOCodPro"));
            ReporteEndpoints.list(a, "correos").add(m);
            return code("CodigoWS", "0");
        });
    }

    /** RWSDatosServicio (answered in BusquedaEndpoints): a Sabio service also names its financial entity. */
    static void entidad(Store st, JsonObject servicio, JsonObject datos) {
        if ("F".equals(str(servicio, "FlgSabio")) || "C".equals(str(servicio, "FlgSabio")))
            for (java.util.Map.Entry<String, JsonElement> e : sabio(st).getAsJsonObject("entidad").entrySet()) datos.add(e.getKey(), e.getValue());
    }

    /** RWS_SabioFinancieroV3: the loan asked for against the client's (and spouse's) score, light and obligations. */
    private static JsonObject evaluar(StubBackend b, StubBackend.Req r) {
        Store st = b.store;
        JsonObject a = servicio(b, r, "F", "CodigoWS");
        JsonObject t = holder(st, r.s("TDoc"), r.s("NroDoc"), "CodigoWS");
        JsonObject p = producto(st, r.body.get("Producto").getAsInt());
        if (p == null) return invalido("El producto no está disponible para el servicio.");
        double monto = num(r.s("MontoPropuesto")), ingreso = num(r.s("Ingresos"));
        double min = p.get("MontoMin").getAsDouble(), max = p.get("MontoMax").getAsDouble();
        int plazo = r.body.get("Plazo").getAsInt();
        if (monto < min || monto > max) return invalido("El monto del préstamo debe estar entre S/ " + money(min) + " y S/ " + money(max) + ".");
        if (!sabio(st).getAsJsonArray("plazos").contains(new com.google.gson.JsonPrimitive(plazo))) return invalido("El plazo solicitado no está disponible.");
        boolean empresa = "E".equals(str(p, "TipoProducto"));
        if (ingreso <= 0 || empresa && num(r.s("Patrimonio")) <= 0) return invalido("Los ingresos y el patrimonio deben ser mayores a cero.");

        String sem = ReporteEndpoints.semaforos(st, t);
        int score = ReporteEndpoints.score(t, sem);
        if (score == ReporteEndpoints.SIN_INFO) return sinInformacion();
        char luz = sem.charAt(11);
        double oblig = 0;
        if (r.body.has("SDT_InOCSabioFinanciero"))
            for (JsonElement e : r.body.getAsJsonArray("SDT_InOCSabioFinanciero")) {
                JsonObject d = e.getAsJsonObject();
                double porc = "S".equals(r.s("CancelaOC")) ? Math.min(100, num(str(d, "PorCanc"))) : 0;
                oblig += num(str(d, "Cuota")) * (100 - porc) / 100;
            }
        String ndocCony = r.s("NDocCony");
        if (ndocCony != null && !ndocCony.isEmpty()) {
            JsonObject c = ReporteEndpoints.holder(st, r.s("TDocCony"), ndocCony);
            if (c == null) return invalido("No se encontró información del cónyuge.");
            String semC = ReporteEndpoints.semaforos(st, c);
            int scoreC = ReporteEndpoints.score(c, semC);
            if (scoreC != ReporteEndpoints.SIN_INFO) score = Math.min(score, scoreC);
            if ("GVAR".indexOf(semC.charAt(11)) > "GVAR".indexOf(luz)) luz = semC.charAt(11);
            for (JsonElement e : deudas(st, c)) oblig += num(str(e.getAsJsonObject(), "Cuota"));
        }
        double tea = p.get("TEA").getAsDouble(), tem = tem(tea), ratio = p.get("RatioCuota").getAsDouble();
        double cuota = cuota(monto, tem, plazo), disponible = ratio * ingreso - oblig;
        boolean favorable = score >= p.get("ScoreMin").getAsInt() && luz != 'R';
        boolean patrimonio = !empresa || monto <= num(r.s("Patrimonio")), cubre = cuota <= disponible && patrimonio;
        String rec = !favorable ? "RECHAZAR" : cubre ? "APROBAR" : "OBSERVAR";

        JsonArray ops = ReporteEndpoints.list(a, "sabioOperaciones"), alts = new JsonArray(), alternativas = new JsonArray();
        String codOp = String.format("%06d", ops.size() + 1);
        if (favorable && patrimonio)
            for (JsonElement e : sabio(st).getAsJsonArray("plazos")) {
                int n = e.getAsInt();
                double c = cuota(monto, tem, n);
                if (c > disponible) continue;
                JsonObject x = new JsonObject(), s = new JsonObject();
                x.addProperty("Monto", money(monto));
                x.addProperty("Plazo", n);
                x.addProperty("Cuota", money(c));
                x.addProperty("CodOperacion", codOp);
                x.addProperty("CodPropuesto", alts.size() + 1);
                x.addProperty("FlgMiAlternativa", n == plazo ? "S" : "N");
                alternativas.add(x);
                s.addProperty("CodPropuesto", alts.size() + 1);
                s.addProperty("Plazo", n);
                s.addProperty("Monto", monto);
                alts.add(s);
            }
        JsonObject op = new JsonObject();
        op.addProperty("CodOperacion", codOp);
        op.addProperty("Servicio", r.s("Servicio"));
        op.add("Producto", p.get("IdProducto"));
        op.add("TEA", p.get("TEA"));
        op.add("Alternativas", alts);
        ops.add(op);

        JsonObject opcion = new JsonObject();
        opcion.addProperty("TextoInformativo", alternativas.size() == 0 ? "No hay alternativas de préstamo dentro de la capacidad de pago del cliente."
                : "Alternativas para S/ " + money(monto) + " con una cuota de hasta S/ " + money(Math.max(disponible, 0)) + " al mes (TEA " + str(p, "TEA") + "%).");
        opcion.add("Alternativas", alternativas);
        JsonObject recom = new JsonObject();
        recom.add("Producto", p.get("NomProducto"));
        recom.addProperty("TextoRecomendacion", rec);
        recom.addProperty("ColorRecomendacion", color(rec));
        JsonArray recoms = new JsonArray();
        recoms.add(recom);

        String pct = Math.round(ratio * 100) + "%";
        JsonObject eval = new JsonObject(), orig = nivel(oblig + cuota, ingreso, pct), seg = nivel(oblig, ingreso, pct);
        eval.addProperty("Dictamen", favorable ? "FAVORABLE" : "DESFAVORABLE");
        eval.addProperty("ColorDictamen", favorable ? VERDE : ROJO);
        JsonArray det = new JsonArray();
        det.add("Score: " + score + " (mínimo " + p.get("ScoreMin").getAsInt() + ")");
        det.add("Semáforo actual: " + luz(luz));
        det.add("Cuota del préstamo: S/ " + money(cuota));
        eval.add("DetalleEvaluacion", det);
        JsonObject prod = new JsonObject();
        prod.add("Nombre", p.get("NomProducto"));
        prod.add("EvaluacionCrediticia", eval);
        prod.add("SEOriginacion", orig);
        JsonArray prods = new JsonArray();
        prods.add(prod);

        JsonObject sdt = new JsonObject();
        sdt.add("OpcionPrestamo", opcion);
        sdt.add("Recomendacion", recoms);
        sdt.add("Termometro", ReporteEndpoints.scoreSentinel(score, null));
        sdt.add("SESeguimiento", seg);
        sdt.add("Productos", prods);
        JsonObject o = code("CodigoWS", "0");
        o.addProperty("EsValido", "S");
        o.addProperty("MensajeRespuesta", "");
        o.add("SDTSabioFinanciero", sdt);
        return o;
    }

    /** Over-indebtedness level: monthly instalments against the income (or surplus). */
    private static JsonObject nivel(double cuotas, double ingreso, String esperado) {
        double ratio = cuotas / ingreso;
        String nivel = ratio <= 0.3 ? "BAJO" : ratio <= 0.5 ? "MEDIO" : "ALTO";
        JsonObject n = new JsonObject(), x = new JsonObject();
        n.addProperty("NivelRiesgo", nivel);
        n.addProperty("ColorRiesgo", "BAJO".equals(nivel) ? VERDE : "MEDIO".equals(nivel) ? AMBAR : ROJO);
        n.addProperty("DscRiesgo", "Cuotas de S/ " + money(cuotas) + " al mes.");
        x.addProperty("Indicador", "Cuotas / ingreso");
        x.addProperty("ValorEsperado", "<= " + esperado);
        x.addProperty("ValorReal", Math.round(ratio * 100) + "%");
        x.addProperty("Calificacion", "ALTO".equals(nivel) ? "No cumple" : "Cumple");
        JsonArray res = new JsonArray();
        res.add(x);
        n.add("Resultado", res);
        return n;
    }

    /** A valid request about a client with no data: no evaluation (SDTSabioFinanciero) to show. */
    private static JsonObject sinInformacion() {
        JsonObject o = code("CodigoWS", "0");
        o.addProperty("EsValido", "S");
        o.addProperty("MensajeRespuesta", "");
        return o;
    }

    private static JsonObject invalido(String mensaje) {
        JsonObject o = code("CodigoWS", "0");
        o.addProperty("EsValido", "N");
        o.addProperty("MensajeRespuesta", mensaje);
        return o;
    }

    /** The session's account, which must hold this Sabio service (body key "Servicio" unless given) still in force. */
    private static JsonObject servicio(StubBackend b, StubBackend.Req r, String flg, String key, String... serKey) {
        JsonObject a = b.sessionUser(r);
        if (a == null) throw new StubBackend.Refused(200, StubBackend.expired(key));
        String nro = r.s(serKey.length > 0 ? serKey[0] : "Servicio");
        JsonObject s = ReporteEndpoints.service(a, nro);
        if (s == null || !flg.equals(str(s, "FlgSabio")) || s.has("Caducidad") && LocalDate.parse(str(s, "Caducidad")).isBefore(LocalDate.now()))
            throw new StubBackend.Refused(200, code(key, NO_SERVICE));
        return a;
    }

    private static JsonObject holder(Store st, String tdoc, String ndoc, String key) {
        JsonObject t = ReporteEndpoints.holder(st, tdoc, ndoc);
        if (t == null) throw new StubBackend.Refused(200, code(key, ReporteEndpoints.NO_INFO));
        return t;
    }

    /** The holder's debts of the process month: financial ("S", from Deudas) and non-regulated ("R", from Vencidos). */
    static JsonArray deudas(Store st, JsonObject t) {
        String mes = ReporteEndpoints.fechaProceso(st).substring(0, 7);
        boolean empresa = t.has("RazonSocial");
        JsonArray out = new JsonArray();
        for (String k : new String[]{"Deudas", "Vencidos"})
            for (JsonElement e : ReporteEndpoints.rows(st, t, k, mes)) {
                JsonObject x = e.getAsJsonObject(), d = new JsonObject();
                if (ReporteEndpoints.num(x, "Calif") == 77) continue;
                double saldo = x.get("Saldo").getAsDouble();
                d.addProperty("TDocEnt", "Deudas".equals(k) ? "S" : "R");
                d.addProperty("NDocEnt", str(sabio(st).getAsJsonObject("entidadesRuc"), str(x, "Entidad")));
                d.add("NombreEntidad", x.get("Entidad"));
                d.addProperty("TCred", empresa ? "08" : "12");
                d.addProperty("DscTCred", x.has("Tipo") ? str(x, "Tipo") : empresa ? "Medianas empresas" : "Consumo no revolvente");
                d.addProperty("Saldo", String.format(Locale.ROOT, "%.2f", saldo));
                d.addProperty("Cuota", String.format(Locale.ROOT, "%.2f", saldo * CUOTA_DEUDA));
                out.add(d);
            }
        return out;
    }

    private static double deudaActual(Store st, JsonObject t) {
        return ReporteEndpoints.deuda(st, t, ReporteEndpoints.fechaProceso(st).substring(0, 7));
    }

    private static JsonObject sunat(Store st, String doc) {
        JsonObject py = st.seed.getAsJsonObject("pyme"), ig = py == null ? null : py.getAsJsonObject("infoGeneral");
        return ig != null && ig.has(doc) ? ig.getAsJsonObject(doc) : new JsonObject();
    }

    private static JsonObject operacion(JsonObject a, String servicio, String prod, String codOp) {
        for (JsonElement e : ReporteEndpoints.list(a, "sabioOperaciones")) {
            JsonObject op = e.getAsJsonObject();
            if (str(op, "CodOperacion").equals(codOp) && str(op, "Servicio").equals(servicio) && str(op, "Producto").equals(prod)) return op;
        }
        return null;
    }

    private static JsonObject alternativa(JsonObject op, String codProp) {
        for (JsonElement e : op.getAsJsonArray("Alternativas")) if (str(e.getAsJsonObject(), "CodPropuesto").equals(codProp)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject producto(Store st, int id) {
        for (JsonElement e : sabio(st).getAsJsonArray("financiero")) if (e.getAsJsonObject().get("IdProducto").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject sabio(Store st) { return st.seed.getAsJsonObject("sabio"); }

    private static String color(String res) { return res.startsWith("APROBAR") ? VERDE : "RECHAZAR".equals(res) ? ROJO : AMBAR; }

    private static String luz(char c) { return c == 'V' ? "Verde" : c == 'A' ? "Amarillo" : c == 'R' ? "Rojo" : "Gris"; }

    /** Monthly rate of an annual effective rate in percent. */
    private static double tem(double tea) { return StrictMath.pow(1 + tea / 100, 1.0 / 12) - 1; }

    /** Fixed instalment (French system), rounded to cents. */
    private static double cuota(double monto, double tem, int n) { return round(monto * tem / (1 - StrictMath.pow(1 + tem, -n))); }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    /** A number the app sent as text ("1500.0", "1,500.00", ""); empty is 0. */
    private static double num(String s) {
        String v = s == null ? "" : s.replace(",", "").trim();
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static String money(double v) { return String.format(Locale.US, "%,.2f", v); }
}
