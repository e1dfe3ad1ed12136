/*
 * Checks the free and premium home screens, the premium charts and the notifications list, each
 * reached through a real login of a seeded account. login records any purchases in StubBackend
 * before signing in and then settles. content, byText and tap read and drive whatever screen
 * AppDriver has in front. The free or premium home follows from the purchases given. Where a flow
 * leaves an activity, the test passes that activity's result to the home by hand so the home can
 * react to it.
 */
package com.obnotia.misentinel.ui.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.backend.StubBackend;
import com.obnotia.misentinel.ui.newhome.homefreemium.InicioFreemiumFragment;
import com.obnotia.misentinel.ui.newhome.homepremium.InicioPremiumFragment;
import com.obnotia.misentinel.ui.newnotifications.NewNotificationActivity;
import com.obnotia.misentinel.ui.premiumgraphs.PremiumGraphsActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.FreemiumReporteActivity;
import com.obnotia.misentinel.ui.reporteshome.ReportesHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The free and premium homes, the premium charts and the notifications, from login against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeTest {

    private AppDriver app;

    /** Logs a seeded account in through the login screen; purchases are the test's own (StubBackend.testPurchase). */
    public static AppDriver login(String doc, int... purchases) {
        AppDriver app = new AppDriver();
        // Purchases come as pairs of values for testPurchase: login(doc, 5601, 1, 1003, 3) records
        // (5601, 1) and then (1003, 3), and an odd count throws ArrayIndexOutOfBoundsException on
        // the unpaired last value.
        for (int i = 0; i < purchases.length; i += 2) StubBackend.testPurchase(doc, purchases[i], purchases[i + 1]);
        app.logIn(doc, "Clave123");
        app.settle();  // the homes load several services at once
        return app;
    }

    public static Fragment content(AppDriver app) {
        // The fragment currently in the contenido container; the cast fails if the front activity
        // is not a FragmentActivity.
        return ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.contenido);
    }

    /** The shown view whose text contains t, or null. */
    public static View byText(View v, String t) {
        // Depth-first, with each view checked before its children, so the first shown TextView
        // (buttons included) whose text contains t wins; hidden branches never match because
        // isShown also checks ancestors.
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains(t)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = byText(((ViewGroup) v).getChildAt(i), t);
                if (r != null) return r;
            }
        return null;
    }

    /** Taps the view showing t (or its nearest clickable parent), as a person would. */
    public static Activity tap(AppDriver app, String t) {
        // Searches the whole window and fails with every screen text if t is missing; the loop
        // below then climbs to the nearest clickable ancestor, since a row's click may belong to
        // its container rather than its label.
        View v = byText(app.current().getWindow().getDecorView(), t);
        if (v == null) throw new AssertionError("no \"" + t + "\" on " + app.texts());
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // settle returns the activity in front once the click's work has run.
        return app.settle();
    }

    @Test
    public void freeHomeShowsScoreLightAndCounters() {
        app = login("44556677", 1003, 3);
        // With only the purchase pair given here, this account lands on the free home.
        assertTrue(content(app) instanceof InicioFreemiumFragment);
        String t = app.texts();
        assertTrue(t, t.contains("¡Hola  Ana maria!") && t.contains("850") && t.contains("Tu Score es Excelente"));
        assertTrue(t, t.contains("Tu riesgo crediticio es bajo.") && t.contains("Quiero ser Premium"));
        assertTrue(t, t.contains("3 terceros") && t.contains("0 pyme"));
        assertEquals("3", ((TextView) app.current().findViewById(R.id.tv_quantity_notif)).getText().toString());
    }

    @Test
    public void premiumHomeShowsSectionsAlertsDebtStripAndCharts() {
        app = login("44556677", 5601, 1, 1003, 3);
        assertTrue(content(app) instanceof InicioPremiumFragment);
        String t = app.texts();
        assertTrue(t, t.contains("850") && t.contains("Tu Score es Excelente") && !t.contains("Quiero ser Premium"));
        assertTrue(t, t.contains("Tu deuda total bajó de S/ 5,830.00 a S/ 5,650.00."));
        assertTrue(t, t.contains("1 empresa revisó tu reporte en los últimos 30 días."));
        // Counts occurrences of a newline followed by 20 in the screen text: split gives one more
        // piece than matches, so 13 pieces mean 12 matches.
        assertEquals(t, 12, t.split("\n20").length - 1);
        // Each section header expands its own text: experience shows the entity count, and
        // indebtedness shows the credit-line usage.
        app.click(R.id.llexperiencia);
        assertTrue(app.texts(), app.texts().contains("Registras deudas con 2 entidades."));
        app.click(R.id.llendeudamiento);
        assertTrue(app.texts(), app.texts().contains("Usas el 22% de tus líneas de crédito."));

        assertEquals(PremiumGraphsActivity.class, app.click(R.id.gotoseegraphs).getClass());
        t = app.texts();
        assertTrue(t, t.contains("BANCO ANDINO (43%)") && t.contains("CAJA SUR (57%)"));
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.llnodeudasvencidas).getVisibility());
        assertEquals(View.GONE, app.current().findViewById(R.id.llnoDeudaTotal).getVisibility());

        // a third-party notification leads the premium home on to the reports hub too
        app.current().finish();
        // Finishing the charts screen brings home back to the front, and settle returns it.
        Activity home = app.settle();
        Activity list = app.click(R.id.rl_notifications);
        tap(app, "Para ver más detalles de terceros");
        // The list's result code and intent are delivered to home by hand, and only then does home
        // swap its content to the reports hub.
        shadowOf(home).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        app.settle();
        assertTrue(content(app) instanceof ReportesHomeFragment);
    }

    @Test
    public void notificationsListAndFollowByType() {
        app = login("44556677", 1003, 3);
        Activity home = app.current();
        Activity list = app.click(R.id.rl_notifications);
        assertEquals(NewNotificationActivity.class, list.getClass());
        String t = app.texts();
        assertTrue(t, t.contains("Tu deuda total pasó de S/ 5,830.00 a S/ 5,650.00.") && t.contains("Tienes 3 reportes disponibles.")
                && t.contains("COMERCIAL ANDINA S.A.C."));

        // The history entry opens the free report, and finishing that report returns to the list,
        // which is still open.
        assertEquals(FreemiumReporteActivity.class, tap(app, "Para ver el historial completo").getClass());
        app.current().finish();
        assertEquals(list, app.settle());

        tap(app, "Para ver más detalles de terceros");
        // The third-party entry closes the list, so home is in front again before its result is
        // delivered.
        assertEquals(home, app.current());
        shadowOf(home).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        app.settle();
        assertTrue(content(app) instanceof ReportesHomeFragment);
        app.click(R.id.ib_home);
        // After the list has been seen and home reopened, the unread badge is hidden.
        assertEquals(View.GONE, app.current().findViewById(R.id.cardview_quantity_notifications).getVisibility());
    }

    @Test
    public void withNothingToTellTheListIsEmptyAndNoBadge() {
        // 46778899 logs in with no purchases and nothing on record: the score reads 0 with no
        // rating, no badge shows, and the list shows its empty state without the link text.
        app = login("46778899");
        assertTrue(app.texts(), app.texts().contains("0 | Tu Score es Sin información") && !app.texts().contains("Excelente"));
        assertEquals(View.GONE, app.current().findViewById(R.id.cardview_quantity_notifications).getVisibility());
        app.click(R.id.rl_notifications);
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.ll_no_notif).getVisibility());
        assertFalse(app.texts(), app.texts().contains("aquí"));
    }
}
