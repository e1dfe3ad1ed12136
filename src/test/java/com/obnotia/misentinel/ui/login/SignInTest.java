/*
 * Drives sign-in end to end from the launcher against StubBackend. It covers successful logins and
 * the screen each account's flags lead to, refused credentials, two-step verification of a new
 * device, stored and expired sessions, the forced-update dialog and the API error dialog. The
 * static helpers are shared with SignInRulesTest: atLogin clears stored data and launches to the
 * login screen, login fills both fields and presses the button, and prefs and progressShowing read
 * what the app left behind. Each scenario calls atLogin first, because a session kept by an
 * earlier login would send the launch straight to the home screen.
 */
package com.obnotia.misentinel.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.backend.StubBackend;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.inicio.menu.mensaje_bandeja.MensajesBandejaActivity;
import com.obnotia.misentinel.ui.login.view.LoginActivity;
import com.obnotia.misentinel.ui.login.view.TwoStepVerificationActivity;
import com.obnotia.misentinel.ui.registro.view.CambiarContrasenaActivity;
import com.obnotia.misentinel.ui.registro.view.TermsAndConditionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The sign-in jobs from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    static final String PASS = "Clave123";

    /**
     * Types into the current activity's document and password fields and returns the activity
     * AppDriver.click reports after pressing login, which callers compare with the expected next
     * screen.
     */
    static Activity login(AppDriver app, String doc, String password) {
        Activity screen = app.current();
        ((EditText) screen.findViewById(R.id.edt_dni)).setText(doc);
        ((EditText) screen.findViewById(R.id.edt_password)).setText(password);
        return app.click(R.id.btn_login);
    }

    /** A fresh run from the launcher with nothing stored, on the login screen. */
    static AppDriver atLogin() {
        // Clearing DataManager before launching is what makes the splash route to login; a user
        // kept by a previous login would take the launch to HomeActivity instead.
        new DataManager(RuntimeEnvironment.getApplication()).limpiarDatos();
        AppDriver app = new AppDriver();
        assertEquals(LoginActivity.class, app.launch().getClass());
        return app;
    }

    static DataManager prefs() {
        // A fresh DataManager on the application context, used to read what the app stored after a
        // step.
        return new DataManager(RuntimeEnvironment.getApplication());
    }

    static boolean progressShowing() {
        // Looks through every dialog Robolectric recorded as shown; only a ProgressDialog still
        // showing counts, so one opened and later dismissed gives false.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof android.app.ProgressDialog && d.isShowing()) return true;
        return false;
    }

    @Test
    public void registeredDeviceLogsInAndTheUserFlagsChooseTheScreen() {
        AppDriver app = atLogin();
        StubBackend.setAppVersion("3.5.9"); // older than the installed 3.5.14 when compared by number
        assertEquals(HomeActivity.class, login(app, "44556677", PASS).getClass());
        // A successful login stores the document number as the user, plus a one-time session id.
        assertEquals("44556677", prefs().obtenerUsuario());
        assertNotNull(prefs().getSessionIdOtp());

        // Each account starts from a cleared login; 42334455 lands on the password change and
        // 45667788 on the terms, so the user's flags pick the screen after login.
        app = atLogin();
        assertEquals(CambiarContrasenaActivity.class, login(app, "42334455", PASS).getClass());

        app = atLogin();
        assertEquals(TermsAndConditionsActivity.class, login(app, "45667788", PASS).getClass());
    }

    @Test
    public void refusedCredentialsShowTheBackendsMessageAndEmptyPasswordTheCodesOwn() {
        AppDriver app = atLogin();
        login(app, "44556677", "Otra999");
        assertTrue(app.texts(), app.texts().contains("El número de documento o la contraseña no son correctos."));
        assertFalse(progressShowing());
        // button1 is the alert's positive button; closing it leaves the login form ready for the
        // next attempt.
        app.click(android.R.id.button1);

        login(app, "49999999", PASS);
        assertTrue(app.texts(), app.texts().contains("El número de documento no está registrado."));
        app.click(android.R.id.button1);

        // With an empty password the message is the app's own rather than the backend's, and the
        // login screen stays in front.
        login(app, "44556677", "");
        assertTrue(app.texts(), app.texts().contains("Contraseña no válida."));
        assertEquals(LoginActivity.class, app.current().getClass());
    }

    @Test
    public void newDeviceIsVerifiedWithTheTwoStepCodeAndThenKnown() {
        AppDriver app = atLogin();
        Activity screen = login(app, "40112233", PASS);
        assertEquals(TwoStepVerificationActivity.class, screen.getClass());
        // The verification screen shows the phone number masked down to its last three digits.
        assertTrue(app.texts(), app.texts().contains("******210"));

        // Continuing with no code typed only shows a toast.
        app.click(R.id.btn_continue);
        assertEquals("Ingresar código", ShadowToast.getTextOfLatestToast());

        // Reads the code the stub sent and types one that is sure to differ: 111111 if the stub
        // sent 000000, otherwise 000000.
        String sent = StubBackend.lastOtp("40112233");
        ((EditText) screen.findViewById(R.id.edt_code)).setText(sent.equals("000000") ? "111111" : "000000");
        app.click(R.id.btn_continue);
        assertTrue(app.texts(), app.texts().contains("El código ingresado no es correcto."));
        app.click(android.R.id.button1);

        // Advances the main looper by 31 seconds of fake time, after which the generate-code
        // button must be enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        TextView generate = screen.findViewById(R.id.btn_generate_code);
        assertTrue(generate.isEnabled());
        app.click(R.id.btn_generate_code);
        // Requesting a new code disables the button again, shows the prompt and clears the code
        // field.
        assertFalse(generate.isEnabled());
        assertTrue(app.texts(), app.texts().contains("Ingresa el código de verificación"));
        assertTrue(TextUtils.isEmpty(((EditText) screen.findViewById(R.id.edt_code)).getText()));

        ((EditText) screen.findViewById(R.id.edt_code)).setText(StubBackend.lastOtp("40112233"));
        // lastOtp, typed just above, now returns the resent code, and continuing with it completes
        // verification into HomeActivity.
        assertEquals(HomeActivity.class, app.click(R.id.btn_continue).getClass());

        // After stored data is cleared, the same document logs in straight to home with no second
        // verification, so the device stays known to the backend.
        prefs().limpiarDatos();
        app.launch();
        assertEquals(HomeActivity.class, login(app, "40112233", PASS).getClass());
    }

    @Test
    public void storedSessionGoesStraightHomeAndARefusedOneBackToLogin() {
        AppDriver app = atLogin();
        login(app, "44556677", PASS);
        // A stored session makes a relaunch skip login.
        assertEquals(HomeActivity.class, app.launch().getClass());

        StubBackend.expireSessions("44556677");
        // Once the backend expires the session, the relaunch returns to login, and both the stored
        // user and the session id are emptied.
        assertEquals(LoginActivity.class, app.launch().getClass());
        assertTrue(TextUtils.isEmpty(prefs().obtenerUsuario()));
        assertTrue(TextUtils.isEmpty(prefs().getSessionIdOtp()));

        login(app, "44556677", PASS);
        StubBackend.expireSessions("44556677");
        Activity pushed = app.start(new Intent(app.current(), SplashActivity.class).putExtra("tipo", "3")); // a message push on a cold start
        assertEquals(LoginActivity.class, pushed.getClass());
    }

    @Test
    public void olderInstalledVersionShowsTheUpdateDialogWhoseButtonsOpenTheStoreOrSignOut() {
        AppDriver app = atLogin();
        // A newer version from the backend keeps the login screen in front with the update dialog,
        // and no progress dialog remains.
        StubBackend.setAppVersion("3.6.0");
        Activity screen = login(app, "44556677", PASS);
        assertEquals(LoginActivity.class, screen.getClass());
        assertTrue(app.texts(), app.texts().contains(screen.getString(R.string.version)));
        assertFalse(progressShowing());
        app.click(android.R.id.button1);
        // app.outside collects intents that leave the app; the last one must view the store page
        // for this package.
        Intent store = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + screen.getPackageName(), store.getDataString());

        // Relaunching shows the same dialog on the splash, and its negative button finishes the
        // splash and signs the user out.
        Activity splash = app.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        assertTrue(app.texts(), app.texts().contains("CANCELAR"));
        app.click(android.R.id.button2);
        assertTrue(splash.isFinishing());
        assertTrue(TextUtils.isEmpty(prefs().obtenerUsuario()));
    }

    @Test
    public void errorCodesShowTheBackendsTextInTheApiErrorDialog() {
        AppDriver app = atLogin();
        // With no version set, the login ends in the API error dialog with the generic text, and
        // accepting it finishes the login screen.
        StubBackend.setAppVersion(null);
        Activity screen = login(app, "44556677", PASS);
        assertTrue(app.texts(), app.texts().contains("No se pudo completar la operación. Inténtelo más tarde."));
        assertFalse(progressShowing());
        app.click(R.id.btnAceptar);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sessionExpiredCodeLogsTheUserOutToLogin() {
        AppDriver app = atLogin();
        login(app, "44556677", PASS);
        assertEquals(HomeActivity.class, app.current().getClass());
        StubBackend.expireSessions("44556677");
        Activity inbox = app.start(new Intent(app.current(), MensajesBandejaActivity.class)); // a message push with the app in front, as HandleIntent opens it
        assertEquals(MensajesBandejaActivity.class, inbox.getClass());
        // The inbox call meets the expired session: the dialog shows the expiry text, and
        // accepting it opens login and clears the stored user.
        assertTrue(app.texts(), app.texts().contains("Su sesión ha expirado. Ingrese nuevamente."));
        assertEquals(LoginActivity.class, app.click(R.id.btnAceptar).getClass());
        assertTrue(TextUtils.isEmpty(prefs().obtenerUsuario()));
    }
}
