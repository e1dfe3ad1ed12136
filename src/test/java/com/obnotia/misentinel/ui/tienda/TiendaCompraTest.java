/*
 * Drives the app's store screens through AppDriver under Robolectric. Each test logs in an account
 * held by StubBackend, clicks views, and reads the resulting activity, toasts and visible texts.
 * It then checks the stub's stored account JSON for what each purchase changed. setUp gives every
 * test a new driver and clears TiendaSingleton, so a product chosen in one test does not reach the
 * next. The helpers at the end all act on app.current(), so each must run after the click that
 * reaches the screen it expects.
 */
package com.obnotia.misentinel.ui.tienda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.backend.StubBackend;
import com.obnotia.misentinel.model.TiendaSingleton;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.tienda.view.ComparaActivity;
import com.obnotia.misentinel.ui.tienda.view.CompraActivity;
import com.obnotia.misentinel.ui.tienda.view.CompraExitosaActivity;
import com.obnotia.misentinel.ui.tienda.view.ConfiguraProductoActivity;
import com.obnotia.misentinel.ui.tienda.view.DatosTarjetaActivity;
import com.obnotia.misentinel.ui.tienda.view.DetalleProductoActivity;
import com.obnotia.misentinel.ui.tienda.view.ResumenCompraActivity;
import com.obnotia.misentinel.ui.tienda.view.pyme.CompraPymeActivity;
import com.obnotia.misentinel.ui.viso.view.compra.ComValidateIdentityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Store: products and tariffs, quantities, payment method and discount code, card, cash and SafetyPay, identity check, Pyme packages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TiendaCompraTest {

    /**
     * Replaced in setUp before every test, so no test sees another test's activities or outside
     * intents.
     */
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        // TiendaSingleton is one shared instance whose fields, such as the
        // tipoProductoSeleccionado set by openProduct, would otherwise carry into later tests.
        TiendaSingleton.getInstance().reset();
    }

    @Test
    public void pymeProductFromThirdPartyStoreComparesPlans() {
        login("44556677");
        app.click(R.id.add_third);
        // The Pyme button in the third-party store opens the product detail screen, whereas
        // add_pyme on home opens CompraPymeActivity.
        Activity s = app.click(R.id.pymebtn);
        assertEquals(DetalleProductoActivity.class, s.getClass());
        assertTrue(app.texts(), app.texts().contains("Beneficios"));
        tapRow(R.id.rvProductos, "Beneficios");
        assertEquals(ComparaActivity.class, app.current().getClass());
    }

    @Test
    public void reportTariffsFollowThePlanAndQuantityIsPricedByTier() {
        login("44556677");
        Activity s = openProduct(14);
        // The standard account sees 12.00 and 6.00; the premium account in the next test sees 9.00
        // and 4.50 for the same product.
        assertTrue(app.texts(), app.texts().contains("Detallado S/12.00") && app.texts().contains("Resumido S/6.00"));
        s = tapRow(R.id.rvProductos, "Detallado S/");
        assertEquals(ConfiguraProductoActivity.class, s.getClass());
        app.click(R.id.btnAdquirir);
        assertEquals("ingrese una cantidad", ShadowToast.getTextOfLatestToast());
        // 1000 is above the allowed maximum, so Calcular shows the limit toast instead of a total.
        quantity("1000");
        app.click(R.id.btnCalcular);
        assertEquals("Debe ingresar un numero menor o igual al permitido", ShadowToast.getTextOfLatestToast());
        quantity("7");
        app.click(R.id.btnCalcular);
        // Seven units total 59.50, which is 8.50 each. Three units total 30.00, which is 10.00
        // each. Neither is 12.00 times the quantity, so the unit price changes with the quantity.
        assertEquals("59.50", text(R.id.tvTotal));
        quantity("3");
        s = app.click(R.id.btnAdquirir);
        assertEquals(CompraActivity.class, s.getClass());
        assertTrue(app.texts(), app.texts().contains("Cantidad: 3") && app.texts().contains("Total: S/ 30.00"));
    }

    @Test
    public void premiumAccountGetsPremiumReportTariffs() {
        // Seeds a purchase for the account in the stub before login; with it, the same product
        // lists lower tariffs.
        StubBackend.testPurchase("44556677", 5612, 1);
        login("44556677");
        openProduct(14);
        assertTrue(app.texts(), app.texts().contains("Detallado S/9.00") && app.texts().contains("Resumido S/4.50"));
    }

    @Test
    public void discountCodeIsCheckedByTheServiceAndLowersTheTotal() {
        login("44556677");
        app.click(R.id.add_third);
        app.click(R.id.btn_plus);
        app.click(R.id.btn_plus);
        // Starting from the third-party store, two plus taps give the purchase screen a total of
        // 30.00.
        app.click(R.id.btn_get_reports);
        assertTrue(app.texts(), app.texts().contains("Total: S/ 30.00"));
        // The code is typed while the app goes to the background and back. The label still shows
        // 999, and the service only rejects it after a method is checked and Continuar is pressed.
        enterCode("999", true);
        app.click(R.id.btnMediosPago);
        app.click(R.id.btnContinuar);
        assertEquals("Seleccione una forma de pago", ShadowToast.getTextOfLatestToast());
        pickMethod(0);
        app.click(R.id.btnContinuar);
        assertTrue(app.texts(), app.texts().contains("[dialog] ") && app.texts().contains("El código promocional no es válido."));

        // Finishing the error screen returns to CompraActivity, where code 123 replaces 999 and
        // the cash path is taken.
        app.current().finish();
        assertEquals(CompraActivity.class, app.settle().getClass());
        enterCode("123");
        app.click(R.id.btnEfectivo);
        // the app is killed in the background on the payment screen: the screen comes back with the purchase it saved
        app.recreateAfterProcessDeath(() -> TiendaSingleton.getInstance().reset());
        // The screen recreated while the singleton is empty still leads to a summary that carries
        // the discount.
        pickMethod(2);
        Activity s = app.click(R.id.btnContinuar);
        assertEquals(ResumenCompraActivity.class, s.getClass());
        // 30.00 less the discount from code 123 gives 24.00, a 6.00 reduction, and the discount
        // row becomes visible.
        assertEquals("24.00", text(R.id.tvTotalDest));
        assertEquals("30.00", text(R.id.tvTotal)); // the struck-through total before the discount
        assertEquals(View.VISIBLE, s.findViewById(R.id.lnlMontoDesct).getVisibility());
    }

    @Test
    public void cardIsCheckedThenTokenizedAndAChargeNobodyAllowedIsDeclined() {
        login("44556677");
        Activity s = cardForm();
        app.click(R.id.btnContinuar);
        // An empty form fails first on the card number.
        assertEquals("El campo Número de tarjeta no puede quedar en blanco.", ShadowToast.getTextOfLatestToast());
        card("4111111111111111", "07/2030", "123", "ana@correo");
        app.click(R.id.btnContinuar);
        // The number is valid here, but a mail with no dotted domain is refused by toast.
        assertEquals("El campo correo no es válido.", ShadowToast.getTextOfLatestToast());
        // A number ending in 2 passes the form checks but is rejected when tokenized, and the
        // rejection is shown as a dialog on the card screen itself.
        card("4111111111111112", "07/2030", "123", "ana@correo.example");
        s = app.click(R.id.btnContinuar);
        assertEquals(DatosTarjetaActivity.class, s.getClass());
        assertTrue(app.texts(), app.texts().contains("[dialog] ") && app.texts().contains("El número de tarjeta no es válido."));

        // With no allowNextPayment, this tokenized card's charge is declined. The outcome screen
        // is still CompraExitosaActivity, showing the decline with the last four digits and a
        // date.
        card("4111111111111111", "07/2030", "123", "ana@correo.example");
        s = app.click(R.id.btnContinuar);
        assertEquals(CompraExitosaActivity.class, s.getClass());
        assertTrue(app.texts(), app.texts().contains("denegó el pago con la tarjeta terminada en 1111") && app.texts().contains("Fecha:"));
        assertEquals(HomeActivity.class, app.click(R.id.btnAceptar).getClass());
        // After a decline, neither the local DataManager flag nor the stub's EsPremium turns
        // premium.
        assertFalse(new DataManager(s).esPremium());
        assertEquals("N", user("44556677").get("EsPremium").getAsString());
    }

    @Test
    public void allowedCardChargeActivatesThePremiumPlan() {
        login("44556677");
        cardForm();
        card("5111111111111118", "12/2031", "456", "ana@correo.example");
        // Called after the form is filled and before the click that sends the charge.
        StubBackend.allowNextPayment();
        Activity s = app.click(R.id.btnContinuar);
        assertEquals(CompraExitosaActivity.class, s.getClass());
        // The monthly premium plan is charged at 19.90.
        assertTrue(app.texts(), app.texts().contains("Pagado el:") && app.texts().contains("S/ 19.90"));
        assertEquals(HomeActivity.class, app.click(R.id.btnAceptar).getClass());
        assertTrue(new DataManager(s).esPremium());
        assertEquals("S", user("44556677").get("EsPremium").getAsString());
        // A paid charge also stores locally the stub user's NroSerFl as the flash code.
        assertEquals(user("44556677").get("NroSerFl").getAsString(), new DataManager(s).obtenerCodFlash());
    }

    @Test
    public void cashPaymentChecksTheReceiptAndOpensThePaymentPageWithoutGivingReports() {
        login("44556677");
        app.click(R.id.add_third);
        app.click(R.id.btn_get_reports);
        app.click(R.id.btnEfectivo);
        pickMethod(2);
        Activity s = app.click(R.id.btnContinuar);
        assertEquals(ResumenCompraActivity.class, s.getClass());
        ((Spinner) s.findViewById(R.id.spnCompPago)).setSelection(1);
        app.settle();
        type(R.id.edtCorreo, "facturas@andina.example");
        app.click(R.id.btnSiguiente);
        assertEquals("Debe ingresar su número de RUC.", ShadowToast.getTextOfLatestToast());
        // A seven-digit RUC is refused as invalid. An eleven-digit RUC unknown to the service gets
        // the not-registered message instead.
        type(R.id.edtRuc, "2051234");
        app.click(R.id.btnSiguiente);
        assertEquals("RUC no válido.", ShadowToast.getTextOfLatestToast());
        type(R.id.edtRuc, "20999999999");
        app.click(R.id.btnSiguiente);
        assertTrue(app.texts(), app.texts().contains("El número de documento no está registrado."));
        type(R.id.edtRuc, "20512345678");
        app.click(R.id.btnSiguiente);
        // The order's CIP ends the opened payment page's address. The order stays PENDIENTE and
        // NroSerCT stays 0, so no reports are granted yet.
        JsonObject orden = StubBackend.get().store.account("44556677").getAsJsonArray("ordenes").get(0).getAsJsonObject();
        assertTrue(paymentPage(), paymentPage().endsWith("medio=PagoEfectivo&cip=" + orden.get("CIP").getAsString()));
        assertEquals("facturas@andina.example", orden.get("Correo").getAsString());
        assertEquals("PENDIENTE", orden.get("Estado").getAsString());
        assertEquals("0", user("44556677").get("NroSerCT").getAsString());
    }

    @Test
    public void safetyPayOrderPaidOutsideTheAppGivesTheReports() {
        login("44556677");
        app.click(R.id.add_third);
        app.click(R.id.btn_plus);
        app.click(R.id.btn_get_reports);
        app.click(R.id.btnEfectivo);
        pickMethod(0);
        app.click(R.id.btnContinuar);
        // A mail with nothing after the @ fails here with a different message from the card
        // screen's.
        type(R.id.edtCorreo, "ana@");
        app.click(R.id.btnSiguiente);
        assertEquals("Email inválido", ShadowToast.getTextOfLatestToast());
        type(R.id.edtCorreo, "ana@correo.example");
        // With payment allowed, the stub marks the order PAGADO as if it were paid outside the
        // app. It credits DispDet with 2, the quantity after one plus tap, since two taps gave
        // three units at 30.00 in the discount test.
        StubBackend.allowNextPayment();
        app.click(R.id.btnSiguiente);
        assertTrue(paymentPage(), paymentPage().contains("medio=SafetyPay"));
        JsonObject a = StubBackend.get().store.account("44556677");
        assertEquals("PAGADO", a.getAsJsonArray("ordenes").get(0).getAsJsonObject().get("Estado").getAsString());
        assertEquals(2, a.getAsJsonArray("services").get(0).getAsJsonObject().get("DispDet").getAsInt());
    }

    @Test
    public void identityIsCheckedBeforeBuyingWhenTheAccountIsNotValidated() {
        // Account 46778899 is not validated, so Adquirir opens the identity questions instead of
        // the purchase screen.
        login("46778899");
        openProduct(14);
        tapRow(R.id.rvProductos, "Detallado S/");
        quantity("2");
        Activity s = app.click(R.id.btnAdquirir);
        assertEquals(ComValidateIdentityActivity.class, s.getClass());
        answer("RIOS", "LINCE", "1985");
        app.click(R.id.btn_continue);
        // Wrong answers show the failure message and add one entry to the account's
        // transaccionesError. The dialog's positive button then returns to the configuration
        // screen.
        assertTrue(app.texts(), app.texts().contains("No pudimos validar su identidad."));
        assertEquals(1, StubBackend.get().store.account("46778899").getAsJsonArray("transaccionesError").size());
        assertEquals(ConfiguraProductoActivity.class, app.click(android.R.id.button1).getClass());

        // A retry opens the questions again. The right answers continue to the purchase with
        // quantity 2 kept and set flgViso to S.
        assertEquals(ComValidateIdentityActivity.class, app.click(R.id.btnAdquirir).getClass());
        answer("CRUZ", "SURCO", "1990");
        s = app.click(R.id.btn_continue);
        assertEquals(CompraActivity.class, s.getClass());
        assertTrue(app.texts(), app.texts().contains("Cantidad: 2"));
        assertEquals("S", user("46778899").get("flgViso").getAsString());
    }

    @Test
    public void pymePackageBoughtByCardWithACodeGivesThePymeService() {
        login("44556677");
        Activity s = app.click(R.id.add_pyme);
        assertEquals(CompraPymeActivity.class, s.getClass());
        assertTrue(app.texts(), app.texts().contains("Precio unitario: S/13.00"));
        app.click(R.id.btn_adquirir);
        assertEquals("Seleccione un plan", ShadowToast.getTextOfLatestToast());
        tapRow(R.id.recicler_compra_prime, "25 Consultas");
        s = app.click(R.id.btn_adquirir);
        assertEquals(CompraActivity.class, s.getClass());
        // 25 queries at 13.00 make 325.00. Code 123 takes 65.00 off, so the card is charged
        // 260.00, the same fifth the code removed from 30.00.
        assertTrue(app.texts(), app.texts().contains("Compra Sentinel Pyme") && app.texts().contains("Total: S/ 325.00"));
        enterCode("123");
        app.click(R.id.btnTarjeta);
        // The rows show only logos, so the card brand is chosen by position; here it is row 1,
        // while cardForm uses row 0.
        pickMethod(1);
        app.click(R.id.btnContinuar);
        card("5111111111111118", "12/2031", "456", "ana@correo.example");
        StubBackend.allowNextPayment();
        app.click(R.id.btnContinuar);
        assertTrue(app.texts(), app.texts().contains("Pagado el:") && app.texts().contains("S/ 260.00"));
        assertEquals(HomeActivity.class, app.click(R.id.btnAceptar).getClass());
        JsonObject pyme = StubBackend.get().store.account("44556677").getAsJsonArray("services").get(0).getAsJsonObject();
        // The package is stored as TipServ 22 with 25 available, and buying it does not make the
        // account premium.
        assertEquals(22, pyme.get("TipServ").getAsInt());
        assertEquals(25, pyme.get("Disponibles").getAsInt());
        assertFalse(new DataManager(s).esPremium());
    }

    // ---- helpers ----

    /** The address of the page the app last opened in the browser. */
    private String paymentPage() {
        // The newest outside intent is the last entry of app.outside. The assertion message shows
        // it, or null when none was sent, and fails unless it is an ACTION_VIEW.
        Intent i = app.outside.isEmpty() ? null : app.outside.get(app.outside.size() - 1);
        assertTrue(String.valueOf(i), i != null && Intent.ACTION_VIEW.equals(i.getAction()));
        return i.getDataString();
    }

    /** Picks, on the questions screen, the alternative with each given text. */
    private void answer(String... texts) {
        // Each text is searched for again on the current screen. settle runs after each click so
        // the list can rebind before the next search, and a missing alternative fails with the
        // screen's texts.
        for (String t : texts) {
            RadioButton r = radio(app.current().findViewById(R.id.rcv_answer_questions), t);
            if (r == null) throw new AssertionError("no alternative " + t + " in " + app.texts());
            r.performClick();
            app.settle();
        }
    }

    /**
     * Depth-first search from v for the first RadioButton whose text equals text, returning null
     * when none matches; contentEquals compares with the button's CharSequence directly.
     */
    private static RadioButton radio(View v, String text) {
        if (v instanceof RadioButton && text.contentEquals(((RadioButton) v).getText())) return (RadioButton) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RadioButton r = radio(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    private void login(String doc) {
        // The same password is used for every account; the assertion fails unless logIn ends on
        // HomeActivity.
        assertEquals(HomeActivity.class, app.logIn(doc, "Clave123").getClass());
    }

    /** The product screen as the report search and home slider open it: product chosen in the store singleton. */
    private Activity openProduct(int tipoProducto) {
        // The intent carries no extras, so the field must be set before start for the screen to
        // show the chosen product.
        TiendaSingleton.getInstance().tipoProductoSeleccionado = tipoProducto;
        return app.start(new Intent(RuntimeEnvironment.getApplication(), DetalleProductoActivity.class));
    }

    /** Premium plans from home, monthly plan, card payment, first card brand: the card form. */
    private Activity cardForm() {
        app.click(R.id.btn_see_premium);
        app.click(R.id.btn_mensual);
        app.click(R.id.btnTarjeta);
        pickMethod(0);
        // Fails right away if the continue click does not reach the card form.
        Activity s = app.click(R.id.btnContinuar);
        assertEquals(DatosTarjetaActivity.class, s.getClass());
        return s;
    }

    /**
     * Only sets the text of the four fields; their checks run when the caller clicks Continuar.
     */
    private void card(String number, String date, String cvv, String mail) {
        type(R.id.edtTarjeta, number);
        type(R.id.edtFecha, date);
        type(R.id.edtPingNumber, cvv);
        type(R.id.edtCorreo, mail);
    }

    private void quantity(String n) { type(R.id.edtCantidadProductos, n); }

    /**
     * A wrong id makes the cast fail, or setText throw on null, before any click happens.
     */
    private void type(int id, String s) { ((EditText) app.current().findViewById(id)).setText(s); }

    private String text(int id) { return ((TextView) app.current().findViewById(id)).getText().toString(); }

    private void enterCode(String code) { enterCode(code, false); }

    /** Types a promotional code in the three boxes of the code dialog the purchase screen opens; with leave, the person leaves the app before the dialog closes itself. */
    private void enterCode(String code, boolean leave) {
        app.click(R.id.tvCodigo);
        View d = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int[] boxes = {R.id.digitOne, R.id.digitTwo, R.id.digitThree};
        // Each box gets one character, so the code needs at least three characters; a shorter one
        // makes substring throw StringIndexOutOfBoundsException.
        for (int i = 0; i < 3; i++) ((EditText) d.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        if (leave) app.background();
        // Idling the main looper one second lets the dialog close itself and apply the code; with
        // leave, this wait happens while the app is in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (leave) app.foreground();
        assertTrue(app.texts(), app.texts().contains("Código promocional: " + code));
    }

    /** Checks the payment method at a row of the list (its rows show only the method's logo). */
    private void pickMethod(int row) {
        RecyclerView rv = app.current().findViewById(R.id.rvFormasPago);
        // getChildAt counts only rows attached to the RecyclerView, so the index refers to rows
        // currently laid out.
        rv.getChildAt(row).findViewById(R.id.rbSelected).performClick();
        app.settle();
    }

    private Activity tapRow(int list, String text) {
        ViewGroup rv = app.current().findViewById(list);
        // Clicks the first row whose visible text contains text as a substring, so a prefix such
        // as "Detallado S/" matches the priced row, and returns the activity after settling.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                rv.getChildAt(i).performClick();
                return app.settle();
            }
        }
        throw new AssertionError("no row " + text + " in " + app.texts());
    }

    private static String texts(View v) {
        // Hidden views add nothing. Every TextView, including subclasses such as EditText, adds
        // its text and a space, and groups join their children in order.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static JsonObject user(String doc) {
        // Reads the account's user object straight from the stub store, so it shows the backend
        // state rather than what the app cached.
        return StubBackend.get().store.account(doc).getAsJsonObject("user");
    }
}
