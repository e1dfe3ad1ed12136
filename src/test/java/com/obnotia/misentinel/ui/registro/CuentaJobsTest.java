/*
 * Covers the screens a login leads to when the seeded account has pending actions: updated terms,
 * a data update followed by signing the contract again, declining that contract, and a forced
 * password change. Each test builds its own AppDriver and signs in through login, which uses type;
 * the document chosen selects the seeded account, and with it the first screen after login. Str
 * reads expected terms values from StubBackend's seed, so the assertions follow the seed. Tests
 * finish by relaunching or by reading DataManager to check what was kept.
 */
package com.obnotia.misentinel.ui.registro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.backend.StubBackend;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.login.view.LoginActivity;
import com.obnotia.misentinel.ui.registro.view.ActualizaContratoCGActivity;
import com.obnotia.misentinel.ui.registro.view.ActualizarInfoActivity;
import com.obnotia.misentinel.ui.registro.view.CambiarContrasenaActivity;
import com.obnotia.misentinel.ui.registro.view.TermsAndConditionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue jobs after a login whose account flags ask for terms, data or a new password (seeded accounts, README). */
@RunWith(RobolectricTestRunner.class)
public class CuentaJobsTest {

    /**
     * login fails at once if launch did not land on the login screen, for example when a stored
     * session resumes. Otherwise it returns whatever screen the login button leads to.
     */
    static Activity login(AppDriver app, String doc, String password) {
        Activity s = app.launch();
        if (!(s instanceof LoginActivity)) throw new AssertionError("not on login: " + s);
        type(s, R.id.edt_dni, doc);
        type(s, R.id.edt_password, password);
        return app.click(R.id.btn_login);
    }

    static void type(Activity s, int id, String text) {
        ((EditText) s.findViewById(id)).setText(text);
    }

    static void tick(Activity s, int id) {
        ((CheckBox) s.findViewById(id)).setChecked(true);
    }

    @Test
    public void updatedTermsAreShownWithTheirLinksAndAcceptedOnlyWhenTicked() {
        AppDriver app = new AppDriver();
        // This seeded document has an account whose flags send it to the terms screen first.
        Activity s = login(app, "43445566", "Clave123");
        assertEquals(TermsAndConditionsActivity.class, s.getClass());
        // signed in, the service sends the terms' text (FlgDetTyC "S") and the screen shows it
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_detail_tyc).getVisibility());
        assertTrue(app.texts(), app.texts().contains(Str.terms("DetTyC")));

        // the terms link opens the address the service gave
        TextView tvTyc = s.findViewById(R.id.tv_tyc);
        // indexOf finds where the link text starts. getSpans(at, at + 1) then returns the spans
        // covering that first character, and onClick fires the span directly, because Robolectric
        // doesn't route touches by text position.
        int at = tvTyc.getText().toString().indexOf("Términos y Condiciones");
        ((Spanned) tvTyc.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(tvTyc);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Str.terms("URLTyC"), web.getDataString());

        // Without the checkbox ticked, accepting only shows a toast and the terms screen stays in
        // front.
        s = app.click(R.id.btn_accept);
        assertEquals("No ha aceptado los términos y condiciones", ShadowToast.getTextOfLatestToast());
        assertEquals(TermsAndConditionsActivity.class, s.getClass());
        tick(s, R.id.cbo_tyc);
        assertEquals(HomeActivity.class, app.click(R.id.btn_accept).getClass());

        // the acceptance is kept: the next start resumes the session straight into Home
        assertEquals(HomeActivity.class, app.launch().getClass());
    }

    @Test
    public void afterTheTermsTheDataUpdateChecksPhoneAndMailThenTheContractIsSignedAgain() {
        AppDriver app = new AppDriver();
        // This account asks for terms and then also for a data update, so accepting the terms
        // leads on to ActualizarInfoActivity.
        Activity s = login(app, "45667788", "Clave123");
        assertEquals(TermsAndConditionsActivity.class, s.getClass());
        tick(s, R.id.cbo_tyc);
        s = app.click(R.id.btn_accept);
        assertEquals(ActualizarInfoActivity.class, s.getClass());

        // Eight digits starting with 8 fail, and nine digits starting with 8 also fail. Only nine
        // digits starting with 9 pass, so the length and the first digit are both checked.
        type(s, R.id.edt_phone, "81234567");
        type(s, R.id.edt_email, "pedro@nuevo.example");
        app.click(R.id.btn_continue);
        assertEquals("Ingrese un celular valido", ShadowToast.getTextOfLatestToast());
        type(s, R.id.edt_phone, "812345678");
        app.click(R.id.btn_continue);
        assertEquals("Ingrese un celular valido", ShadowToast.getTextOfLatestToast());
        type(s, R.id.edt_phone, "912345678");
        // A single space is reported as an empty mail, so whitespace alone doesn't count as a
        // value.
        type(s, R.id.edt_email, " ");
        app.click(R.id.btn_continue);
        assertEquals("Campo Correo vacío", ShadowToast.getTextOfLatestToast());

        // an address the service refuses: its text comes from the error lookup
        type(s, R.id.edt_email, "pedro.nuevo.example");
        // The value has no at sign but gets past the screen's checks; the backend is what refuses
        // it.
        app.click(R.id.btn_continue);
        assertTrue(app.texts(), app.texts().matches("(?s).*\\[dialog\\] .*El correo electrónico no es válido\\..*"));
        app.click(R.id.btnAceptar);

        type(s, R.id.edt_email, "pedro@nuevo.example");
        // Once both fields pass, continue leads to the contract screen, whose tick and accept end
        // in Home.
        s = app.click(R.id.btn_continue);
        assertEquals(ActualizaContratoCGActivity.class, s.getClass());
        tick(s, R.id.cbo_tyc);
        assertEquals(HomeActivity.class, app.click(R.id.btn_accept).getClass());

        assertEquals(HomeActivity.class, app.launch().getClass());
        // DataManager over the application context reads the locally stored user, showing that the
        // new mail and phone were saved on the device as well as sent.
        DataManager dm = new DataManager(RuntimeEnvironment.getApplication());
        assertEquals("pedro@nuevo.example", dm.obtenerDatosUsuario().getMail());
        assertEquals("912345678", dm.obtenerDatosUsuario().getCelular());
    }

    @Test
    public void declinedContractSignsOut() {
        AppDriver app = new AppDriver();
        Activity s = login(app, "45667788", "Clave123");
        // Skips the terms and data steps by starting the contract screen directly, with celular
        // and correo extras.
        s = app.start(new Intent(s, ActualizaContratoCGActivity.class).putExtra("celular", "912345678").putExtra("correo", "pedro@nuevo.example"));
        assertEquals(LoginActivity.class, app.click(R.id.btn_decline).getClass());
        // Declining signs out: the stored user is cleared, so obtenerUsuario gives an empty
        // string.
        assertEquals("", new DataManager(s).obtenerUsuario());
    }

    @Test
    public void forcedPasswordChangeRefusesAWeakOneThenOnlyTheNewPasswordLogsIn() {
        AppDriver app = new AppDriver();
        Activity s = login(app, "42334455", "Clave123");
        assertEquals(CambiarContrasenaActivity.class, s.getClass());
        // "corta" has five characters, yet matching entries enable save. The length rule is
        // reported afterwards in a dialog, which button1, the dialog's positive button, dismisses.
        type(s, R.id.edt_new_password, "corta");
        type(s, R.id.edt_confirm_password, "corta");
        assertTrue(s.findViewById(R.id.btn_save).isEnabled());
        app.click(R.id.btn_save);
        assertTrue(app.texts(), app.texts().matches("(?s).*\\[dialog\\] .*entre 8 y 16 caracteres.*"));
        app.click(android.R.id.button1);

        type(s, R.id.edt_new_password, "Nueva456");
        type(s, R.id.edt_confirm_password, "Nueva456");
        assertEquals(HomeActivity.class, app.click(R.id.btn_save).getClass());

        // limpiarDatos drops the stored session, so the next launch shows login instead of
        // resuming into Home.
        new DataManager(s).limpiarDatos();
        // The old password is refused with a dialog. The same login screen is then reused and only
        // the password field is retyped.
        s = login(app, "42334455", "Clave123");
        assertTrue(app.texts(), app.texts().contains("El número de documento o la contraseña no son correctos."));
        app.click(android.R.id.button1);
        type(s, R.id.edt_password, "Nueva456");
        assertEquals(HomeActivity.class, app.click(R.id.btn_login).getClass());
    }

    /** Values of the stand-in's current terms (seed section "terms"). */
    static final class Str {
        /**
         * Reads key from the seed's "terms" object as a string; a missing section or key ends in a
         * NullPointerException rather than an empty value.
         */
        static String terms(String key) {
            return StubBackend.get().store.seed.getAsJsonObject("terms").get(key).getAsString();
        }
    }
}
