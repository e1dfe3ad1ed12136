/*
 * Robolectric tests that drive the app with AppDriver against StubBackend: each test stages
 * purchases, logs in, opens a report screen by button or by a hand-built intent, and checks the
 * tabs, the visible texts and the account data the stub keeps. The helpers account, user and
 * service read the stub's live account JSON, so they see every spend made during the test. sees,
 * browsed, mes and the inline polling loops share one pattern: call frames to advance the paused
 * main looper by 500 ms, then re-check, until the condition holds or 15 seconds of wall time pass.
 * Tests that spend reports compare the DispDet counter of the TipServ 14 service before and after
 * each report.
 */
package com.obnotia.misentinel.ui.reporte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.backend.StubBackend;
import com.obnotia.misentinel.model.data.api.response.SaldoServicio;
import com.obnotia.misentinel.ui.premiumplans.PlanesPremiumActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.DetalleDeudasActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.FreemiumReporteActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.ui.usereports.UseReportsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Credit reports from login: own free and premium reports, third parties' reports, monthly debt detail. */
@RunWith(RobolectricTestRunner.class)
public class ReporteTest {

    /**
     * Document numbers of stub accounts: ANA is always the logged-in user, while MARTA and LUIS
     * are only consulted as third parties.
     */
    static final String ANA = "44556677", MARTA = "09876543", LUIS = "40112233";

    /**
     * Every account is logged in with the same password; the returned activity is used by later
     * tests as the source of hand-built intents.
     */
    static Activity login(AppDriver app, String doc) {
        return app.logIn(doc, "Clave123");
    }

    /** The report intent the search results build for a third party (ResultadoBusquedaFragment). */
    static Intent terceroIntent(Activity from, String doc, String tipCon) {
        // tipSer 14 is the service whose DispDet counter the tests check, and codSer is always
        // taken from ANA's NroSerCT whatever doc is consulted, so every such report is charged to
        // ANA; tipCon "D" gives the "Reporte detallado" title and "R" gives "Reporte resumido".
        Intent i = new Intent(from, ReporteActivity.class);
        i.putExtra("tipDoc", "D");
        i.putExtra("numDoc", doc);
        i.putExtra("tipSer", 14);
        i.putExtra("codSer", str(user(ANA), "NroSerCT"));
        i.putExtra("sabio", "");
        i.putExtra("tipCon", tipCon);
        return i;
    }

    /**
     * Reads the stub's store directly rather than a copy held by the test, so values reflect
     * spends made since the test started.
     */
    static JsonObject account(String doc) { return StubBackend.get().store.account(doc); }

    static JsonObject user(String doc) { return account(doc).getAsJsonObject("user"); }

    /**
     * Gson's JsonObject.get returns null for a missing key, so an absent key fails here with a
     * NullPointerException.
     */
    static String str(JsonObject o, String k) { return o.get(k).getAsString(); }

    /**
     * Returns the first service whose TipServ matches, or null when none does, so a chained .get
     * on the result would throw.
     */
    static JsonObject service(String doc, int tipServ) {
        for (com.google.gson.JsonElement e : account(doc).getAsJsonArray("services"))
            if (e.getAsJsonObject().get("TipServ").getAsInt() == tipServ) return e.getAsJsonObject();
        return null;
    }

    /**
     * Each title is followed by '|', so tabs "A" and "B" give "A|B|", the form the assertions
     * compare against.
     */
    static String tabs(Activity screen) {
        TabLayout t = screen.findViewById(R.id.tabs);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < t.getTabCount(); i++) sb.append(t.getTabAt(i).getText()).append('|');
        return sb.toString();
    }

    /**
     * Running frames after the page change lets the new page's fragment lay out before the caller
     * reads its views.
     */
    static Activity tab(AppDriver app, Activity screen, int i) {
        ((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(i);
        return frames(app);
    }

    /** Waits (letting replies and layout frames through, up to 15 s) until the screen shows every part; returns its texts. */
    static String sees(AppDriver app, String... parts) {
        // The deadline uses wall-clock time, while each pass advances 500 ms of looper time, so
        // one wait can run many looper steps.
        long end = System.currentTimeMillis() + 15000;
        String t;
        do {
            frames(app);
            t = app.texts();
            boolean all = true;
            // Once any part is missing, &= keeps all false for the rest of the pass.
            for (String p : parts) all &= t.contains(p);
            if (all) return t;
        } while (System.currentTimeMillis() < end);
        // The message carries the last texts seen, which shows what the screen held when the wait
        // ran out.
        throw new AssertionError("expected " + java.util.Arrays.toString(parts) + " in: " + t);
    }

    /** The last intent for another app (the browser), waiting for it when a reply is still on its way. */
    static String browsed(AppDriver app, int before) {
        // before is the count of outside intents seen before the action, so the loop ends as soon
        // as one more arrives; if none arrives in time, the last entry is read anyway, which is
        // the earlier one or fails on an empty list.
        for (long end = System.currentTimeMillis() + 15000; app.outside.size() <= before && System.currentTimeMillis() < end; ) frames(app);
        return app.outside.get(app.outside.size() - 1).getDataString();
    }

    /** Lets pending layout frames run (lists laid out after a page change or an expansion). */
    static Activity frames(AppDriver app) {
        // idleFor runs every task on the paused main looper that falls due within 500 ms, which
        // includes posted layout passes and delayed replies; settle then returns the current
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return app.settle();
    }

    /** Taps a month of the report's light strip (the last is the process month). */
    static Activity mes(AppDriver app, Activity screen, int pos) {
        RecyclerView rv = screen.findViewById(R.id.rvSemaforos);
        // findViewHolderForAdapterPosition stays null until the RecyclerView has laid out that
        // position, so frames are run until it appears.
        for (long end = System.currentTimeMillis() + 15000; rv.findViewHolderForAdapterPosition(pos) == null && System.currentTimeMillis() < end; ) frames(app);
        // The click goes to the light image inside the row, not to the row view itself.
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.imgSemaforo).performClick();
        return app.settle();
    }

    @Test
    public void freeUserSeesOwnLatestDebtsCreditLinesAndTheUpsell() {
        AppDriver app = new AppDriver();
        login(app, ANA);
        Activity screen = app.click(R.id.btn_see_reports);
        assertEquals(FreemiumReporteActivity.class, screen.getClass());
        assertEquals("REPORTE|LÍNEAS DE CRÉDITO|", tabs(screen));
        // The total line is derived from two lines of credit: 2450 used of 11000 approved is
        // 22.27%, shown as 22%.
        sees(app, "Ana Maria  Quispe Rojas", "DNI: 44556677", "BANCO ANDINO | NOR | 2,450.00", "CAJA SUR | NOR | 3,200.00",
                "Total | Línea aprobada | 11000.00 | Línea utilizada | 2450.00 | % utilizado | 22%");
        assertEquals(PlanesPremiumActivity.class, app.click(R.id.btn_see_premium).getClass());
    }

    @Test
    public void premiumOwnReportHasFourTabsWhoViewedItAndTheReactivaDetail() throws Exception {
        AppDriver app = new AppDriver();
        StubBackend.testPurchase(ANA, 5601, 1);
        login(app, ANA);
        Activity screen = app.click(R.id.rl_seen);
        assertEquals(ReporteActivity.class, screen.getClass());
        assertEquals("REPORTE|LÍNEAS DE CRÉDITO|VIERON MI REPORTE|CRÉDITOS E INDICADORES|", tabs(screen));
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
        sees(app, "Quispe Rojas Ana Maria  | DNI: 44556677", "Vieron tu reporte: 1");
        RecyclerView vieron = screen.findViewById(R.id.rc_vieronReporte);
        // The viewer row can be clicked here only because sees above has already waited until the
        // list was laid out.
        vieron.findViewHolderForAdapterPosition(0).itemView.performClick();
        sees(app, "BANCO ANDINO S.A. | ", "Persona Jurídica");

        screen = tab(app, screen, 3);
        sees(app, "Reactiva Perú");
        RecyclerView creditos = null;
        // rvIndicadores lives inside the TabCreditosFragment's view, so it is found through the
        // fragment manager; if several such fragments exist, the last one wins.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments())
            if (f instanceof com.obnotia.misentinel.ui.reporte.view.fragment.TabCreditosFragment) creditos = f.getView().findViewById(R.id.rvIndicadores);
        // getChildCount covers only the rows currently laid out, and every visible row whose
        // description is exactly "Reactiva Perú" is clicked.
        for (int i = 0; i < creditos.getChildCount(); i++) {
            android.view.View row = creditos.getChildAt(i);
            if (((android.widget.TextView) row.findViewById(R.id.tvDescripcion)).getText().toString().equals("Reactiva Perú")) row.performClick();
        }
        sees(app, "S/ 15,000.00", "31/12/2020");
    }

    @Test
    public void aThirdPartysReportSpendsOneReportOnceThenNoneAreLeftToUse() {
        AppDriver app = new AppDriver();
        StubBackend.testPurchase(ANA, 1002, 3);
        Activity home = login(app, ANA);
        Activity screen = app.start(terceroIntent(home, MARTA, "D"));
        assertEquals("Reporte detallado", ((android.widget.TextView) screen.findViewById(R.id.titulo)).getText().toString());
        assertEquals("REPORTE|LÍNEAS DE CRÉDITO|CRÉDITOS E INDICADORES|", tabs(screen));
        sees(app, "Marta  | Salazar Rios  | DNI 09876543", "Su semáforo actual es:", "12,750.00", "370 | Alto");
        // One detailed report spent: 3 bought, 2 left.
        assertEquals(2, service(ANA, 14).get("DispDet").getAsInt());

        app.start(terceroIntent(home, MARTA, "D"));
        sees(app, "12,750.00");
        assertFalse(AppDriver.dialogShowing());
        assertEquals(2, service(ANA, 14).get("DispDet").getAsInt());

        app.start(terceroIntent(home, "46778899", "D"));
        // Someone with no recent history gets no score label such as "Muy bajo".
        assertFalse(sees(app, "No registra información crediticia en los últimos 12 meses").contains("Muy bajo"));

        Intent empresa = terceroIntent(home, "20512345678", "D");
        // Overrides the "D" set by terceroIntent so the number is searched as a RUC.
        empresa.putExtra("tipDoc", "R");
        app.start(empresa);
        String t = sees(app, "Comercial Andina S.a.c.", "El puntaje crediticio se calcula solo para personas naturales.");
        // A company shows no score level, so "Alto" must be absent.
        assertFalse(t, t.contains("Alto"));
        assertEquals(0, service(ANA, 14).get("DispDet").getAsInt());
        assertEquals(3, account(ANA).getAsJsonArray("consultas").size());

        app.start(terceroIntent(home, LUIS, "D"));
        sees(app, "[dialog] ", "No tiene reportes disponibles para esta consulta.");
        app.click(R.id.btnAceptar);
        // The refusal dialog is closed first, then the bottom bar path reaches the use-reports
        // screen, which shows no reports left.
        assertEquals(UseReportsActivity.class, openUseReports(app).getClass());
        sees(app, "¡Aún no tienes reportes");
    }

    /** Bottom bar "reports" and then "use my reports". */
    private static Activity openUseReports(AppDriver app) {
        // Finishes activities from the top of the stack, settling after each so current() moves
        // down, until the home screen is on top.
        while (!(app.current() instanceof com.obnotia.misentinel.ui.inicio.HomeActivity)) {
            app.current().finish();
            app.settle();
        }
        app.click(R.id.ib_consulta);
        return app.click(R.id.llusereports);
    }

    @Test
    public void aFlashReportOffersToSpendADetailedOne() {
        AppDriver app = new AppDriver();
        StubBackend.testPurchase(ANA, 5601, 1);
        StubBackend.testPurchase(ANA, 1001, 1);
        Activity home = login(app, ANA);
        Intent i = new Intent(home, ReporteActivity.class);
        i.putExtra("tipDoc", "D");
        i.putExtra("numDoc", MARTA);
        i.putExtra("tipSer", 20);
        i.putExtra("codSer", str(user(ANA), "NroSerFl"));
        i.putExtra("tipCon", "F");
        i.putExtra("codSerConsulta", str(user(ANA), "NroSerCT"));
        i.putExtra("objeto", new SaldoServicio("0", "1"));
        Activity screen = app.start(i);
        assertEquals("REPORTE|CRÉDITOS E INDICADORES|", tabs(screen));
        // The flash screen shows the one detailed report still available on the 1001 purchase,
        // matching DispDet below.
        sees(app, "Marta", "1 Disponibles");
        assertEquals(1, service(ANA, 14).get("DispDet").getAsInt());

        app.click(R.id.btnVerRepCompleto);
        sees(app, "Al consultar se le descontará un disponible");
        // button1 is the dialog's positive button; confirming spends the report and opens the full
        // three-tab report.
        screen = app.click(android.R.id.button1);
        assertEquals(ReporteActivity.class, screen.getClass());
        assertEquals("REPORTE|LÍNEAS DE CRÉDITO|CRÉDITOS E INDICADORES|", tabs(screen));
        sees(app, "12,750.00");
        assertEquals(0, service(ANA, 14).get("DispDet").getAsInt());

        // After the stub expires ANA's sessions, the next report request shows the session-expired
        // dialog instead of a report.
        StubBackend.expireSessions(ANA);
        app.start(terceroIntent(home, MARTA, "D"));
        sees(app, "[dialog] ", "Su sesión ha expirado.");
    }

    @Test
    public void monthlyDebtDetailLeavesOutWrittenOffDebtsAndSumsTheRest() throws Exception {
        AppDriver app = new AppDriver();
        StubBackend.testPurchase(ANA, 5701, 1);
        Activity home = login(app, ANA);
        Activity screen = app.start(terceroIntent(home, MARTA, "R"));
        assertEquals("Reporte resumido", ((android.widget.TextView) screen.findViewById(R.id.titulo)).getText().toString());
        assertEquals("REPORTE|LÍNEAS DE CRÉDITO|CRÉDITOS E INDICADORES|", tabs(screen));
        sees(app, "Salazar Rios");
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rvSemaforos)).getAdapter().getItemCount());
        // Position 2 is the last light, the process month, and the debt detail opens on that same
        // page of its three pages.
        screen = mes(app, screen, 2);
        assertEquals(DetalleDeudasActivity.class, screen.getClass());
        ViewPager pager = screen.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        // The second total is the sum of the listed debts, 12,400.00 plus 350.00 giving 12,750.00,
        // while the written-off BANCO ANDINO debt is left out.
        String t = sees(app, "MARTA SALAZAR RIOS | DNI 09876543", "Otras deudas vencidas | SEDAPAL | 350.00 | 90", "Deuda total | 12,600.00",
                "Deuda total | 12,750.00 | Deudas en el sistema financiero | FINANCIERA PACIFICO | DUD | 12,400.00 | 95");
        assertFalse(t, t.contains("BANCO ANDINO"));

        // Sending the report and choosing the screen option opens the browser on the stub's
        // /ReportePDF address and records a pdf request for MARTA.
        app.click(R.id.btnEnviarReporte);
        app.click(R.id.btnPantalla);
        String url = browsed(app, 0);
        assertTrue(url, url.startsWith(StubBackend.url()) && url.endsWith("/ReportePDF"));
        assertEquals(MARTA, str(account(ANA).getAsJsonArray("pdfs").get(0).getAsJsonObject(), "NroDoc"));
    }

    @Test
    public void aReportComesAsPdfOrByEMailOnceTheAddressIsValid() throws Exception {
        AppDriver app = new AppDriver();
        StubBackend.testPurchase(ANA, 5601, 1);
        login(app, ANA);
        Activity screen = app.click(R.id.btn_see_reports);
        sees(app, "Ana Maria");
        app.click(R.id.btn_downloadpdf);
        // No browser intent was recorded before the download, so 0 is passed as the earlier count.
        String url = browsed(app, 0);
        frames(app);
        assertFalse(app.texts(), AppDriver.dialogShowing());
        assertTrue(url, url.startsWith(StubBackend.url()));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String pdf = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(pdf, pdf.contains("\"NroDoc\":\"44556677\"") && pdf.contains("\"TipoConsulta\":\"D\""));
        }

        // The same button id is used on the report and on the email screen, so the second click
        // submits the form.
        Activity correo = app.click(R.id.btn_send_correo);
        assertEquals(com.obnotia.misentinel.ui.sendreport.SendReportEmailActivity.class, correo.getClass());
        app.click(R.id.btn_send_correo);
        // Validation order: an empty field is refused as required, an address the app rejects
        // shows the invalid message, and only a valid one is sent.
        sees(app, "Este campo es requerido");
        EditText mail = correo.findViewById(R.id.edt_email);
        mail.setText("ana@correo");
        app.click(R.id.btn_send_correo);
        sees(app, "Por favor, ingresa un correo válido.");
        mail.setText("ana@trabajo.example");
        app.click(R.id.btn_send_correo);
        sees(app, "En breve el reporte solicitado llegará a ana@trabajo.example en formato PDF.");
        JsonObject enviado = account(ANA).getAsJsonArray("correos").get(0).getAsJsonObject();
        assertEquals("ana@trabajo.example", str(enviado, "Mail"));
        assertEquals(ANA, str(enviado, "NroDoc"));

        correo.finish();
        app.settle();
        // Opens the report's overflow menu item 1, which offers a dialog to send to the account's
        // own address.
        shadowOf(screen).clickMenuItem(1);
        sees(app, "[dialog] ");
        app.click(R.id.btnCorreo);
        // The email is recorded by the stub after a reply, so frames run until a second entry
        // appears in correos.
        for (long end = System.currentTimeMillis() + 15000; account(ANA).getAsJsonArray("correos").size() < 2 && System.currentTimeMillis() < end; ) frames(app);
        assertEquals("ana.quispe@correo.example", str(account(ANA).getAsJsonArray("correos").get(1).getAsJsonObject(), "Mail"));
    }
}
