/*
 * Tests of the registration identity questionnaire. Each test reaches the validation start screen
 * through RegistroTest.toIdentityCheck, then fills answers with RegistroTest.answer. They cover an
 * incomplete submission, wrong answers, a time-out and abandonment. Wrong answers and time-outs
 * land on RegAlertQuestionActivity, abandonment on RegAlertVisoActivity. Three attempts are
 * exercised, and once the last one is used, the action button leads to LoginActivity.
 */
package com.obnotia.misentinel.ui.viso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.login.view.LoginActivity;
import com.obnotia.misentinel.ui.registro.RegistroTest;
import com.obnotia.misentinel.ui.viso.view.Registro.RegAlertQuestionActivity;
import com.obnotia.misentinel.ui.viso.view.Registro.RegAlertVisoActivity;
import com.obnotia.misentinel.ui.viso.view.Registro.RegQuestionsActivity;
import com.obnotia.misentinel.ui.viso.view.Registro.RegVaIidateIdentityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The registration's identity questionnaire: unanswered, wrong, timed-out and abandoned questionnaires. */
@RunWith(RobolectricTestRunner.class)
public class RegValidacionIdentidadTest {

    @Test
    public void wrongAnswersAllowRetriesUntilTheLastAttemptSendsToLogin() {
        AppDriver app = new AppDriver();
        RegistroTest.toIdentityCheck(app);
        app.click(R.id.btn_start);
        // Only one answer is given, so continuing shows a dialog demanding all answers. The loop
        // below still sees 2 attempts left, so this does not spend an attempt.
        RegistroTest.answer(app, "VEGA");
        app.click(R.id.btn_continue);
        assertTrue(app.texts(), app.texts().contains("[dialog] ") && app.texts().contains("Debes responder todas las preguntas."));
        app.click(android.R.id.button1);
        // left counts the attempts remaining after each wrong submission. At 2 and 1 the alert
        // names the count and its button returns to the validation screen; at 0 it shows "Volver a
        // intentar" and the button goes to login. The first pass reuses the questions screen still
        // open with "VEGA" answered, while later passes start a fresh questionnaire and answer it
        // again.
        for (int left = 2; left >= 0; left--) {
            if (left < 2) {
                assertEquals(RegQuestionsActivity.class, app.click(R.id.btn_start).getClass());
                RegistroTest.answer(app, "VEGA");
            }
            RegistroTest.answer(app, "MIRAFLORES", "1979");
            assertEquals(RegAlertQuestionActivity.class, app.click(R.id.btn_continue).getClass());
            assertTrue(app.texts(), app.texts().contains("No pudimos validar su identidad.")
                    && app.texts().contains("Algunas respuestas no son correctas.")
                    && app.texts().contains(left > 0 ? "Le quedan " + left + " intentos." : "Volver a intentar"));
            assertEquals(left > 0 ? RegVaIidateIdentityActivity.class : LoginActivity.class, app.click(R.id.btn_action).getClass());
        }
    }

    @Test
    public void whenTheTimeRunsOutThePartialAnswersFailAsUnanswered() {
        AppDriver app = new AppDriver();
        RegistroTest.toIdentityCheck(app);
        app.click(R.id.btn_start);
        RegistroTest.answer(app, "RIOS");
        // Idling the main looper 181 seconds moves the clock past the questionnaire's time limit,
        // so its timer fires. settle then returns the alert, which counts the partial answers as
        // unanswered and spends one attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        assertEquals(RegAlertQuestionActivity.class, app.settle().getClass());
        assertTrue(app.texts(), app.texts().contains("No respondió el cuestionario a tiempo.") && app.texts().contains("Le quedan 2 intentos."));
    }

    @Test
    public void anAbandonedQuestionnaireCanBeRetriedUntilTheAttemptsRunOut() {
        AppDriver app = new AppDriver();
        RegistroTest.toIdentityCheck(app);
        // Relaunching the validation screen over an open questionnaire stands for leaving the
        // questionnaire. Pressing start then reports it as left unanswered instead of opening
        // questions.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), RegVaIidateIdentityActivity.class);
        app.click(R.id.btn_start);
        // One questionnaire was opened before the loop, and passes 1 and 2 each open another. Pass
        // 1 and 2 abandonments allow a retry; the third reports the attempts exceeded, with
        // "Finalizar" leading to login.
        for (int i = 1; i <= 3; i++) {
            app.start(again);
            assertEquals(RegAlertVisoActivity.class, app.click(R.id.btn_start).getClass());
            Button action = app.current().findViewById(R.id.btn_action);
            if (i < 3) {
                assertTrue(app.texts(), app.texts().contains("quedó sin responder") && action.getText().toString().equals("Volver a intentar"));
                assertEquals(RegVaIidateIdentityActivity.class, app.click(R.id.btn_action).getClass());
                assertEquals(RegQuestionsActivity.class, app.click(R.id.btn_start).getClass());
            } else {
                assertTrue(app.texts(), app.texts().contains("Superó el número de intentos") && action.getText().toString().equals("Finalizar"));
                assertEquals(LoginActivity.class, app.click(R.id.btn_action).getClass());
            }
        }
    }
}
