package com.obnotia.misentinel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static com.obnotia.misentinel.backend.StubBackend.code;
import static com.obnotia.misentinel.backend.Store.str;

/**
 * Registration (steps 1-6, kept as a pending registration per document until step 6 makes the account),
 * the terms versions, and the identity questionnaire (VISO) for a registration or a signed-in account.
 */
final class RegistroEndpoints {
    private RegistroEndpoints() {}

    private static JsonObject seedSeen;
    private static final Map<String, JsonObject> pending = new HashMap<>();
    private static int nextCode = 1000;

    /** Pending registrations by document; dropped whenever the store reloads its seed. */
    private static Map<String, JsonObject> pending(Store st) {
        if (st.seed != seedSeen) { pending.clear(); seedSeen = st.seed; }
        return pending;
    }

    static void register(StubBackend b) {
        Store st = b.store;
        b.on("RWS_MSPaso1Reg", r -> {
            String doc = r.s("Usuario");
            String error = docError(st, doc);
            if (error != null) return reply("1", error);
            JsonObject p = st.person(doc), o = reply("0", st.error("0"));
            for (String k : new String[]{"Nombres", "ApePat", "ApeMat"}) o.addProperty(k, str(p, k));
            return o;
        });
        b.on("RWS_MSPaso2Reg", r -> {
            String doc = r.s("Usuario"), mail = r.s("Mail");
            String error = docError(st, doc);
            if (error != null) return reply("1", error);
            if (!String.valueOf(r.s("DigitoVer")).equalsIgnoreCase(str(st.person(doc), "DigitoVer")))
                return reply("1", "El dígito verificador no corresponde al número de documento.");
            if (mail == null || !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return reply("1", "El correo electrónico no es válido.");
            JsonObject reg = new JsonObject();
            reg.addProperty("Mail", mail);
            pending(st).put(doc, reg);
            return reply("0", st.error("0"));
        });
        b.on("RWS_MSPaso3Reg_sinSMS", r -> {
            JsonObject reg = pending(st).get(r.s("Usuario"));
            if (reg == null) return reply("1", "Debe completar el paso anterior del registro.");
            String cel = r.s("Celular");
            if (cel == null || !cel.matches("9\\d{8}")) return reply("1", "El número de celular no es válido.");
            reg.addProperty("Celular", cel);
            return reply("0", st.error("0"));
        });
        b.on("RWS_MSObtieneVersionTyC", r -> {
            String sesion = r.s("SesionId");
            boolean signedIn = sesion != null && !sesion.isEmpty();
            if (signedIn && b.sessionUser(r) == null) return StubBackend.expired("CodigoWS");
            JsonObject t = st.seed.getAsJsonObject("terms").deepCopy();
            boolean detail = signedIn && t.has("DetTyC");
            t.addProperty("FlgDetTyC", detail ? "S" : "N");
            if (!detail) t.remove("DetTyC");
            t.addProperty("CodigoWS", "0");
            return t;
        });
        b.on("RWS_MSPaso5Reg", r -> {
            JsonObject reg = pending(st).get(r.s("Usuario"));
            if (reg == null || !reg.has("Celular")) return reply("1", "Debe completar el paso anterior del registro.");
            String clave = r.s("ClaveInicial");
            if (clave == null || clave.length() < 8 || !clave.matches(".*[A-Za-z].*") || !clave.matches(".*\\d.*"))
                return reply("1", "La contraseña debe tener al menos 8 caracteres y combinar letras y números.");
            if (!"S".equals(r.s("AceTyC"))) return reply("1", "No ha aceptado los términos y condiciones.");
            for (String k : new String[]{"ClaveInicial", "OtoCon", "VerTyC", "VerPoli", "VerDatPer"})
                if (r.s(k) != null) reg.addProperty(k, r.s(k));
            return reply("0", st.error("0"));
        });
        b.on("RWS_MSPaso6Reg", r -> {
            String doc = r.s("Usuario");
            JsonObject reg = pending(st).get(doc);
            if (reg == null || !reg.has("ClaveInicial")) return reply("1", "Debe completar el paso anterior del registro.");
            if (!reg.has("visoOk")) return reply("1", "Debe validar su identidad para completar el registro.");
            if (!str(reg, "ClaveInicial").equals(r.s("ClaveInicial"))) return reply("1", "Los datos del registro no coinciden.");
            if (st.account(doc) != null) return reply("1", docError(st, doc));
            JsonObject p = st.person(doc), terms = st.seed.getAsJsonObject("terms"), u = new JsonObject();
            boolean current = true;
            for (String k : new String[]{"VerTyC", "VerPoli", "VerDatPer"}) current &= str(terms, k).equals(str(reg, k));
            u.addProperty("NroDocusu", doc);
            u.addProperty("TDocusu", str(p, "TDoc"));
            u.addProperty("Nombres", str(p, "Nombres"));
            u.addProperty("UsuApePat", str(p, "ApePat"));
            u.addProperty("UsuApeMat", str(p, "ApeMat"));
            u.addProperty("Mail", str(reg, "Mail"));
            u.addProperty("Celular", str(reg, "Celular"));
            u.addProperty("FlgContratoCG", current ? "S" : "N");
            JsonObject a = new JsonObject();
            a.addProperty("password", str(reg, "ClaveInicial"));
            a.addProperty("consent", str(reg, "OtoCon"));
            a.add("user", u);
            st.addAccount(a);
            pending(st).remove(doc);
            return reply("0", st.error("0"));
        });
        b.on("RWS_MSGeneraCuestionario", r -> {
            JsonObject holder = holder(b, r);
            if (holder == null) return StubBackend.expired("CodigoWS");
            if (holder.has("error")) return holder;
            JsonObject cfg = st.seed.getAsJsonObject("cuestionario"), o = code("CodigoWS", "0");
            int fails = holder.has("visoFallidos") ? holder.get("visoFallidos").getAsInt() : 0;
            if (holder.has("cuestionario")) {
                holder.remove("cuestionario");
                holder.addProperty("visoFallidos", ++fails);
                if (fails < cfg.get("intentos").getAsInt())
                    return viso(o, 18, "Su cuestionario anterior quedó sin responder y fue anulado. Inténtelo nuevamente.");
            }
            if (fails >= cfg.get("intentos").getAsInt())
                return viso(o, 17, "Superó el número de intentos permitidos para validar su identidad.");
            JsonObject p = st.person(r.s("NroDocumento"));
            JsonArray preguntas = new JsonArray();
            JsonObject rights = new JsonObject();
            JsonArray bank = cfg.getAsJsonArray("preguntas");
            for (int i = 0; i < bank.size(); i++) {
                JsonObject q = bank.get(i).getAsJsonObject();
                String right = str(p, str(q, "campo"));
                if (right == null) continue;
                JsonArray alts = new JsonArray();
                java.util.List<String> texts = new java.util.ArrayList<>();
                texts.add(right);
                for (JsonElement e : q.getAsJsonArray("alternativas")) if (texts.size() < 4 && !e.getAsString().equals(right)) texts.add(e.getAsString());
                java.util.Collections.rotate(texts, Math.floorMod(r.s("NroDocumento").hashCode() + i, texts.size()));
                for (int k = 0; k < texts.size(); k++) {
                    JsonObject alt = new JsonObject();
                    alt.addProperty("CodAlternativa", k + 1);
                    alt.addProperty("DesAlternativa", texts.get(k));
                    alts.add(alt);
                    if (texts.get(k).equals(right)) rights.addProperty(String.valueOf(i + 1), String.valueOf(k + 1));
                }
                JsonObject pq = new JsonObject();
                pq.addProperty("CodPregunta", i + 1);
                pq.addProperty("DesPregunta", str(q, "DesPregunta"));
                pq.add("Alternativas", alts);
                preguntas.add(pq);
            }
            if (preguntas.size() == 0) return viso(o, 19, "No contamos con información suficiente para validar su identidad.");
            JsonObject c = new JsonObject(), open = new JsonObject();
            int codCue = ++nextCode;
            c.addProperty("CodEvaluacion", String.valueOf(codCue * 10 + 1));
            c.addProperty("FechaHoraInicio", new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new java.util.Date()));
            c.addProperty("TiempoEvaluacion", cfg.get("tiempo").getAsInt());
            c.add("Preguntas", preguntas);
            open.addProperty("CodCue", codCue);
            open.addProperty("CodEvaluacion", codCue * 10 + 1);
            open.addProperty("inicio", System.currentTimeMillis());
            open.add("correctas", rights);
            holder.add("cuestionario", open);
            o.addProperty("CodCue", codCue);
            o.add("Cuestionario", c);
            return viso(o, 0, "");
        });
        b.on("RWS_MSValidaCuestionario", r -> {
            JsonObject holder = holder(b, r);
            if (holder == null) return StubBackend.expired("CodigoWS");
            if (holder.has("error")) return holder;
            JsonObject open = holder.getAsJsonObject("cuestionario");
            if (open == null || open.get("CodCue").getAsInt() != r.body.get("CodCue").getAsInt()
                    || open.get("CodEvaluacion").getAsInt() != r.body.get("CodEvaluacion").getAsInt())
                return code("CodigoWS", "1");
            holder.remove("cuestionario");
            JsonObject cfg = st.seed.getAsJsonObject("cuestionario"), rights = open.getAsJsonObject("correctas");
            Map<String, String> given = new HashMap<>();
            if (r.body.get("PreRpta") != null && r.body.get("PreRpta").isJsonArray())
                for (JsonElement e : r.body.getAsJsonArray("PreRpta"))
                    given.put(str(e.getAsJsonObject(), "CodPregunta"), str(e.getAsJsonObject(), "CodAlternativa"));
            boolean late = System.currentTimeMillis() - open.get("inicio").getAsLong() > (cfg.get("tiempo").getAsLong() + 30) * 1000;
            boolean complete = !late && given.keySet().containsAll(rights.keySet());
            boolean right = complete;
            for (String k : rights.keySet()) right &= str(rights, k).equals(given.get(k));
            JsonObject o = code("CodigoWS", "0");
            o.addProperty("CodEvaFin", String.valueOf(open.get("CodEvaluacion").getAsInt()));
            if (right) {
                holder.addProperty("visoOk", true);
                if (holder.has("user")) Store.user(holder).addProperty("flgViso", "S");
                o.addProperty("Estado", "Aprobado");
                o.addProperty("CodError", "0");
                o.addProperty("DscError", "");
                o.addProperty("NroIntDisp", "");
                for (String k : new String[]{"MsgVal1", "MsgVal2", "MsgVal3"}) o.addProperty(k, "");
                return o;
            }
            int fails = (holder.has("visoFallidos") ? holder.get("visoFallidos").getAsInt() : 0) + 1, left = cfg.get("intentos").getAsInt() - fails;
            holder.addProperty("visoFallidos", fails);
            String cause = complete ? "Algunas respuestas no son correctas." : "No respondió el cuestionario a tiempo.";
            o.addProperty("Estado", complete ? "Pendiente" : "Sin Respuesta");
            o.addProperty("CodError", left > 0 ? (complete ? "15" : "16") : "17");
            o.addProperty("DscError", cause);
            o.addProperty("NroIntDisp", String.valueOf(Math.max(left, 0)));
            o.addProperty("MsgVal1", "No pudimos validar su identidad.");
            o.addProperty("MsgVal2", cause);
            o.addProperty("MsgVal3", left > 0 ? "Le quedan " + left + " intentos." : "");
            return o;
        });
        b.on("RWS_MSCreaTransaccionError", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            if (!a.has("transaccionesError")) a.add("transaccionesError", new JsonArray());
            a.getAsJsonArray("transaccionesError").add(r.body.deepCopy());
            return code("CodigoWS", "0");
        });
    }

    /** Why a document can't register (unknown or already registered), or null. */
    private static String docError(Store st, String doc) {
        if (st.account(doc) != null) return "El número de documento ya se encuentra registrado. Inicie sesión con su contraseña.";
        if (st.person(doc) == null) return "El número de documento no se encuentra en nuestros registros.";
        return null;
    }

    /**
     * Who answers the questionnaire: the signed-in account when a session is sent, else the pending registration
     * that reached step 5; null for a bad session, a reply with "error" when there is no such registration.
     */
    private static JsonObject holder(StubBackend b, StubBackend.Req r) {
        String sesion = r.s("SesionId");
        if (sesion != null && !sesion.isEmpty()) return b.sessionUser(r);
        JsonObject reg = pending(b.store).get(r.s("Usuario"));
        if (reg != null && reg.has("ClaveInicial") && String.valueOf(r.s("Usuario")).equals(r.s("NroDocumento"))) return reg;
        JsonObject e = code("CodigoWS", "1");
        e.addProperty("error", true);
        return e;
    }

    private static JsonObject viso(JsonObject o, int resul, String dsc) {
        o.addProperty("ResulVISO", resul);
        o.addProperty("DscResulVISO", dsc);
        return o;
    }

    private static JsonObject reply(String codigo, String mensaje) {
        JsonObject o = code("CodigoWS", codigo);
        o.addProperty("MensajeRespuesta", mensaje);
        return o;
    }
}
