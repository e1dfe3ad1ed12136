package com.obnotia.misentinel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.obnotia.misentinel.backend.StubBackend.code;
import static com.obnotia.misentinel.backend.Store.str;

/**
 * Payment alerts: each account keeps its alerts ("alertasPago", rows as RWS_MSSTListadoAlertaPago returns them).
 * An alert whose name is a payment entity of the seed ("paymentEntities") is linked to it (document type "R",
 * RUC, logo, payment id = the user's document); any other is the user's own (type "O", numbered per account).
 * The status is "P" once marked paid, else by payment date: "R" overdue, "A" due within 7 days, "Z" later.
 */
final class AlertasEndpoints {
    private AlertasEndpoints() {}

    private static final DateTimeFormatter FECHA = DateTimeFormatter.ofPattern("yyyy-M-d"), HORA = DateTimeFormatter.ofPattern("H:m[:s]");

    static void register(StubBackend b) {
        Store st = b.store;
        b.on("RWS_MSSTListadoAlertaPago", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            List<JsonObject> filas = new ArrayList<>();
            for (JsonElement e : alertas(a)) filas.add(fila(e.getAsJsonObject()));
            filas.sort(Comparator.comparing(f -> str(f, "STAPFecAle") + " " + str(f, "STAPHorAle")));
            JsonArray lista = new JsonArray();
            filas.forEach(lista::add);
            JsonObject o = code("CodigoWS", "0");
            o.add("SDTListadoAlertaPagos", lista);
            return o;
        });
        b.on("RWS_MSSTRegistroAlertaPago", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            JsonObject al = new JsonObject();
            if (!valores(r, al, r.s("STEntNom"))) return code("CodigoWS", "1");
            JsonObject ent = entidad(st, "Nom", str(al, "STEntNom"));
            int n = a.has("alertasPagoSeq") ? a.get("alertasPagoSeq").getAsInt() + 1 : 1;
            if (ent == null) a.addProperty("alertasPagoSeq", n);
            al.addProperty("STEntTDoc", ent == null ? "O" : str(ent, "TDoc"));
            al.addProperty("STEntNDoc", ent == null ? String.valueOf(n) : str(ent, "NDoc"));
            if (ent != null) al.addProperty("STEntNom", str(ent, "Nom"));
            al.addProperty("STEntLogo", ent == null ? "" : str(ent, "Logo"));
            al.addProperty("STEUCodIdPago", ent == null ? "" : str(Store.user(a), "NroDocusu"));
            al.addProperty("STEUNomIdPago", ent == null ? "" : str(ent, "NomIdPago"));
            al.addProperty("STAPEstPago", "");
            alertas(a).add(al);
            return code("CodigoWS", "0");
        });
        b.on("RWS_MSSTModificarAlertaPago", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            JsonObject al = buscar(a, r.s("STEUTDoc"), r.s("STEUNDoc"), null), nuevo = new JsonObject();
            if (al == null || !valores(r, nuevo, r.s("STEUNom"))) return code("CodigoWS", "1");
            for (String k : nuevo.keySet()) al.add(k, nuevo.get(k));
            return code("CodigoWS", "0");
        });
        b.on("RWS_MSSTActivaPagado", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            JsonObject al;
            try {
                al = buscar(a, r.s("STEUTDoc"), r.s("STEUNDoc"), fecha(r.s("STAPFecAle")));
            } catch (RuntimeException e) {
                al = null;
            }
            if (al == null) return code("CodigoWS", "1");
            al.addProperty("STAPEstPago", "P");
            return code("CodigoWS", "0");
        });
        b.on("RWS_MSSTListadoLugaresCercanos", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            JsonObject ent = entidad(st, "NDoc", r.s("STEntNDoc"));
            JsonObject o = code("CodigoWS", "0");
            o.add("SDTLugaresCercanosST", ent != null && str(ent, "TDoc").equals(r.s("STEntTDoc"))
                    ? ent.getAsJsonArray("Lugares").deepCopy() : new JsonArray());
            return o;
        });
    }

    private static JsonArray alertas(JsonObject account) {
        if (!account.has("alertasPago")) account.add("alertasPago", new JsonArray());
        return account.getAsJsonArray("alertasPago");
    }

    /** Reads the form's values into the alert (dates yyyy-MM-dd, hour HH:mm:ss); false when one is missing or wrong. */
    private static boolean valores(StubBackend.Req r, JsonObject al, String nombre) {
        try {
            String fecAle = fecha(r.s("STAPFecAle")), fecPago = fecha(r.s("STAPFecPago"));
            String hora = LocalTime.parse(r.s("STAPHorAle"), HORA).withNano(0).toString();
            double monto = Double.parseDouble(r.s("STAPMonto"));
            if (nombre == null || nombre.trim().isEmpty() || monto <= 0) return false;
            al.addProperty("STAPFecAle", fecAle);
            al.addProperty("STAPHorAle", hora.length() == 5 ? hora + ":00" : hora);
            al.addProperty("STAPMonto", String.format(java.util.Locale.ROOT, "%.2f", monto));
            al.addProperty("STAPFecPago", fecPago);
            al.addProperty("STEntNom", nombre.trim());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String fecha(String s) { return LocalDate.parse(s, FECHA).toString(); }

    /** The account's alert of that entity (and alert date, when given) not yet paid. */
    private static JsonObject buscar(JsonObject account, String tDoc, String nDoc, String fecAle) {
        for (JsonElement e : alertas(account)) {
            JsonObject al = e.getAsJsonObject();
            if (str(al, "STEntTDoc").equals(tDoc) && str(al, "STEntNDoc").equals(nDoc) && !"P".equals(str(al, "STAPEstPago"))
                    && (fecAle == null || fecAle.equals(str(al, "STAPFecAle")))) return al;
        }
        return null;
    }

    /** The seed payment entity whose key (Nom, case aside, or NDoc) matches, or null. */
    private static JsonObject entidad(Store st, String key, String value) {
        for (JsonElement e : st.section("paymentEntities"))
            if (value != null && value.trim().equalsIgnoreCase(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    /** The listed row: the stored alert with its status of today and the display forms of date and hour. */
    private static JsonObject fila(JsonObject al) {
        JsonObject f = al.deepCopy();
        if (!"P".equals(str(al, "STAPEstPago"))) {
            long dias = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(al, "STAPFecPago")));
            f.addProperty("STAPEstPago", dias < 0 ? "R" : dias <= 7 ? "A" : "Z");
        }
        f.addProperty("STAPFecFor", LocalDate.parse(str(al, "STAPFecAle")).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        f.addProperty("STAPHorFor", str(al, "STAPHorAle").substring(0, 5));
        return f;
    }
}
