/*
 * Unlike a live store backend, this class charges no card and contacts no payment provider.
 * Whether a payment goes through is decided by StubBackend.takePayment, and the card tokens, CIP
 * numbers and issuer data are made up here.
 */
package com.obnotia.misentinel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static com.obnotia.misentinel.backend.StubBackend.code;
import static com.obnotia.misentinel.backend.Store.str;

/**
 * Store: tariffs (seed "products", rows as RWS_MSTarifariov2 returns them, each tagged with its CodTarifa),
 * payment methods, discount codes, card token and charge, cash and SafetyPay, and what a paid purchase gives.
 * A bought product lands in the account's "services" array: {TipServ, NroServicio, DscServicio, FlgCoop,
 * FlgSabio, DispDet, DispRes, SalFlash, Disponibles, Caducidad (yyyy-MM-dd)}, TipServ from the product's FATipTarCod
 * (tipServ): 20 = premium (user EsPremium "S", NroSerFl), 14 = third-party reports (user NroSerCT; DispDet
 * detailed, DispRes summary), 22 = Pyme (Disponibles, Caducidad), 6/10 = business services (FlgSabio F/C).
 */
final class TiendaEndpoints {
    private TiendaEndpoints() {}

    /** Card tokens handed out by the stand-in token endpoint ("tokens"), by id. */
    private static final Map<String, JsonObject> TOKENS = new HashMap<>();

    static void register(StubBackend b) {
        Store st = b.store;
        StubBackend.Handler tarifario = r -> {
            if (b.sessionUser(r) == null) return StubBackend.expired("CodigoWS");
            JsonArray rows = new JsonArray();
            for (JsonElement e : st.section("products")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                if (!String.valueOf(r.s("CodTarifa")).equals(str(p, "CodTarifa"))) continue;
                p.remove("CodTarifa");
                p.remove("FlgSabio");
                rows.add(p);
            }
            JsonObject o = code("CodigoWS", "0");
            o.addProperty("NroReg", rows.size());
            o.add("Tarifario", rows);
            return o;
        };
        b.on("RWS_MSTarifariov2", tarifario);
        b.on("RWS_MSTarifario", tarifario);
        b.on("RWS_MSMedPagDispo", r -> {
            if (b.sessionUser(r) == null) return StubBackend.expired("CodigoWS");
            JsonObject o = code("CodigoWS", "0");
            o.add("MedioPago", tienda(st).getAsJsonArray("mediosPago"));
            return o;
        });
        b.on("RWS_MSObtDsctoV2", r -> {
            if (b.sessionUser(r) == null) return StubBackend.expired("CodigoWS");
            JsonObject p = product(st, String.valueOf(r.s("CodProd")));
            double total = price(p, r.body.get("CanCPT").getAsInt());
            if (total < 0) return code("CodigoWS", "42");
            if (!same(total, Double.parseDouble(r.s("PSPMontoTarifa")))) return code("CodigoWS", "43");
            String err = discountError(st, r.s("PSPCodBonificacion"), p);
            if (err != null) return code("CodigoWS", err);
            double desc = discount(st, r.s("PSPCodBonificacion"), total);
            JsonObject o = code("CodigoWS", "0");
            o.addProperty("MontoDscto", money(desc));
            o.addProperty("MontoFinal", money(total - desc));
            o.addProperty("tienePremio", "N");
            return o;
        });
        b.on("RWS_PRecPar2", r -> {
            JsonObject par = tienda(st).getAsJsonObject("parametros"), o = new JsonObject();
            String v = "Z".equals(r.s("SisTip")) && r.s("ParCod") != null ? str(par, r.s("ParCod")) : null;
            o.addProperty("ParFlg", v == null ? "N" : "S");
            o.addProperty("ParCon", v == null ? "" : v);
            o.addProperty("error", v == null ? "Parámetro no encontrado" : "");
            return o;
        });
        b.on("tokens", r -> cardToken(st, r));
        b.on("RWS_MSPagoCulqi", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            JsonObject tk = r.body.getAsJsonObject("Token"), token = tk == null ? null : TOKENS.get(str(tk, "TokenId"));
            if (token == null || token.has("usado")) return code("CodigoWS", "44");
            token.addProperty("usado", true);
            String err = orderError(st, r, r.body.get("Monto").getAsDouble());
            if (err != null) return code("CodigoWS", err);
            boolean pagado = StubBackend.takePayment();
            if (pagado) applyPurchase(b, str(Store.user(a), "NroDocusu"), r.body.get("CodProd").getAsInt(), r.body.get("CanCPT").getAsInt());
            JsonObject o = code("CodigoWS", "0");
            o.addProperty("Resultado", pagado ? "Venta Exitosa" : "Venta Denegada");
            o.addProperty("MensajeCliente", pagado ? "Su pago con la tarjeta terminada en " + str(token, "last_four") + " fue aprobado."
                    : "El banco emisor denegó el pago con la tarjeta terminada en " + str(token, "last_four") + ". No se realizó ningún cargo.");
            return o;
        });
        b.on("RWS_MSPagoEfectivo", r -> cashOrder(b, r, "PagoEfectivo"));
        b.on("RWS_MSPagoSafetyPay", r -> cashOrder(b, r, "SafetyPay"));
        b.on("RWS_MSServicioxTipoProd", r -> {
            JsonObject a = b.sessionUser(r);
            if (a == null) return StubBackend.expired("CodigoWS");
            JsonObject s = service(a, tipServ(r.body.get("TipoProd").getAsInt()));
            if (s == null) return code("CodigoWS", "45");
            JsonObject o = code("CodigoWS", "0");
            o.addProperty("Servicio", str(s, "NroServicio"));
            return o;
        });
    }

    /** Cash (PagoEfectivo) and SafetyPay: a payment order paid outside the app; paid now only if a test allowed it. */
    private static JsonElement cashOrder(StubBackend b, StubBackend.Req r, String medio) {
        JsonObject a = b.sessionUser(r);
        if (a == null) return StubBackend.expired("CodigoWS");
        String err = orderError(b.store, r, r.body.get("TX_VALUE").getAsDouble());
        if (err == null && (!validMail(r.s("CNTPAYUCorreoFact")) || "F".equals(r.s("TipDocPago"))
                && ReporteEndpoints.holder(b.store, "R", r.s("NroRucPago")) == null)) err = "46";
        if (err != null) return code("CodigoWS", err);
        boolean pagado = StubBackend.takePayment();
        if (pagado) applyPurchase(b, str(Store.user(a), "NroDocusu"), r.body.get("CodProd").getAsInt(), r.body.get("CanCPT").getAsInt());
        JsonObject orden = new JsonObject();
        // The CIP is made here rather than issued by a payment provider: it is the hash of a new
        // store id, folded into 0 to 99999999 and padded to eight digits.
        String cip = String.format("%08d", Math.floorMod(b.store.newId().hashCode(), 100000000));
        orden.addProperty("CIP", cip);
        orden.addProperty("Medio", medio);
        orden.add("CodProd", r.body.get("CodProd"));
        orden.add("Monto", r.body.get("TX_VALUE"));
        orden.addProperty("Correo", r.s("CNTPAYUCorreoFact"));
        orden.addProperty("Estado", pagado ? "PAGADO" : "PENDIENTE");
        if (!a.has("ordenes")) a.add("ordenes", new JsonArray());
        a.getAsJsonArray("ordenes").add(orden);
        JsonObject o = code("CodigoWS", "0");
        o.addProperty("CodErrorSP", "");
        o.addProperty("URL", StubBackend.url() + "ordenpago?medio=" + medio + "&cip=" + cip);
        return o;
    }

    /** Why an order's product, quantity, amount (after its promotional code) don't hold, as an error code, or null. */
    private static String orderError(Store st, StubBackend.Req r, double monto) {
        JsonObject p = product(st, String.valueOf(r.s("CodProd")));
        double total = price(p, r.body.has("CanCPT") ? r.body.get("CanCPT").getAsInt() : 0);
        if (total < 0 || r.body.has("TipoProd") && r.body.get("TipoProd").getAsInt() != p.get("FATipTarCod").getAsInt()) return "42";
        String code = r.s("CNTPAYUCodPromocion");
        String err = discountError(st, code, p);
        if (err != null) return err;
        return same(total - discount(st, code, total), monto) ? null : "43";
    }

    /** The stand-in of the card token service: checks the public key and the card, answers a token or an error. */
    private static JsonElement cardToken(Store st, StubBackend.Req r) {
        String key = str(tienda(st).getAsJsonObject("parametros"), "Z679");
        if (!("Bearer " + key).equals(r.header("Authorization"))) return cardError("authentication_error", "No se pudo validar el comercio.");
        String num = String.valueOf(r.s("card_number")).replaceAll("\\s", ""), cvv = String.valueOf(r.s("cvv"));
        int mes = r.body.has("expiration_month") ? r.body.get("expiration_month").getAsInt() : 0;
        int anio = r.body.has("expiration_year") ? r.body.get("expiration_year").getAsInt() : 0;
        if (!luhn(num)) return cardError("card_error", "El número de tarjeta no es válido.");
        if (!cvv.matches("\\d{3,4}")) return cardError("card_error", "El código de seguridad no es válido.");
        LocalDate hoy = LocalDate.now();
        if (mes < 1 || mes > 12 || anio < hoy.getYear() || anio == hoy.getYear() && mes < hoy.getMonthValue())
            return cardError("card_error", "La tarjeta está vencida o su fecha no es válida.");
        if (!validMail(r.s("email"))) return cardError("card_error", "El correo no es válido.");
        String marca = num.startsWith("4") ? "Visa" : num.matches("5[1-5].*") ? "MasterCard" : num.matches("3[47].*") ? "Amex" : num.matches("3[068].*") ? "Diners" : "Otra";
        JsonObject t = new JsonObject(), iin = new JsonObject(), issuer = new JsonObject(), client = new JsonObject();
        t.addProperty("object", "token");
        t.addProperty("id", "tkn_test_" + st.newId().substring(0, 16));
        t.addProperty("type", "card");
        t.addProperty("email", r.s("email"));
        t.addProperty("creation_date", String.valueOf(System.currentTimeMillis()));
        t.addProperty("card_number", num.substring(0, 6) + "******" + num.substring(num.length() - 4));
        t.addProperty("last_four", num.substring(num.length() - 4));
        t.addProperty("active", "true");
        iin.addProperty("bin", num.substring(0, 6));
        iin.addProperty("card_brand", marca);
        iin.addProperty("card_type", "crédito");
        iin.addProperty("card_category", "Clásica");
        // Every token gets the same issuer, card type crédito, category Clásica and client data,
        // whatever the card. Only the brand is guessed from the card's leading digits.
        for (String[] kv : new String[][]{{"name", "BANCO DE PRUEBA"}, {"country", "PERU"}, {"country_code", "PE"}, {"website", ""}, {"phone_number", ""}})
            issuer.addProperty(kv[0], kv[1]);
        iin.add("issuer", issuer);
        for (String[] kv : new String[][]{{"ip", "127.0.0.1"}, {"ip_country", "Peru"}, {"ip_country_code", "PE"}, {"browser", "Android"},
                {"device_fingerprint", ""}, {"device_type", "Mobile"}}) client.addProperty(kv[0], kv[1]);
        t.add("iin", iin);
        t.add("client", client);
        TOKENS.put(str(t, "id"), t);
        return t;
    }

    private static JsonElement cardError(String type, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("object", "error");
        o.addProperty("type", type);
        o.addProperty("merchant_message", msg);
        o.addProperty("user_message", msg);
        throw new StubBackend.Refused("authentication_error".equals(type) ? 401 : 400, o);
    }

    /** Price of a product for a quantity: a unit tariff times the quantity within its tier, a pack its total; -1 if none. */
    static double price(JsonObject p, int cantidad) {
        if (p == null) return -1;
        double total = Double.parseDouble(str(p, "FATarMonTotal"));
        if (!"1".equals(str(p, "FATarCanCpt"))) return String.valueOf(cantidad).equals(str(p, "FATarCanCpt")) ? total : -1;
        boolean enTramo = cantidad >= Integer.parseInt(str(p, "FATarLimIni")) && cantidad <= Integer.parseInt(str(p, "FATarLimFin"));
        return enTramo ? Math.round(total * cantidad * 100) / 100.0 : -1;
    }

    private static String discountError(Store st, String code, JsonObject p) {
        if (code == null || code.isEmpty()) return null;
        JsonObject c = codigo(st, code);
        if (c == null) return "40";
        return c.has("FATipTarCod") && c.get("FATipTarCod").getAsInt() != p.get("FATipTarCod").getAsInt() ? "41" : null;
    }

    private static double discount(Store st, String code, double total) {
        JsonObject c = code == null || code.isEmpty() ? null : codigo(st, code);
        if (c == null) return 0;
        double d = c.has("Porcentaje") ? total * c.get("Porcentaje").getAsDouble() / 100 : c.get("Monto").getAsDouble();
        return Math.round(Math.min(d, total) * 100) / 100.0;
    }

    private static JsonObject codigo(Store st, String code) {
        for (JsonElement e : tienda(st).getAsJsonArray("codigos")) if (code.equalsIgnoreCase(str(e.getAsJsonObject(), "Codigo"))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject tienda(Store st) { return st.seed.getAsJsonObject("tienda"); }

    private static boolean same(double a, double b) { return Math.abs(a - b) < 0.005; }

    private static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    private static boolean validMail(String m) { return m != null && m.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    private static boolean luhn(String n) {
        if (!n.matches("\\d{13,19}")) return false;
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1 && (d *= 2) > 9) d -= 9;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** What a paid purchase of a product (FATarCod) gives an account (premium plan, report balance, business service). */
    static void applyPurchase(StubBackend b, String doc, int codProd, int cantidad) {
        JsonObject a = b.store.account(doc), p = product(b.store, String.valueOf(codProd));
        if (a == null || p == null) throw new IllegalArgumentException("compra: cuenta o producto desconocido");
        JsonObject u = Store.user(a);
        int tipServ = tipServ(p.get("FATipTarCod").getAsInt());
        JsonObject s = service(a, tipServ);
        if (s == null) {
            s = new JsonObject();
            s.addProperty("TipServ", tipServ);
            s.addProperty("NroServicio", String.valueOf(nextServicio(b.store)));
            s.addProperty("DscServicio", tipServ == 14 ? "Reportes de terceros" : str(p, "FaTarDes"));
            s.addProperty("FlgCoop", "N");
            s.addProperty("FlgSabio", p.has("FlgSabio") ? str(p, "FlgSabio") : "N");
            for (String k : new String[]{"DispDet", "DispRes", "SalFlash", "Disponibles"}) s.addProperty(k, 0);
            if (!a.has("services")) a.add("services", new JsonArray());
            a.getAsJsonArray("services").add(s);
        }
        int meses = p.get("FATarPerPag").getAsInt();
        if (meses > 0) {
            LocalDate hoy = LocalDate.now(), hasta = s.has("Caducidad") ? LocalDate.parse(str(s, "Caducidad")) : hoy;
            s.addProperty("Caducidad", (hasta.isBefore(hoy) ? hoy : hasta).plusMonths(meses).toString());
        }
        String nro = str(s, "NroServicio");
        if (tipServ == 20) {
            u.addProperty("EsPremium", "S");
            u.addProperty("NroSerFl", nro);
        } else if (tipServ == 14) {
            add(s, p.get("FATipTarCod").getAsInt() == 57 ? "DispRes" : "DispDet", cantidad);
            u.addProperty("NroSerCT", nro);
        } else {
            add(s, "Disponibles", cantidad);
        }
        JsonObject prod = new JsonObject();
        prod.addProperty("CodProd", String.valueOf(codProd));
        u.getAsJsonArray("MisProductos").add(prod);
    }

    /** The service type (TipServ) a tariff type (FATipTarCod) gives: premium 56 → 20, summary 57 → 14, Pyme 31 → 22. */
    static int tipServ(int tipTar) { return tipTar == 56 ? 20 : tipTar == 57 ? 14 : tipTar == 31 ? 22 : tipTar; }

    /** The seed product row with this FATarCod, or null. */
    static JsonObject product(Store st, String cod) {
        for (JsonElement e : st.section("products")) if (cod.equals(str(e.getAsJsonObject(), "FATarCod"))) return e.getAsJsonObject();
        return null;
    }

    /** The account's service of a type (TipServ), or null. */
    static JsonObject service(JsonObject account, int tipServ) {
        if (account.has("services"))
            for (JsonElement e : account.getAsJsonArray("services")) if (e.getAsJsonObject().get("TipServ").getAsInt() == tipServ) return e.getAsJsonObject();
        return null;
    }

    private static int nextServicio(Store st) {
        int max = 100000;
        for (JsonObject a : st.accounts.values())
            if (a.has("services")) for (JsonElement e : a.getAsJsonArray("services")) max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "NroServicio")));
        return max + 1;
    }

    private static void add(JsonObject s, String key, int n) { s.addProperty(key, s.get(key).getAsInt() + n); }
}
