/*
 * Exercises the side menu that HomeActivity's menu icon opens, end to end against StubBackend:
 * unread counters, personal alerts, the message inbox, promo codes, logout, password change and
 * the Premium subscription. Each test logs in through LoginActivity with AppDriver and taps menu
 * rows by adapter position. Because answers arrive after the tap, each test waits for the expected
 * text with shows. estado reads StubBackend's account data to check what a screen changed on the
 * backend side. Row 3 opens the configuration screen, which holds logout, password change and the
 * Premium card.
 */
package com.obnotia.misentinel.ui.inicio.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.backend.StubBackend;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.inicio.menu.alerta_personal.view.AlertaPersonalActivity;
import com.obnotia.misentinel.ui.inicio.menu.codigo_promocional.view.CodigoPromoActivity;
import com.obnotia.misentinel.ui.inicio.menu.mensaje_bandeja.DetalleMsjBandejaActivity;
import com.obnotia.misentinel.ui.inicio.menu.mensaje_bandeja.MensajesBandejaActivity;
import com.obnotia.misentinel.ui.inicio.menu.menu.view.CambiarContrasenaActivity;
import com.obnotia.misentinel.ui.inicio.menu.menu.view.ConfiguracionActivity;
import com.obnotia.misentinel.ui.inicio.menu.menu.view.MemberPremiunActivity;
import com.obnotia.misentinel.ui.login.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The side menu's jobs, from login through the home's menu icon, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    private static final String DOC = "44556677";
    /**
     * A new AppDriver for every test, since JUnit creates a fresh instance per test method.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void menuShowsUnreadCountersAndOpeningPersonalAlertsClearsTheirs() {
        openMenu(login(DOC, "Clave123"));
        // Both counters come from the account's data: two unread alerts and two unread messages.
        assertTrue(shows("2 alerta nueva").contains("2 mensaje nuevo"));
        assertEquals(AlertaPersonalActivity.class, row(0).getClass());
        assertTrue(shows("Tu deuda total disminuyó").contains("Una entidad rectificó tu información"));
        // Back from the alerts, the alerts counter gives way to "Revisa tus alertas personales"
        // while the inbox still reports two.
        back();
        assertTrue(shows("Revisa tus alertas personales").contains("2 mensaje nuevo"));
    }

    @Test
    public void inboxListsMessagesReadingOneMarksItReadAndDeletingOneRemovesIt() {
        openMenu(login(DOC, "Clave123"));
        assertEquals(MensajesBandejaActivity.class, row(1).getClass());
        assertTrue(shows("Tu reporte de mayo está listo").contains("Bienvenida a Mi Sentinel"));
        // Opening the first message shows its body; the backend may mark message number 1 as "L"
        // later, hence the wait.
        item(R.id.rvMensajes, 0).findViewById(R.id.flItem).performClick();
        assertEquals(DetalleMsjBandejaActivity.class, app.settle().getClass());
        assertTrue(app.texts(), app.texts().contains("Ya puedes revisar tu reporte crediticio de mayo desde el inicio."));
        app.settleUntil(() -> estado(1).equals("L"));
        back();
        shows("Consejos para mejorar tu puntaje");
        // Row 1 now holds message number 2; its delete control removes it from the list and its
        // state becomes "P".
        item(R.id.rvMensajes, 1).findViewById(R.id.flBorrar).performClick();
        app.settleUntil(() -> !app.texts().contains("Consejos para mejorar tu puntaje"));
        assertEquals("P", estado(2));
        back();
        // With one counted message read and the other deleted, the inbox row shows "Revisa tu
        // bandeja de mensajes" again.
        shows("Revisa tu bandeja de mensajes");
    }

    @Test
    public void promoCodeIsRedeemedOnceAndEmptyOrUnknownCodesAreRefused() {
        openMenu(login(DOC, "Clave123"));
        assertEquals(CodigoPromoActivity.class, row(2).getClass());
        // Pressing redeem with the field empty is refused with a toast.
        app.click(R.id.btnCodPromcional);
        assertEquals("Campo vacío", ShadowToast.getTextOfLatestToast());
        // The order matters: an unknown code fails, the first redemption of a known code succeeds
        // and a second use of the same code is refused.
        promo("NOEXISTE", "El código promocional no es válido.");
        promo("BIENVENIDA", "¡Código promocional activado!");
        promo("BIENVENIDA", "Ya usaste este código promocional.");
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        openMenu(login(DOC, "Clave123"));
        assertEquals(ConfiguracionActivity.class, row(3).getClass());
        app.click(R.id.ln_cerrarSesion);
        on(LoginActivity.class);
        // Logout must end the session on the backend and also clear the stored user.
        assertTrue(StubBackend.get().store.sessions.isEmpty());
        assertEquals("", new DataManager(RuntimeEnvironment.getApplication()).obtenerUsuario());
    }

    @Test
    public void changedPasswordLogsInAfterwardsAndAWrongCurrentOneIsRefused() {
        openMenu(login(DOC, "Clave123"));
        // row(3) opens ConfiguracionActivity, where the password, logout and Premium entries live.
        row(3);
        assertEquals(CambiarContrasenaActivity.class, app.click(R.id.ln_cambiarContrasena).getClass());
        // A wrong current password gets an error dialog, which button1 dismisses, and the form
        // stays open for the second try.
        changePassword("Otra1234", "Nueva456", "La contraseña actual no es correcta.");
        app.click(android.R.id.button1);
        changePassword("Clave123", "Nueva456", "Tu contraseña se cambió con éxito.");
        // The success dialog's button returns to HomeActivity.
        assertEquals(HomeActivity.class, app.click(android.R.id.button1).getClass());
        openMenu(app.current());
        row(3);
        app.click(R.id.ln_cerrarSesion);
        // type waits for HomeActivity, so reaching it proves the new password is accepted.
        type(on(LoginActivity.class), DOC, "Nueva456");
    }

    @Test
    public void premiumMemberSeesTheSubscriptionAndCancelsIt() {
        // Gives the account a subscription in StubBackend before login, with its arguments passed
        // as they stand.
        StubBackend.testPurchase(DOC, 5601, 1);
        openMenu(login(DOC, "Clave123"));
        row(3);
        assertEquals(MemberPremiunActivity.class, app.click(R.id.cv_member_premium).getClass());
        // The expected expiry is today plus one calendar month in dd/MM/yyyy; LocalDate moves a
        // day the next month lacks to that month's last day.
        String vence = java.time.LocalDate.now().plusMonths(1).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertTrue(shows("Mensual").contains(vence));
        app.click(R.id.btn_cancelar_suscripcion);
        // The cancel confirmation shows the same date with dots in place of slashes.
        assertTrue(app.texts(), app.texts().contains(vence.replace('/', '.')));
        app.click(R.id.btn_cancel_subscription);
        shows("Cancelaste tu suscripción Premium. Conservas sus beneficios hasta el " + vence + ".");
        assertEquals(HomeActivity.class, app.click(android.R.id.button1).getClass());
        row(3);
        app.click(R.id.cv_member_premium);
        // After cancelling, the next-charge field shows "-" while the expiry date stays on screen.
        app.settleUntil(() -> ((TextView) app.current().findViewById(R.id.tv_fch_cobro)).getText().toString().equals("-"));
        assertTrue(app.texts(), app.texts().contains(vence));
    }

    @Test
    public void aFreeAccountIsToldItHasNoSubscription() {
        openMenu(login(DOC, "Clave123"));
        row(3);
        app.click(R.id.cv_member_premium);
        shows("No tiene una suscripción Premium activa.");
    }

    // ---- helpers ----

    private Activity login(String doc, String password) {
        // app.launch returns the first screen, which type fills in as the login form.
        return type(app.launch(), doc, password);
    }

    private Activity type(Activity screen, String doc, String password) {
        ((EditText) screen.findViewById(R.id.edt_dni)).setText(doc);
        ((EditText) screen.findViewById(R.id.edt_password)).setText(password);
        app.click(R.id.btn_login);
        return on(HomeActivity.class);
    }

    private void openMenu(Activity home) {
        assertEquals(HomeActivity.class, home.getClass());
        app.click(R.id.image_menu);
    }

    /** The screen's texts once they show the given text (answers may come late). */
    private String shows(String text) {
        app.settleUntil(() -> app.texts().contains(text));
        return app.texts();
    }

    private Activity on(Class<? extends Activity> screen) {
        // Waits until the given screen class is current, then returns it.
        return app.settleUntil(() -> app.current().getClass() == screen);
    }

    /** Taps a row of the side menu and returns the screen it opens. */
    private Activity row(int position) {
        item(R.id.rvTabMenu, position).performClick();
        return app.settle();
    }

    private android.view.View item(int list, int position) {
        RecyclerView rv = app.current().findViewById(list);
        // Measuring and laying out at a fixed 1080x1920 makes the RecyclerView create its holders;
        // without a layout pass, findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void back() {
        // finish followed by settle lets the previous screen resume and refresh before the next
        // check.
        app.current().finish();
        app.settle();
    }

    private void promo(String code, String reply) {
        ((EditText) app.current().findViewById(R.id.edtCodPromocional)).setText(code);
        app.click(R.id.btnCodPromcional);
        // The reply must appear with the "[dialog] " mark, meaning inside a dialog, which button1
        // then closes.
        assertTrue(shows(reply).contains("[dialog] "));
        app.click(android.R.id.button1);
    }

    private void changePassword(String current, String nueva, String reply) {
        ((EditText) app.current().findViewById(R.id.edt_old_password)).setText(current);
        ((EditText) app.current().findViewById(R.id.edt_new_password)).setText(nueva);
        ((EditText) app.current().findViewById(R.id.etd_confirm_password)).setText(nueva);
        app.click(R.id.btn_continuar);
        shows(reply);
    }

    /** The state the stand-in keeps for a message of the account. */
    private static String estado(int nro) {
        synchronized (StubBackend.get().store) {
            // Finds the message by its CntMsjNroCor and returns its CntMsjEst; a number that is
            // not found fails the test.
            for (JsonElement e : StubBackend.get().store.account(DOC).getAsJsonObject("menu").getAsJsonArray("mensajes"))
                if (e.getAsJsonObject().get("CntMsjNroCor").getAsInt() == nro) return e.getAsJsonObject().get("CntMsjEst").getAsString();
        }
        throw new AssertionError("no message " + nro);
    }
}
