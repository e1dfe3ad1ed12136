/*
 * Drives password recovery end to end through AppDriver under Robolectric: the login screen's
 * forgot-password button, the in-app request screen, and the link that CuentaEndpoints records for
 * a document. The helper open resolves a link against the app's manifest filters, so the mailed
 * link reaches whichever screen declares it. The main test keeps one AppDriver throughout, so each
 * step sees the backend state the previous step left. It ends with a login that proves the new
 * password was stored.
 */
package com.obnotia.misentinel.ui.recuperapass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.backend.CuentaEndpoints;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.login.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Password recovery: the login button's web page, the in-app request and the e-mailed link (README). */
@RunWith(RobolectricTestRunner.class)
public class RecuperaClaveJobsTest {

    /**
     * The context Robolectric creates for the test run; it supplies the package name and string
     * resources, and its shadow records started activities.
     */
    private final Application ctx = RuntimeEnvironment.getApplication();

    private static void type(Activity s, int id, String text) {
        ((EditText) s.findViewById(id)).setText(text);
    }

    /** Opens a link as the device would: the app's screen whose manifest filter takes it. */
    private Activity open(AppDriver app, String link) {
        // setPackage limits resolution to this app, and the BROWSABLE category only matches
        // filters that accept links from outside. A link that no screen of the app accepts
        // resolves to null and fails the assertion below.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(ctx.getPackageName());
        ResolveInfo ri = ctx.getPackageManager().resolveActivity(view, 0);
        assertNotNull("no screen takes " + link, ri);
        // The resolved activity name becomes the explicit target, so AppDriver.start launches that
        // screen with the link still as the intent's data.
        return app.start(view.setClassName(ctx, ri.activityInfo.name));
    }

    @Test
    public void forgotPasswordOnLoginOpensTheRecoveryPage() {
        AppDriver app = new AppDriver();
        Activity login = app.launch();
        assertEquals(LoginActivity.class, login.getClass());
        login.findViewById(R.id.btn_forgot_pass).performClick();
        // Robolectric opens no browser, so the test takes the intent from the shadow's queue of
        // started activities and checks its action and address.
        Intent web = shadowOf(ctx).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(ctx.getString(R.string.url_forgot_pas), web.getDataString());
    }

    @Test
    public void inAppRequestChecksDocumentAndMailAndTheMailedLinkSetsANewPasswordOnce() {
        AppDriver app = new AppDriver();
        Activity s = app.start(new Intent(ctx, RecuperarContrasenaActivity.class));
        // Seven digits fail the document check before any request is made. The next attempt has
        // eight digits but a mail with no domain ending, so each toast pins one field check.
        type(s, R.id.et_usuario, "4455667");
        type(s, R.id.et_mail, "ana.quispe@correo.example");
        app.click(R.id.btn_continuar);
        assertEquals("DNI no válido.", ShadowToast.getTextOfLatestToast());
        type(s, R.id.et_usuario, "44556677");
        type(s, R.id.et_mail, "ana.quispe@correo");
        app.click(R.id.btn_continuar);
        assertEquals("Correo no válido.", ShadowToast.getTextOfLatestToast());
        // A well-formed mail that differs from the account's mail passes the screen's checks, and
        // the backend refuses it. The refusal appears as a dialog, which btnAceptar dismisses.
        type(s, R.id.et_mail, "otra.persona@correo.example");
        app.click(R.id.btn_continuar);
        assertTrue(app.texts(), app.texts().matches("(?s).*\\[dialog\\] .*El correo no corresponde al documento ingresado\\..*"));
        app.click(R.id.btnAceptar);

        // A fresh instance of the request screen is started, so the retry carries no fields or
        // dialog from the refused attempt.
        s = app.start(new Intent(ctx, RecuperarContrasenaActivity.class));
        type(s, R.id.et_usuario, "44556677");
        type(s, R.id.et_mail, "ana.quispe@correo.example");
        app.click(R.id.btn_continuar);
        assertTrue(AppDriver.dialogShowing());
        // Accepting the confirmation dialog finishes the request screen rather than moving on to
        // another one.
        app.click(R.id.btn_accept);
        assertTrue(s.isFinishing());

        // CuentaEndpoints keeps the last link it issued per document, which lets the test follow
        // the mail without a mailbox.
        String link = CuentaEndpoints.lastRecoveryLink("44556677");
        s = open(app, link);
        assertEquals(NuevaContrasenaActivity.class, s.getClass());
        type(s, R.id.edt_new_password, "Nueva789");
        // The confirmation differs from the new password by one character, so only the equality
        // check fails and the screen stays.
        type(s, R.id.edt_confirm_password, "Nueva780");
        app.click(R.id.btn_save);
        assertEquals("Las contraseñas deben ser iguales", ShadowToast.getTextOfLatestToast());
        type(s, R.id.edt_confirm_password, "Nueva789");
        // click returns the screen in front after the click, here the result screen.
        s = app.click(R.id.btn_save);
        assertEquals(StateMessageActivity.class, s.getClass());
        assertTrue(app.texts(), app.texts().contains("Su contraseña fue actualizada."));

        // a used link only tells so
        s = open(app, link);
        // A second use of the same link lands on the same message screen, but with the refusal
        // text, because the link only works once.
        assertEquals(StateMessageActivity.class, s.getClass());
        assertTrue(app.texts(), app.texts().contains("no es válido o ya fue utilizado"));

        // launch starts again at login; reaching Home with the new password shows the backend
        // saved it.
        s = app.launch();
        type(s, R.id.edt_dni, "44556677");
        type(s, R.id.edt_password, "Nueva789");
        assertEquals(HomeActivity.class, app.click(R.id.btn_login).getClass());
    }
}
