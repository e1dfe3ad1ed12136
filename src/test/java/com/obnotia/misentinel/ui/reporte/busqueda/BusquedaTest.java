/*
 * Robolectric tests for finding third parties from the queries tab, by document or by name or
 * company, and for reopening past consultations from the new and the old history. They reuse
 * NewHomeTest's login, which takes a document followed by product and quantity pairs, and
 * UseReportsTest's firstRow, spent and useReports. Each helper acts on app.current(), so the
 * activity on top decides which views are found. Results are read as the latest toast, the visible
 * texts or counters kept by the stub.
 */
package com.obnotia.misentinel.ui.reporte.busqueda;

import static com.obnotia.misentinel.ui.newhome.NewHomeTest.login;
import static com.obnotia.misentinel.ui.newhome.NewHomeTest.tap;
import static com.obnotia.misentinel.ui.usereports.UseReportsTest.firstRow;
import static com.obnotia.misentinel.ui.usereports.UseReportsTest.spent;
import static com.obnotia.misentinel.ui.usereports.UseReportsTest.useReports;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.inicio.thirdpartyreports.ContainerCompraReportesActivity;
import com.obnotia.misentinel.ui.reporte.busqueda.containerhistory.ContainerHistoryActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Searches from the queries tab (by document, by name or company) and the consultation history, new and old. */
@RunWith(RobolectricTestRunner.class)
public class BusquedaTest {

    /**
     * ANA and ELENA are the logged-in stub accounts; the other numbers in the tests are people and
     * companies searched for.
     */
    static final String ANA = "44556677", ELENA = "46778899";

    /** Old home, then "consult another person or company": the queries tab. */
    static Activity consultas(AppDriver app) {
        // The old home exposes the text link that opens the queries tab.
        app.click(R.id.home_viejo);
        return tap(app, "¿Quieres consultar el reporte de otra persona o empresa?");
    }

    /**
     * Finishing and settling makes the previous activity current for the next helper call.
     */
    static void back(AppDriver app) {
        app.current().finish();
        app.settle();
    }

    static void select(AppDriver app, int spinner, int pos) {
        ((Spinner) app.current().findViewById(spinner)).setSelection(pos, false);
        app.settle();
    }

    /**
     * Only sets the text; callers click afterwards, so no settle is needed here.
     */
    static void type(AppDriver app, int id, String text) { ((EditText) app.current().findViewById(id)).setText(text); }

    /**
     * Returns the latest toast, which is left over from an earlier search when this one shows
     * none, so callers read it only where a toast is expected.
     */
    static String buscarDoc(AppDriver app, int tipo, String numero) {
        select(app, R.id.spnTipoDoc, tipo);
        type(app, R.id.edtNumeroDoc, numero);
        app.click(R.id.btnBuscar);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Scans only the laid-out children; id 0 returns the row itself, otherwise the child view with
     * that id inside the matching row.
     */
    static View row(AppDriver app, int list, String text, int id) {
        RecyclerView rv = app.current().findViewById(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (com.obnotia.misentinel.ui.newhome.NewHomeTest.byText(v, text) != null) return id == 0 ? v : v.findViewById(id);
        }
        throw new AssertionError("no row " + text + " in " + app.texts());
    }

    @Test
    public void searchByDocumentChecksTheNumberAndOpensTheReport() {
        // Two detailed reports are bought; the searches before the last one spend none, and the
        // final report leaves DispDet at 1.
        AppDriver app = login(ANA, 1001, 2);
        consultas(app);
        assertEquals(BuscarPorDocumentoActivity.class, app.click(R.id.btnRptNroDoc).getClass());
        // Spinner position 0 is the automatic type, which only accepts DNI or RUC lengths, so a
        // 7-digit number gets the longer message.
        assertEquals("Número de documento no válido, la opción automático solo se aplica para DNI o RUC", buscarDoc(app, 0, "1234567"));
        assertEquals("Número de documento no válido", buscarDoc(app, 1, "1234567"));
        assertEquals("Número de documento no válido", buscarDoc(app, 2, "2051234567"));
        assertEquals("Número de documento no válido", buscarDoc(app, 3, "123"));
        // Searching one's own document is refused with a toast and the screen stays put.
        assertEquals("No se puede buscar a sí mismo.", buscarDoc(app, 0, ANA));
        assertEquals(BuscarPorDocumentoActivity.class, app.current().getClass());

        buscarDoc(app, 0, "11111111");
        assertTrue(app.texts(), app.texts().contains("[dialog] ") && app.texts().contains("El número de documento no está registrado."));
        app.click(R.id.btnAceptar);

        // A RUC search lists the company on the results screen; going back returns to the search
        // form for the next search.
        buscarDoc(app, 0, "20512345678");
        assertEquals(ResultadoBusquedaActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("COMERCIAL ANDINA S.A.C.") && app.texts().contains("RUC: 20512345678"));
        back(app);
        buscarDoc(app, 0, "40112233");
        assertTrue(app.texts(), app.texts().contains("TORRES VEGA LUIS ALBERTO | DNI: 40112233"));
        firstRow(app);
        // firstRow asks for confirmation, and the dialog's positive button opens the detailed
        // report.
        Activity report = app.click(android.R.id.button1);
        assertEquals(ReporteActivity.class, report.getClass());
        assertEquals("Reporte detallado", ((android.widget.TextView) report.findViewById(R.id.titulo)).getText().toString());
        assertEquals(1, spent(ANA, "DispDet"));
    }

    @Test
    public void premiumFlashServiceSearchesADocumentAndOpensItsFlashReport() {
        // Selecting the second service on the old home switches the queries tab to the flash
        // service, whose reports do not touch the two detailed ones bought, so DispDet stays 2.
        AppDriver app = login(ANA, 1001, 2, 5601, 1);
        app.click(R.id.home_viejo);
        select(app, R.id.spServicios, 1);
        tap(app, "¿Quieres consultar el reporte de otra persona o empresa?");
        assertTrue(app.texts(), app.texts().contains("Reportes flash ilimitados"));
        app.click(R.id.btnRptNroDoc);
        buscarDoc(app, 0, "40112233");
        firstRow(app);
        Activity report = app.click(android.R.id.button1);
        assertEquals(ReporteActivity.class, report.getClass());
        String t = app.texts();
        assertTrue(t, t.contains("CRÉDITOS E INDICADORES") && t.contains("Torres Vega") && t.contains("S/ 5,920.50"));
        assertEquals(2, spent(ANA, "DispDet"));
    }

    @Test
    public void searchByNameNeedsTheMinimumDataAndListsTheMatches() {
        // With only a paternal surname, the minimum data check fails; given name plus maternal
        // surname passes the check but stays on the search screen.
        AppDriver app = login(ANA, 1001, 1);
        consultas(app);
        assertEquals(BuscarPorEmpresaActivity.class, app.click(R.id.btnRptNomEmp).getClass());
        type(app, R.id.edtApePaterno, "Salazar");
        app.click(R.id.btnBuscar);
        assertEquals("Ingrese los datos mínimos requeridos.", ShadowToast.getTextOfLatestToast());
        type(app, R.id.edtApePaterno, "");
        type(app, R.id.edtName, "Marta");
        type(app, R.id.edtApeMaterno, "Rios");
        app.click(R.id.btnBuscar);
        assertEquals(BuscarPorEmpresaActivity.class, app.current().getClass());
        // Spinner position 1 asks for a company name, so the empty field gives "No ha ingresado
        // datos.".
        select(app, R.id.spnTipoEmp, 1);
        app.click(R.id.btnBuscar);
        assertEquals("No ha ingresado datos.", ShadowToast.getTextOfLatestToast());

        type(app, R.id.edRazonSocial, "zzz");
        app.click(R.id.btnBuscar);
        assertEquals(BuscarPorEmpresaActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("No se encontraron resultados para el documento ingresado."));

        // Position 2 searches other names and lists both of ANA's own documents, which firstRow
        // then refuses as a self-search.
        select(app, R.id.spnTipoEmp, 2);
        type(app, R.id.edOtros, "quispe");
        app.click(R.id.btnBuscar);
        String t = app.texts();
        assertTrue(t, t.contains("QUISPE ROJAS ANA MARIA | DNI: 44556677") && t.contains("QUISPE ROJAS ANA MARIA | RUC: 10445566771"));
        firstRow(app);
        assertEquals("No se puede buscar a sí mismo.", ShadowToast.getTextOfLatestToast());
        back(app);

        // Back on position 0, surname and name in lower case find only MARTA, and opening her
        // report spends the one report bought.
        select(app, R.id.spnTipoEmp, 0);
        type(app, R.id.edtApePaterno, "salazar");
        type(app, R.id.edtName, "marta");
        app.click(R.id.btnBuscar);
        assertTrue(app.texts(), app.texts().contains("SALAZAR RIOS MARTA | DNI: 09876543") && !app.texts().contains("TORRES"));
        firstRow(app);
        Activity report = app.click(android.R.id.button1);
        assertEquals(ReporteActivity.class, report.getClass());
        assertEquals("09876543", report.getIntent().getStringExtra("numDoc"));
        assertEquals(0, spent(ANA, "DispDet"));
    }

    @Test
    public void newHistoryListsRecentAndOlderConsultationsAndOpensThemAgain() {
        // ELENA buys one summary report and spends it on LUIS through the use-reports screen,
        // leaving DispRes at 0.
        AppDriver app = login(ELENA, 5701, 1);
        useReports(app);
        type(app, R.id.edt_numberid, "40112233");
        app.click(R.id.check_resumido);
        app.click(R.id.btn_search);
        firstRow(app);
        app.click(android.R.id.button1);
        assertEquals(0, spent(ELENA, "DispRes"));
        while (!(app.current() instanceof HomeActivity)) back(app);

        // The history opens on recent consultations, which hold LUIS but not the company seen in
        // older entries.
        assertEquals(ContainerHistoryActivity.class, app.click(R.id.llseehistory).getClass());
        String t = app.texts();
        assertTrue(t, t.contains("TORRES VEGA LUIS ALBERTO") && !t.contains("COMERCIAL ANDINA"));
        app.click(R.id.llTodos);
        assertTrue(app.texts(), app.texts().contains("TORRES VEGA LUIS ALBERTO") && app.texts().contains("COMERCIAL ANDINA S.A.C."));
        // The companies filter hides the person rows.
        app.click(R.id.btnfilter);
        app.click(R.id.check_empresas);
        app.click(R.id.btnsetFilters);
        assertFalse(app.texts(), app.texts().contains("TORRES"));

        // The company row's not-available view offers buying a new report, and its primary button
        // opens the purchase screen.
        row(app, R.id.rvHistorial, "COMERCIAL ANDINA", R.id.llnoavailable).performClick();
        app.settle();
        assertTrue(app.texts(), app.texts().contains("deberás comprar uno nuevo."));
        assertEquals(ContainerCompraReportesActivity.class, app.click(R.id.btnPrimaryButton).getClass());
        back(app);

        app.click(R.id.llRecientes);
        // Reopening a recent consultation opens the summary report for the same document without a
        // confirmation dialog.
        row(app, R.id.rvHistorial, "TORRES VEGA LUIS ALBERTO", R.id.btn_seereport).performClick();
        Activity report = app.settle();
        assertEquals(ReporteActivity.class, report.getClass());
        assertFalse(app.texts(), AppDriver.dialogShowing());
        assertEquals("Reporte resumido", ((android.widget.TextView) report.findViewById(R.id.titulo)).getText().toString());
        assertEquals("40112233", report.getIntent().getStringExtra("numDoc"));
    }

    @Test
    public void oldHistoryTabShowsAConsultationAndOpensItAgain() {
        // ANA spends a summary report on the company through the use-reports screen, then returns
        // to the old home to reach the queries tab.
        AppDriver app = login(ANA, 5701, 1);
        useReports(app);
        app.click(R.id.btn_companies);
        type(app, R.id.edt_numberid, "20512345678");
        app.click(R.id.check_resumido);
        app.click(R.id.btn_search);
        firstRow(app);
        app.click(android.R.id.button1);
        while (!(app.current() instanceof HomeActivity)) back(app);
        app.click(R.id.ib_home);

        consultas(app);
        ((ViewPager) app.current().findViewById(R.id.pager)).setCurrentItem(1);
        app.settle();
        String t = app.texts();
        assertTrue(t, t.contains("COMERCIAL ANDINA S.A.C.") && t.contains(java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        row(app, R.id.rvHistorial, "COMERCIAL ANDINA", 0).performClick();
        Activity report = app.settle();
        assertEquals(ReporteActivity.class, report.getClass());
        assertEquals("Reporte resumido", ((android.widget.TextView) report.findViewById(R.id.titulo)).getText().toString());
        assertFalse(app.texts(), AppDriver.dialogShowing());
    }

    @Test
    public void aBusinessServiceSearchesByDocumentOrNameThroughTheService() {
        // Product 7001 is a business service with one search available, shown on the queries tab.
        AppDriver app = login(ANA, 7001, 1);
        consultas(app);
        assertEquals("1", ((android.widget.TextView) app.current().findViewById(R.id.tvDisponibles)).getText().toString());
        // With the service checked, a document search lists LUIS; with the history option checked,
        // the same search gets the not-found dialog.
        app.click(R.id.chkServicio);
        app.click(R.id.btnRptNroDoc);
        buscarDoc(app, 0, "40112233");
        assertTrue(app.texts(), app.texts().contains("TORRES VEGA LUIS ALBERTO | DNI: 40112233"));
        back(app);
        back(app);

        app.click(R.id.chkHistorial);
        app.click(R.id.btnRptNroDoc);
        buscarDoc(app, 0, "40112233");
        assertTrue(app.texts(), app.texts().contains("[dialog] ") && app.texts().contains("Número de documento no encontrado."));
        back(app);

        app.click(R.id.chkServicio);
        app.click(R.id.btnRptNomEmp);
        type(app, R.id.edOtros, "andina");
        app.click(R.id.btnBuscar);
        assertTrue(app.texts(), app.texts().contains("COMERCIAL ANDINA S.A.C. | RUC: 20512345678"));
        firstRow(app);
        assertTrue(app.texts(), app.texts().contains("¿Desea consultar a 20512345678 COMERCIAL ANDINA S.A.C.?"));
        Activity report = app.click(android.R.id.button1);
        assertEquals(ReporteActivity.class, report.getClass());
        assertFalse(app.texts(), AppDriver.dialogShowing());
        // A report opened through the service carries sabio "F", and the first service's
        // Disponibles falls from 1 to 0.
        assertEquals("F", report.getIntent().getStringExtra("sabio"));
        assertEquals(0, com.obnotia.misentinel.backend.StubBackend.get().store.account(ANA).getAsJsonArray("services")
                .get(0).getAsJsonObject().get("Disponibles").getAsInt());
    }
}
