/*
 * Robolectric tests that log in through the shared login helper and drive the app with AppDriver
 * into the hub that spends purchased reports. They check the hub's credit labels, the document
 * checks and the search, the results list and confirmation dialog, and the report screen. They
 * also read the stub backend's account to see which counter a use took. The public static helpers
 * are reused by other tests; spent reads the process-wide StubBackend.get() store, so it sees what
 * earlier steps of the same test changed.
 */
package com.obnotia.misentinel.ui.usereports;

import static com.obnotia.misentinel.ui.newhome.NewHomeTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.backend.StubBackend;
import com.obnotia.misentinel.ui.inicio.thirdpartyreports.ContainerCompraReportesActivity;
import com.obnotia.misentinel.ui.reporte.busqueda.ResultadoBusquedaActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The reports hub and using a purchased report: person or company, document checks, detailed or summary. */
@RunWith(RobolectricTestRunner.class)
public class UseReportsTest {

    /**
     * Document number of the logged-in user. It also serves as the "own document" that the hub
     * refuses, and as the account key for spent.
     */
    static final String ANA = "44556677";

    /**
     * Two taps, first the query tab and then the use-reports entry. The result is whatever
     * activity is in front after the second tap: the hub when the account has credits, the store
     * container when it has none.
     */
    public static Activity useReports(AppDriver app) {
        app.click(R.id.ib_consulta);
        return app.click(R.id.llusereports);
    }

    /**
     * Throws ClassCastException when the id is not a TextView, and NullPointerException when the
     * activity lacks it.
     */
    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /** Taps the first row of the search results. */
    public static Activity firstRow(AppDriver app) {
        // findViewHolderForAdapterPosition gives null when the list is empty or not yet laid out,
        // so call this only after asserting a result row is shown.
        RecyclerView rv = app.current().findViewById(R.id.rcvResultadoBusqueda);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        return app.settle();
    }

    /**
     * Returns the named counter of the account's first service with TipServ 14, or -1 when there
     * is none. In the detailed-use test, login with 1001 twice and 5701 once gives DispDet 2 and
     * DispRes 1, and one detailed use leaves DispDet at 1.
     */
    public static int spent(String doc, String field) {
        for (com.google.gson.JsonElement e : StubBackend.get().store.account(doc).getAsJsonArray("services"))
            if (e.getAsJsonObject().get("TipServ").getAsInt() == 14) return e.getAsJsonObject().get(field).getAsInt();
        return -1;
    }

    @Test
    public void hubSendsAnAccountWithoutReportsToTheStore() {
        AppDriver app = login(ANA);
        assertEquals(ContainerCompraReportesActivity.class, useReports(app).getClass());
        // Finishing the store and settling brings the main screen back, so the history link is
        // tapped from there.
        app.current().finish();
        app.settle();
        assertEquals(ContainerCompraReportesActivity.class, app.click(R.id.llseehistory).getClass());
    }

    @Test
    public void aPurchasedDetailedReportOfAPersonIsUsedFromTheHub() {
        AppDriver app = login(ANA, 1001, 2, 5701, 1);
        Activity use = useReports(app);
        assertEquals(UseReportsActivity.class, use.getClass());
        assertEquals("1 Resumido(s)", text(use, R.id.tv_resumido));
        assertEquals("2 Detallado(s)", text(use, R.id.tv_detallado));
        ((EditText) use.findViewById(R.id.edt_numberid)).setText("09876543");
        app.click(R.id.check_detallado);
        Activity results = app.click(R.id.btn_search);
        assertEquals(ResultadoBusquedaActivity.class, results.getClass());
        assertTrue(app.texts(), app.texts().contains("SALAZAR RIOS MARTA | DNI: 09876543"));
        firstRow(app);
        assertTrue(app.texts(), app.texts().contains("¿Desea consultar a 09876543 SALAZAR RIOS MARTA?"));
        Activity report = app.click(android.R.id.button1);
        assertEquals(ReporteActivity.class, report.getClass());
        assertEquals("Reporte detallado", text(report, R.id.titulo));
        assertTrue(app.texts(), app.texts().contains("DNI 09876543"));
        assertEquals(1, spent(ANA, "DispDet"));
        // A detailed use leaves the summary counter untouched.
        assertEquals(1, spent(ANA, "DispRes"));
    }

    @Test
    public void aCompanyFoundByNameGivesASummaryReport() {
        AppDriver app = login(ANA, 5701, 1);
        Activity use = useReports(app);
        // With only summary credit the detailed option starts disabled.
        assertFalse(use.findViewById(R.id.check_detallado).isEnabled());
        StubBackend.testPurchase(ANA, 1001, 1); // a detailed report bought in the store, then back
        // The store is opened and at once finished. The next assertion needs the hub to re-read
        // the counters when it returns to the front, after testPurchase has added one detailed
        // credit.
        app.start(new Intent(use, ContainerCompraReportesActivity.class)).finish();
        app.settle();
        assertTrue(use.findViewById(R.id.check_detallado).isEnabled());
        app.click(R.id.btn_companies);
        ((Spinner) use.findViewById(R.id.type_document)).setSelection(1);
        app.settle();
        ((EditText) use.findViewById(R.id.edt_numberid)).setText("andina");
        app.click(R.id.check_resumido);
        app.click(R.id.btn_search);
        assertTrue(app.texts(), app.texts().contains("COMERCIAL ANDINA S.A.C. | RUC: 20512345678"));
        firstRow(app);
        Activity report = app.click(android.R.id.button1);
        assertEquals("Reporte resumido", text(report, R.id.titulo));
        assertEquals("20512345678", report.getIntent().getStringExtra("numDoc"));
        // The summary use takes the single summary credit, 1 to 0.
        assertEquals(0, spent(ANA, "DispRes"));
    }

    @Test
    public void documentRulesOwnDocumentAndUnknownNumbers() {
        AppDriver app = login(ANA, 1001, 1);
        Activity use = useReports(app);
        EditText number = use.findViewById(R.id.edt_numberid);
        View search = use.findViewById(R.id.btn_search), error = use.findViewById(R.id.error_numberid);
        Spinner type = use.findViewById(R.id.type_document);
        app.click(R.id.check_detallado);
        // Each case is spinner position, typed text, and "S" if search must be enabled. For
        // example, at position 0 a 7-digit number is refused and an 8-digit one accepted. The
        // error view must be shown exactly when search is disabled. The text is the assertion
        // message, so a failure names the case.
        String[][] persons = {{"0", "1234567", "N"}, {"0", "12345678", "S"}, {"1", "123456789012", "N"}, {"1", "12345678901", "S"}, {"2", "X1", "S"}};
        for (String[] c : persons) {
            type.setSelection(Integer.parseInt(c[0]));
            app.settle();
            // Clearing first makes each case start from an empty field, so text left over from the
            // previous type cannot carry over.
            number.setText("");
            number.setText(c[1]);
            assertEquals(c[1], "S".equals(c[2]), search.isEnabled());
            assertEquals(c[1], "S".equals(c[2]) ? View.GONE : View.VISIBLE, error.getVisibility());
        }
        app.click(R.id.btn_companies);
        app.click(R.id.check_detallado);
        // For companies, at position 0 ten digits are refused and eleven accepted; at position 1
        // one letter is refused and two accepted.
        String[][] companies = {{"0", "2051234567", "N"}, {"0", "20512345678", "S"}, {"1", "A", "N"}, {"1", "AB", "S"}};
        for (String[] c : companies) {
            type.setSelection(Integer.parseInt(c[0]));
            app.settle();
            number.setText("");
            number.setText(c[1]);
            assertEquals(c[1], "S".equals(c[2]), search.isEnabled());
        }

        app.click(R.id.btn_persons);
        app.click(R.id.check_detallado);
        number.setText(ANA);
        app.click(R.id.btn_search);
        // Searching one's own number only shows a toast and stays on the hub.
        assertEquals("No se puede buscar a sí mismo.", ShadowToast.getTextOfLatestToast());
        assertEquals(use, app.current());

        number.setText("11111111");
        app.click(R.id.btn_search);
        // A number with no match shows the no-results panel on the hub itself; the buy button
        // hides it again.
        assertEquals(View.VISIBLE, use.findViewById(R.id.llnoreports).getVisibility());
        assertTrue(app.texts(), app.texts().contains("¡No encontramos ningún resultado!"));
        app.click(R.id.btn_buy);
        assertEquals(View.GONE, use.findViewById(R.id.llnoreports).getVisibility());
    }
}
