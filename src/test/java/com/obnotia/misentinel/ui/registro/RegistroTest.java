/*
 * Walks registration through three screens and the identity questionnaire, checking each step's
 * field validation and the backend's refusals. The helpers chain: toStepTwo fills step one,
 * toIdentityCheck goes on through steps two and three, passwordStep fills step three, and answer
 * picks questionnaire alternatives. toIdentityCheck and answer are public so other tests can reuse
 * them. Every type call runs app.settle after setting text, so listeners that react to typing,
 * such as the document lookup and button enabling, have finished before the next assertion. DOC,
 * DV and CLAVE describe a seeded person without an account, whose record also holds the
 * questionnaire answers.
 */
package com.obnotia.misentinel.ui.registro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.backend.StubBackend;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.login.view.LoginActivity;
import com.obnotia.misentinel.ui.login.view.TwoStepVerificationActivity;
import com.obnotia.misentinel.ui.registro.view.RegistroPaso1Activity;
import com.obnotia.misentinel.ui.registro.view.RegistroPaso2Activity;
import com.obnotia.misentinel.ui.registro.view.RegistroPaso3Activity;
import com.obnotia.misentinel.ui.viso.view.Registro.RegQuestionsActivity;
import com.obnotia.misentinel.ui.viso.view.Registro.RegSuccessfulIdentityActivity;
import com.obnotia.misentinel.ui.viso.view.Registro.RegVaIidateIdentityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Registration from the login screen's "create account" through the identity questionnaire, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegistroTest {
    /** A person of the seed with no account; answers to the questionnaire come from the same person record. */
    static final String DOC = "09876543", DV = "5", CLAVE = "Marta2024";

    @Test
    public void aNewAccountRegistersThroughTheScreensAndThenLogsIn() {
        AppDriver app = new AppDriver();
        app.launch();
        Activity screen = app.click(R.id.btn_create_account);
        assertEquals(RegistroPaso1Activity.class, screen.getClass());
        type(app, R.id.edt_dni, DOC);
        // Typing the document alone triggers a lookup that shows the person's full name.
        // Collapsing whitespace makes the match ignore how the layout breaks lines.
        assertTrue(app.texts(), app.texts().replaceAll("\\s+", " ").contains(" Marta Salazar Rios "));
        type(app, R.id.edt_email, "marta.salazar@correo.example");
        type(app, R.id.edt_check_digit, DV);
        assertEquals(RegistroPaso2Activity.class, app.click(R.id.btn_next).getClass());
        type(app, R.id.edt_phone, "912345678");
        screen = app.click(R.id.btnContinuar);
        assertEquals(RegistroPaso3Activity.class, screen.getClass());
        Spanned tyc = (Spanned) ((TextView) screen.findViewById(R.id.tv_tyc)).getText();
        // The terms text must carry exactly two clickable spans, one per linked document.
        assertEquals(2, tyc.getSpans(0, tyc.length(), ClickableSpan.class).length);
        passwordStep(app, CLAVE, CLAVE, true);
        // passwordStep returns nothing, so the screen after finalizing is read through current().
        assertEquals(RegVaIidateIdentityActivity.class, app.current().getClass());
        assertEquals(RegQuestionsActivity.class, app.click(R.id.btn_start).getClass());
        // Each text must match a radio button's label exactly; answer scrolls the list to reach
        // alternatives that are not yet laid out.
        answer(app, "RIOS", "LINCE", "1985");
        assertEquals(RegSuccessfulIdentityActivity.class, app.click(R.id.btn_continue).getClass());
        assertEquals(HomeActivity.class, app.click(R.id.btn_continue).getClass());
        // After registration the backend's account for DOC has FlgContratoCG set to "S", so the
        // contract counts as signed without a separate screen.
        assertEquals("S", StubBackend.get().store.account(DOC).getAsJsonObject("user").get("FlgContratoCG").getAsString());

        new DataManager(RuntimeEnvironment.getApplication()).limpiarDatos();
        app.launch();
        type(app, R.id.edt_dni, DOC);
        type(app, R.id.edt_password, CLAVE);
        // Logging in to the new account on a device without a session asks for two-step
        // verification; lastOtp returns the code the backend issued for DOC.
        assertEquals(TwoStepVerificationActivity.class, app.click(R.id.btn_login).getClass());
        type(app, R.id.edt_code, StubBackend.lastOtp(DOC));
        assertEquals(HomeActivity.class, app.click(R.id.btn_continue).getClass());
    }

    @Test
    public void stepOneChecksItsFieldsInOrderAndShowsTheStandInsRefusals() {
        AppDriver app = new AppDriver();
        app.start(new android.content.Intent(RuntimeEnvironment.getApplication(), RegistroPaso1Activity.class));
        // Each row holds document, mail, check digit and expected toast. The rows fill one more
        // field at a time, so the toasts follow the screen's order of checks: empty document,
        // seven digits, empty mail, empty check digit.
        String[][] cases = {{"", "", "", "Debe ingresar su usuario"}, {"0987654", "", "", "El usuario debe tener como mínimo 8 dígitos"},
                {DOC, "", "", "Debe escribir un correo electrónico"}, {DOC, "m@correo.example", "", "Debe escribir su dígito verificador"}};
        for (String[] c : cases) {
            type(app, R.id.edt_dni, c[0]);
            type(app, R.id.edt_email, c[1]);
            type(app, R.id.edt_check_digit, c[2]);
            app.click(R.id.btn_next);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The last row's document and mail are still typed; "7" is not DOC's check digit (DV is
        // "5"). The backend refuses it in a dialog while step one stays in front.
        type(app, R.id.edt_check_digit, "7");
        app.click(R.id.btn_next);
        assertTrue(app.texts(), app.texts().contains("[dialog] ") && app.texts().contains("El dígito verificador no corresponde"));
        assertEquals(RegistroPaso1Activity.class, app.current().getClass());
        app.click(android.R.id.button1);

        // Changing only the document reruns the lookup. An already registered document and an
        // unknown one each bring their own dialog.
        type(app, R.id.edt_dni, "44556677");
        assertTrue(app.texts(), app.texts().contains("ya se encuentra registrado"));
        app.click(android.R.id.button1);
        type(app, R.id.edt_dni, "12312312");
        assertTrue(app.texts(), app.texts().contains("no se encuentra en nuestros registros"));
    }

    @Test
    public void stepTwoEnablesContinueOnlyForNineDigitsStartingWithNine() {
        AppDriver app = new AppDriver();
        toStepTwo(app);
        View next = app.current().findViewById(R.id.btnContinuar);
        // Eight digits, a leading 8, and ten digits each leave continue disabled. isEnabled is
        // read again after every type, which settles the text listener first.
        for (String phone : new String[]{"91234567", "812345678", "9123456789"}) {
            type(app, R.id.edt_phone, phone);
            assertFalse(phone, next.isEnabled());
        }
        type(app, R.id.edt_phone, "912345678");
        assertTrue(next.isEnabled());
    }

    @Test
    public void stepThreeChecksPasswordsAndTermsThenTheStandInsPasswordRule() {
        AppDriver app = new AppDriver();
        toStepTwo(app);
        type(app, R.id.edt_phone, "912345678");
        app.click(R.id.btnContinuar);
        String[][] cases = {{"Marta2024", "Marta2025", "S", "Las contraseñas deben ser iguales"},
                {"", "", "S", "Debe ingresar su contraseña"}, {CLAVE, CLAVE, "", "No ha aceptado los términos y condiciones"}};
        for (String[] c : cases) {
            // An empty third column means the terms box is left unticked; passwordStep always
            // ticks consent.
            passwordStep(app, c[0], c[1], !c[2].isEmpty());
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertEquals(RegistroPaso3Activity.class, app.current().getClass());
        }
        // Lowercase letters only pass the screen's checks but not the backend's rule. assertNull
        // then shows that no account was created for DOC.
        passwordStep(app, "martasalazar", "martasalazar", true);
        assertTrue(app.texts(), app.texts().contains("combinar letras y números"));
        assertEquals(RegistroPaso3Activity.class, app.current().getClass());
        assertNull(StubBackend.get().store.account(DOC));
    }

    static void toStepTwo(AppDriver app) {
        app.start(new android.content.Intent(RuntimeEnvironment.getApplication(), RegistroPaso1Activity.class));
        type(app, R.id.edt_dni, DOC);
        type(app, R.id.edt_email, "marta.salazar@correo.example");
        type(app, R.id.edt_check_digit, DV);
        app.click(R.id.btn_next);
    }

    /** Steps 1 to 3 for the seed's person without an account: ends on the identity validation screen. */
    public static void toIdentityCheck(AppDriver app) {
        toStepTwo(app);
        type(app, R.id.edt_phone, "912345678");
        app.click(R.id.btnContinuar);
        passwordStep(app, CLAVE, CLAVE, true);
    }

    /**
     * Both checkboxes are set on every call, so a tick left over from an earlier case doesn't
     * carry into the next one.
     */
    static void passwordStep(AppDriver app, String clave, String confirmacion, boolean tyc) {
        type(app, R.id.edt_password, clave);
        type(app, R.id.edt_confirm_password, confirmacion);
        ((CheckBox) app.current().findViewById(R.id.cbo_tyc)).setChecked(tyc);
        ((CheckBox) app.current().findViewById(R.id.cbo_consent)).setChecked(true);
        app.click(R.id.btn_finalize);
    }

    static void type(AppDriver app, int id, String text) {
        ((EditText) app.current().findViewById(id)).setText(text);
        // Runs pending main-looper work so that text watchers and any requests they start have
        // completed.
        app.settle();
    }

    /** Picks, in the questions screen, the alternative with each given text. */
    public static void answer(AppDriver app, String... texts) {
        // The questionnaire is a scrolling list that only holds views for rows on screen, so an
        // alternative may not exist as a view yet.
        View list = app.current().findViewById(R.id.rcv_answer_questions);
        for (String t : texts) {
            RadioButton r = find(list, t);
            // When the text is not found, up to ten scrolls of half the list's height are tried,
            // settling after each so new rows are laid out before searching again.
            for (int i = 0; r == null && i < 10; i++) {
                list.scrollBy(0, list.getHeight() / 2);
                app.settle();
                r = find(list, t);
            }
            if (r == null) throw new AssertionError("no alternative " + t + " in " + app.texts());
            // Clicking and then settling lets the list react to the choice before the next text is
            // looked up.
            r.performClick();
            app.settle();
        }
    }

    /**
     * Depth-first search that returns the first RadioButton whose text equals the given text
     * exactly. contentEquals compares against any CharSequence, so styled label text still
     * matches.
     */
    private static RadioButton find(View v, String text) {
        if (v instanceof RadioButton && text.contentEquals(((RadioButton) v).getText())) return (RadioButton) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RadioButton r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }
}
