/*
 * Exercises the business (Pyme) section after logging in as the seeded account. It covers the home
 * list of consulted companies with its chart, filters and sort, favourites, searches and their
 * field checks, a company report with its monthly detail, and the package's report count. pyme can
 * buy a package before login and then opens the tab, while the row helpers scroll and read
 * RecyclerViews. consulta and paquete read the account's records directly from StubBackend's
 * store, so tests can check what the app changed there. Most steps go through AppDriver.settle or
 * a short looper idle so that posted work finishes before each check.
 */
package com.obnotia.misentinel.ui.newpyme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.backend.StubBackend;
import com.obnotia.misentinel.ui.inicio.HomeActivity;
import com.obnotia.misentinel.ui.newpyme.buscarpyme.SearchPymeActivity;
import com.obnotia.misentinel.ui.newpyme.reporte.ReportePymeActivity;
import com.obnotia.misentinel.ui.newpyme.reporte.reportemonth.MonthReporteActivity;
import com.obnotia.misentinel.ui.newpyme.resultadospyme.ResultadosBusquedaPymeActivity;
import com.obnotia.misentinel.ui.sendreport.SendReportEmailActivity;
import com.obnotia.misentinel.ui.tienda.view.pyme.CompraPymeActivity;
import com.obnotia.misentinel.util.customdialogerror.CustomDialogFavorites;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Business (Pyme) section from login: home of consulted companies, search, a report, its monthly detail. */
@RunWith(RobolectricTestRunner.class)
public class PymeTest {

    /**
     * The seeded document number and the names the stub returns for the companies and people the
     * tests look for; lists are compared against them exactly.
     */
    static final String ANA = "44556677", ANDINA = "COMERCIAL ANDINA S.A.C.", LUIS = "TORRES VEGA LUIS ALBERTO",
            ELENA = "VARGAS CRUZ ELENA", MARTA = "SALAZAR RIOS MARTA";

    /** Logs in as Ana and opens the Pyme tab of the bottom bar; with a package, bought through the test's own call. */
    static Activity pyme(AppDriver app, boolean paquete) {
        // The purchase is recorded before login so the Pyme tab finds a package; without one the
        // tab opens the purchase screen.
        if (paquete) StubBackend.testPurchase(ANA, 3110, 10);
        app.logIn(ANA, "Clave123");
        return app.click(R.id.ib_pyme);
    }

    /** The names the Pyme home's list shows, top to bottom. */
    static List<String> filas(Activity s) {
        RecyclerView rv = s.findViewById(R.id.recicler_consultas);
        List<String> out = new ArrayList<>();
        // Reads only the rows the RecyclerView has laid out as children, so rows scrolled out of
        // view are not listed.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name_consulta)).getText().toString());
        return out;
    }

    /** A list's row, scrolled into view first. */
    static View fila(Activity s, int list, int pos) {
        RecyclerView rv = s.findViewById(list);
        rv.scrollToPosition(pos);
        // Half a second of idling lets the scroll lay the row out;
        // findViewHolderForAdapterPosition returns null for a row still off screen, which would
        // make the itemView read fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps a button of the favourites dialog showing (the home's reload may open a dialog after it); returns its labels. */
    static String favorito(AppDriver app, int boton) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans newest first, so the favourites dialog is found even when other dialogs were shown
        // after it; only one that is still showing is used.
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i) instanceof CustomDialogFavorites && shown.get(i).isShowing()) {
                Dialog d = shown.get(i);
                // The labels are read before the click and returned as action|dismiss, for example
                // Ir a mis Favoritos|Salir; the method returns null when no such dialog is
                // showing.
                String t = ((TextView) d.findViewById(R.id.btn_accion)).getText() + "|" + ((TextView) d.findViewById(R.id.btn_dismiss)).getText();
                d.findViewById(boton).performClick();
                app.settle();
                return t;
            }
        return null;
    }

    static Activity tap(AppDriver app, View v) {
        v.performClick();
        return app.settle();
    }

    static Activity frames(AppDriver app) {
        // Half a second of main-looper time runs delayed posts, such as page switches, before
        // settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return app.settle();
    }

    static JsonObject consulta(String doc) {
        // Looks through the account's pyme records in the stub store for the consulted document;
        // null means no consultation of it was stored.
        for (JsonElement e : StubBackend.get().store.account(ANA).getAsJsonArray("pyme"))
            if (doc.equals(e.getAsJsonObject().get("NroDoc").getAsString())) return e.getAsJsonObject();
        return null;
    }

    static JsonObject paquete() {
        for (JsonElement e : StubBackend.get().store.account(ANA).getAsJsonArray("services"))
            if (e.getAsJsonObject().get("TipServ").getAsInt() == 22) return e.getAsJsonObject();
        return null;
    }

    /** Picks a search option (DNI, CE, RUC, names, business name) and types into the shown fields. */
    static void buscar(AppDriver app, int opcion, String... campos) {
        Activity s = app.current();
        ((Spinner) s.findViewById(R.id.spinner_search_options)).setSelection(opcion);
        // Settling after the spinner change lets the screen swap its fields before values are
        // typed.
        app.settle();
        // One value goes into the single query field; otherwise the values fill the first name and
        // then the two surnames in order, so more than three values overrun the ids.
        int[] ids = campos.length == 1 ? new int[]{R.id.editText_search_query} : new int[]{R.id.editText_nombre, R.id.editText_apellido1, R.id.editText_apellido2};
        for (int i = 0; i < campos.length; i++) ((EditText) s.findViewById(ids[i])).setText(campos[i]);
    }

    @Test
    public void homeListsConsultedCompaniesWithChartTabsFiltersAndDateSort() {
        AppDriver app = new AppDriver();
        Activity s = pyme(app, true);
        String t = app.texts();
        // The package header shows 10 reports, and three consultations are listed.
        assertTrue(t, t.contains("10 reportes | Caducidad del paquete: ") && t.contains("3 reportes consultados") && t.contains("3 consultados"));
        assertTrue(t, t.contains(ANDINA + " | Deuda: S/45,000.00") && t.contains(LUIS + " | Deuda: S/5,920.50"));
        assertEquals(List.of(ANDINA, LUIS, ELENA), filas(s));
        float[] dona = ReflectionHelpers.getField(s.findViewById(R.id.pieChartSemaf), "data");
        // The donut's data field, read by reflection, splits the three companies across four
        // segments: three hold one company each, 100/3 ≈ 33.33 percent, and one holds none, within
        // 0.01.
        assertArrayEquals(new float[]{100f / 3, 100f / 3, 0, 100f / 3}, dona, 0.01f);

        app.click(R.id.btn_filter_favorites);
        // The favourites filter keeps the two marked companies; the colour filters then narrow the
        // list to one company and then to none.
        assertEquals(List.of(ANDINA, LUIS), filas(s));
        app.click(R.id.btn_filter_all);
        app.click(R.id.btn_filters);
        app.click(R.id.ll_sem_amarillo);
        assertEquals(List.of(LUIS), filas(s));
        app.click(R.id.ll_sem_rojo);
        assertEquals(List.of(), filas(s));
        app.click(R.id.ll_all_sem);
        app.click(R.id.ll_ordenar_antiguos);
        // Oldest-first sort reverses the default order.
        assertEquals(List.of(ELENA, LUIS, ANDINA), filas(s));
    }

    @Test
    public void favouriteIsAddedAtOnceAndRemovedOnlyAfterConfirming() {
        AppDriver app = new AppDriver();
        Activity s = pyme(app, true);
        // Row 2 is ELENA (46778899), and tapping her star stores Favorito S at once, before any
        // answer to the dialog.
        tap(app, fila(s, R.id.recicler_consultas, 2).findViewById(R.id.img_favorite));
        assertEquals("S", consulta("46778899").get("Favorito").getAsString());
        // The dialog offers going to favourites, and afterwards the list still shows all three,
        // with ELENA now among them.
        assertEquals("Ir a mis Favoritos|Salir", favorito(app, R.id.btn_accion));
        assertEquals(List.of(ANDINA, LUIS, ELENA), filas(s));

        tap(app, fila(s, R.id.recicler_consultas, 2).findViewById(R.id.img_favorite));
        // Tapping a favourite's star asks for confirmation, and the dismiss button (Deshacer)
        // keeps Favorito at S.
        assertEquals("Entendido|Deshacer", favorito(app, R.id.btn_dismiss));
        assertEquals("S", consulta("46778899").get("Favorito").getAsString());
        tap(app, fila(s, R.id.recicler_consultas, 2).findViewById(R.id.img_favorite));
        favorito(app, R.id.btn_accion);
        // Only the action button (Entendido) stores N, and ELENA then drops out of the list.
        assertEquals("N", consulta("46778899").get("Favorito").getAsString());
        assertEquals(List.of(ANDINA, LUIS), filas(s));
    }

    @Test
    public void withoutAPymePackageTheTabOpensThePurchase() {
        AppDriver app = new AppDriver();
        assertEquals(CompraPymeActivity.class, pyme(app, false).getClass());
    }

    @Test
    public void searchesByRucByNamesAndByBusinessName() {
        AppDriver app = new AppDriver();
        pyme(app, true);
        assertEquals(SearchPymeActivity.class, app.click(R.id.rl_search).getClass());
        // Option 2 searches by RUC, 3 by first name and two surnames, and 4 by business name;
        // lower case and the accented Ríos still find the seeded names.
        buscar(app, 2, "20512345678");
        assertEquals(ResultadosBusquedaPymeActivity.class, app.click(R.id.rl_search).getClass());
        assertTrue(app.texts(), app.texts().contains(ANDINA + " | RUC 20512345678"));
        app.click(R.id.image_back);
        buscar(app, 3, "Marta", "salazar", "Ríos");
        app.click(R.id.rl_search);
        assertTrue(app.texts(), app.texts().contains(MARTA + " | DNI 09876543"));
        app.click(R.id.image_back);
        buscar(app, 4, "andina");
        app.click(R.id.rl_search);
        assertTrue(app.texts(), app.texts().contains(ANDINA + " | RUC 20512345678"));
    }

    @Test
    public void searchChecksItsFieldsAndClosesOrSaysSoWhenNothingIsFound() {
        AppDriver app = new AppDriver();
        pyme(app, true);
        Activity s = app.click(R.id.rl_search);
        buscar(app, 0, "1234567");
        // Option 0 takes eight digits: seven leave the search button unclickable and eight enable
        // it, while option 2 rejects ten digits.
        assertFalse(s.findViewById(R.id.rl_search).isClickable());
        buscar(app, 0, "12345678");
        assertTrue(s.findViewById(R.id.rl_search).isClickable());
        buscar(app, 2, "2051234567");
        assertFalse(s.findViewById(R.id.rl_search).isClickable());
        buscar(app, 0, "");
        // With the fields empty, the click keeps the search screen and shows a toast.
        assertEquals(s, app.click(R.id.rl_search));
        assertEquals("Por favor, completa los campos requeridos.", ShadowToast.getTextOfLatestToast());
        // A two-letter surname also leaves the button unclickable.
        buscar(app, 3, "Marta", "Sa", "Rios");
        assertFalse(s.findViewById(R.id.rl_search).isClickable());
        // Resetting the toasts makes the next check prove that a new toast appeared, not the
        // earlier one.
        ShadowToast.reset();
        assertEquals(s, app.click(R.id.rl_search));
        assertEquals("Por favor, completa los campos requeridos.", ShadowToast.getTextOfLatestToast());

        buscar(app, 0, "11111111");
        // A document with no match keeps the search screen, while a names search with no match
        // opens the results screen with its empty message.
        assertEquals(s, app.click(R.id.rl_search));
        buscar(app, 3, "Pedro", "Perez", "Lopez");
        assertEquals(ResultadosBusquedaPymeActivity.class, app.click(R.id.rl_search).getClass());
        assertTrue(app.texts(), app.texts().contains("| No se encontraron resultados |"));
    }

    @Test
    public void reportOfAConsultedCompanyShowsItsMonthsAndSendsPdfAndMail() {
        AppDriver app = new AppDriver();
        // Row 0 is ANDINA, a company already consulted.
        Activity s = tap(app, fila(pyme(app, true), R.id.recicler_consultas, 0));
        assertEquals(ReportePymeActivity.class, s.getClass());
        String t = app.texts();
        assertTrue(t, t.contains(ANDINA + " | RUC: 20512345678 | Reporte RUC"));
        assertTrue(t, t.contains("El puntaje crediticio se calcula solo para personas naturales. | Aproximadamente igual o igual"));
        assertTrue(t, t.contains("Deuda en el sistema financiero | S/45,000.00 | Utilización de crédito | S/45,000.00 | Deuda vencida | S/0.00"));
        // Opening an already consulted company's report leaves the package at 10.
        assertEquals(10, paquete().get("Disponibles").getAsInt());
        RecyclerView meses = s.findViewById(R.id.recycler_semaforo);
        // The month strip holds 12 entries, and tapping entry 5 shows that month's zero debt.
        assertEquals(12, meses.getAdapter().getItemCount());
        tap(app, fila(s, R.id.recycler_semaforo, 5));
        assertTrue(app.texts(), app.texts().contains("Deuda en el sistema financiero | S/0.00"));

        app.click(R.id.btn_downloadpdf);
        Intent pdf = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // The PDF button sends a view intent out of the app to a URL ending in /ReportePDF.
        assertTrue(pdf.getDataString(), pdf.getDataString().endsWith("/ReportePDF"));
        s = app.click(R.id.btn_send_email);
        assertEquals(SendReportEmailActivity.class, s.getClass());
        ((EditText) s.findViewById(R.id.edt_email)).setText("ana.pyme@correo.example");
        app.click(R.id.btn_send_correo);
        // The send is checked in the stub store: the first correos entry pairs the company's RUC
        // with the typed address.
        JsonObject correo = StubBackend.get().store.account(ANA).getAsJsonArray("correos").get(0).getAsJsonObject();
        assertEquals("20512345678|ana.pyme@correo.example", correo.get("NroDoc").getAsString() + "|" + correo.get("Mail").getAsString());
    }

    @Test
    public void monthlyDetailShowsDebtsGeneralInfoAndRepresentativesWhoseReportSpendsOne() {
        AppDriver app = new AppDriver();
        Activity home = pyme(app, true);
        tap(app, fila(home, R.id.recicler_consultas, 0));
        Activity s = app.click(R.id.go_detail_month);
        assertEquals(MonthReporteActivity.class, s.getClass());
        // Lets the detail's pages settle before their texts are read.
        frames(app);
        String t = app.texts();
        assertTrue(t, t.contains("Consulta rápida | Información general | Representante legal"));
        assertTrue(t, t.contains("BANCO ANDINO | NOR | 45,000.00") && t.contains("Línea aprobada | 60000.00 | Línea utilizada | 45000.00 | 75%"));
        tap(app, fila(s, R.id.recycler_semaforo, 5)); // a month with no debts in the financial system
        assertTrue(app.texts(), app.texts().contains("Deuda en el sistema financiero | S/ 0.00 | Líneas de crédito"));
        // Month 11 is picked before the pager moves to index 1, general information, and then to
        // index 2, the legal representatives.
        tap(app, fila(s, R.id.recycler_semaforo, 11));
        ((ViewPager) s.findViewById(R.id.pager)).setCurrentItem(1);
        t = app.texts();
        assertTrue(t, t.contains("Nombre comercial | COMANDINA") && t.contains("Estado del contribuyente | ACTIVO"));
        ((ViewPager) s.findViewById(R.id.pager)).setCurrentItem(2);
        frames(app);
        t = app.texts();
        assertTrue(t, t.contains("Representantes legales | QUISPE ROJAS ANA MARIA | 44556677"));
        // Row 1 of the representatives is MARTA, a holder not consulted before.
        View marta = fila(s, R.id.recycler_replegal, 1);
        assertEquals(MARTA, ((TextView) marta.findViewById(R.id.tv_nombre)).getText().toString());

        s = tap(app, marta);
        assertEquals(ReportePymeActivity.class, s.getClass());
        assertTrue(app.texts(), app.texts().contains(MARTA + " | DNI: 09876543"));
        // Opening her report spends one report, taking the count from 10 to 9.
        assertEquals(9, paquete().get("Disponibles").getAsInt());
        app.click(R.id.image_back);
        app.click(R.id.image_back);
        // Three backs return to HomeActivity, whose Pyme list now shows 9 reports and MARTA.
        assertEquals(HomeActivity.class, app.click(R.id.image_back).getClass());
        assertTrue(app.texts(), app.texts().contains("9 reportes") && app.texts().contains(MARTA));
    }

    @Test
    public void aNewHoldersReportNeedsReportsLeft() {
        AppDriver app = new AppDriver();
        Activity home = pyme(app, true);
        // Sets the package's reports left to zero in the store before the report is opened.
        paquete().addProperty("Disponibles", 0);
        tap(app, fila(home, R.id.recicler_consultas, 0));
        Activity s = app.click(R.id.go_detail_month);
        ((ViewPager) s.findViewById(R.id.pager)).setCurrentItem(2);
        frames(app);
        // With no reports left, tapping a new holder keeps the monthly detail in front, and no
        // consultation of 09876543 is stored.
        assertEquals(MonthReporteActivity.class, tap(app, fila(s, R.id.recycler_replegal, 1)).getClass());
        assertEquals(null, consulta("09876543"));
    }
}
