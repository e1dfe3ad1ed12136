/*
 * Robolectric tests that sign in through AppDriver, by way of NewHomeTest's login helper, and then
 * drive the main screen as a person would: the bottom bar, the start-page back behaviour, the
 * own-report list, the old home with its pop-ups, slider and service picker, session expiry, the
 * premium plans and the third-party report purchase. Each test checks the fragment in the content
 * area, the shown texts, started activities and their extras, and the browser intents collected in
 * app.outside. dialogWith and clickIn act inside a particular dialog because several can be shown
 * one after another.
 */
package com.obnotia.misentinel.ui.inicio;

import static com.obnotia.misentinel.ui.newhome.NewHomeTest.byText;
import static com.obnotia.misentinel.ui.newhome.NewHomeTest.content;
import static com.obnotia.misentinel.ui.newhome.NewHomeTest.login;
import static com.obnotia.misentinel.ui.newhome.NewHomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.backend.StubBackend;
import com.obnotia.misentinel.ui.inicio.consultas.view.TabConsultasFragment;
import com.obnotia.misentinel.ui.inicio.home.view.TabHomeFragment;
import com.obnotia.misentinel.ui.inicio.mis_reportes.view.TabReporteFragment;
import com.obnotia.misentinel.ui.inicio.thirdpartyreports.ContainerCompraReportesActivity;
import com.obnotia.misentinel.ui.inicio.thirdpartyreports.TabCompraReportesTercerosFragment;
import com.obnotia.misentinel.ui.inicio.tienda.view.TabTiendaFragment;
import com.obnotia.misentinel.ui.login.view.LoginActivity;
import com.obnotia.misentinel.ui.newhome.homefreemium.InicioFreemiumFragment;
import com.obnotia.misentinel.ui.newpyme.home.PymeHomeFragment;
import com.obnotia.misentinel.ui.premiumplans.PlanesPremiumActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.FreemiumReporteActivity;
import com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity;
import com.obnotia.misentinel.ui.reporteshome.ReportesHomeFragment;
import com.obnotia.misentinel.ui.tienda.view.CompraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The bottom bar and its tabs, the old home, the premium plans and the third-party report purchase entry. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Set by each test's login; every helper below acts on this driver.
     */
    private AppDriver app;

    /** The showing dialog holding a view with this id, or null. */
    private static Dialog dialogWith(int id) {
        // Checks every shown dialog rather than only the latest, because the old home stacks a
        // pop-up and an offers dialog; the first still-showing dialog that holds the id wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    private Activity clickIn(Dialog d, int id) {
        // The click is followed by settle so any screen or browser intent it starts is picked up
        // before the next assertion.
        d.findViewById(id).performClick();
        return app.settle();
    }

    @Test
    public void bottomBarAndStorePageOpenTheirTabs() {
        app = login("44556677", 3110, 10);
        // Each bottom-bar button replaces the fragment in the same activity, so content(app) is
        // checked after every tap.
        app.click(R.id.ib_consulta);
        assertTrue(content(app) instanceof ReportesHomeFragment);
        app.click(R.id.ib_pyme);
        assertTrue(content(app) instanceof PymeHomeFragment);
        app.click(R.id.ib_report);
        assertTrue(content(app) instanceof TabReporteFragment);
        app.click(R.id.ib_home);
        assertTrue(content(app) instanceof InicioFreemiumFragment);

        // the report screens' cart buttons come back with page 3, the store
        app.start(new Intent(app.current(), HomeActivity.class).putExtra("menuButton", 3));
        assertTrue(content(app) instanceof TabTiendaFragment);
        // The premium title spans two lines, so the expected text holds a newline.
        assertTrue(app.texts(), app.texts().contains("Sentinel\nPremium"));

        // back returns to the start page, and from there leaves the screen instead of emptying it
        Activity home = app.current();
        // The first back press goes from the store page to the start page, and the second finishes
        // the activity instead of leaving the content empty.
        home.onBackPressed();
        assertTrue(content(app) instanceof InicioFreemiumFragment);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void myReportsOpenOwnDocumentsAndCompanies() {
        app = login("44556677");
        app.click(R.id.ib_report);
        String t = app.texts();
        // The own-report tab lists both own documents and the company the account is linked to.
        assertTrue(t, t.contains("DNI: 44556677") && t.contains("RUC: 10445566771") && t.contains("COMERCIAL ANDINA S.A.C."));
        Activity report = tap(app, "COMERCIAL ANDINA S.A.C.");
        assertEquals(ReporteActivity.class, report.getClass());
        // The company row opens the full report for the company's RUC with tipCon "L".
        assertEquals("20512345678", report.getIntent().getStringExtra("numDoc"));
        assertEquals("L", report.getIntent().getStringExtra("tipCon"));
        assertTrue(app.texts(), app.texts().contains("Comercial Andina S.a.c.") && app.texts().contains("45,000.00"));
        // finish then settle lets the driver drop the finished report and resume the tab screen
        // below it.
        report.finish();
        app.settle();
        report = app.click(R.id.crdRuc);
        // The RUC card opens the free report, which is why its title is built from tipDoc "R".
        assertEquals(FreemiumReporteActivity.class, report.getClass());
        assertEquals("R", report.getIntent().getStringExtra("tipDoc"));
        assertEquals("10445566771", report.getIntent().getStringExtra("numDoc"));
    }

    @Test
    public void withoutCompanyOnlyTheOwnReportShows() {
        app = login("46778899");
        app.click(R.id.ib_report);
        // This account has no company, so both the RUC card and the companies header are gone.
        assertEquals(View.GONE, app.current().findViewById(R.id.crdRuc).getVisibility());
        assertEquals(View.GONE, app.current().findViewById(R.id.tvEmpresas).getVisibility());
        assertEquals(FreemiumReporteActivity.class, app.click(R.id.crdDni).getClass());
    }

    @Test
    public void oldHomeOffersPopupAndSlider() {
        app = login("44556677");
        app.click(R.id.home_viejo);
        assertTrue(content(app) instanceof TabHomeFragment);
        assertTrue(app.texts(), app.texts().contains("¡Tienes un crédito preaprobado de hasta S/ 8,500.00!"));
        // The pop-up has to be closed before the offers dialog is looked for; its button opens the
        // browser, which the driver records in outside instead of starting.
        clickIn(dialogWith(R.id.imv_close), R.id.imv_close);
        Dialog offers = dialogWith(R.id.btn_quiero_ver);
        clickIn(offers, R.id.btn_quiero_ver);
        // The latest recorded intent is the one the offers button started.
        String url = app.outside.get(app.outside.size() - 1).getDataString();
        assertTrue(url, url.startsWith("https://www.credit-portal.example/creditos?token="));

        // each shows once: the pop-up was closed, the offer was seen
        app.current().onBackPressed();
        app.settle();
        app.click(R.id.home_viejo);
        // On the second visit neither dialog is shown, because the first visit closed or saw each.
        assertNull(dialogWith(R.id.imv_close));
        assertNull(dialogWith(R.id.btn_quiero_ver));

        // the slider: reports of third parties in place, premium to the plans
        ((ViewPager) app.current().findViewById(R.id.pager)).setCurrentItem(2);
        app.settle();
        ((View) byText(app.current().getWindow().getDecorView(), "Reporte de Deudas").getParent()).findViewById(R.id.btnLoQuiero).performClick();
        app.settle();
        assertTrue(content(app) instanceof TabCompraReportesTercerosFragment);
        app.current().onBackPressed();
        app.settle();
        ((ViewPager) app.current().findViewById(R.id.pager)).setCurrentItem(1);
        app.settle();
        ((View) byText(app.current().getWindow().getDecorView(), "Todo el poder de tu reporte").getParent()).findViewById(R.id.btnLoQuiero).performClick();
        assertEquals(PlanesPremiumActivity.class, app.settle().getClass());
    }

    @Test
    public void anExpiredSessionOnTheOldHomeEndsInLogin() {
        app = login("44556677");
        // Sessions expire after login, so the next request the old home makes is refused.
        StubBackend.expireSessions("44556677");
        app.click(R.id.home_viejo);
        assertTrue(app.texts(), app.texts().contains("Su sesión ha expirado. Ingrese nuevamente."));
        // Accepting the expiry dialog goes back to the login screen.
        assertEquals(LoginActivity.class, clickIn(dialogWith(R.id.btnAceptar), R.id.btnAceptar).getClass());
    }

    @Test
    public void oldHomeServicePickerBusinessToolsAndQueries() {
        app = login("44556677", 1003, 3, 7001, 1);
        app.click(R.id.home_viejo);
        Spinner services = app.current().findViewById(R.id.spServicios);
        // The account has two services, and the business tools stay hidden until the second one is
        // picked.
        assertEquals(2, services.getCount());
        assertEquals(View.GONE, app.current().findViewById(R.id.lnEmpresarial).getVisibility());
        services.setSelection(1);
        app.settle();
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.lnEmpresarial).getVisibility());
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.crdSabio).getVisibility());
        app.click(R.id.crdAnalisis);
        // button1 is the dialog's positive button; confirming opens the analysis page in the
        // browser.
        clickIn(dialogWith(android.R.id.button1), android.R.id.button1);
        String url = app.outside.get(app.outside.size() - 1).getDataString();
        assertTrue(url, url.startsWith("https://www.credit-portal.example/empresas/analisis?servicio="));

        services.setSelection(0);
        app.settle();
        assertEquals(View.GONE, app.current().findViewById(R.id.lnEmpresarial).getVisibility());
        tap(app, "¿Quieres consultar el reporte de otra persona o empresa?");
        assertTrue(content(app) instanceof TabConsultasFragment);
        // texts() joins views with " | ", so the count and its label show as separate views.
        assertTrue(app.texts(), app.texts().contains("3 |  reportes detallados disponibles"));
        app.current().onBackPressed();
        app.settle();
        assertTrue(content(app) instanceof TabHomeFragment);
    }

    @Test
    public void plansAndThirdPartyReportsLeadToThePurchase() {
        app = login("44556677");
        assertEquals(PlanesPremiumActivity.class, app.click(R.id.btn_see_premium).getClass());
        String t = app.texts();
        // All three plan prices are shown on the plans screen.
        assertTrue(t, t.contains("S/19.90 / mes") && t.contains("S/99.00 / Semestre") && t.contains("S/179.00 / Anual"));
        assertEquals(CompraActivity.class, app.click(R.id.btn_anual).getClass());
        assertTrue(app.texts(), app.texts().contains("Sentinel Premium anual") && app.texts().contains("S/ 179.00"));
        // Finishing the purchase and then the plans screen goes back to the home before the next
        // entry point.
        app.current().finish();
        app.settle().finish();
        app.settle();

        assertEquals(ContainerCompraReportesActivity.class, app.click(R.id.add_third).getClass());
        // Two taps take the count from 1 to 3, which the purchase screen then shows as "Cantidad:
        // 3".
        app.click(R.id.btn_plus);
        app.click(R.id.btn_plus);
        assertTrue(app.texts(), app.texts().contains("S/30.00") && app.texts().contains("Ahorras 6.00"));
        assertEquals(CompraActivity.class, app.click(R.id.btn_get_reports).getClass());
        assertTrue(app.texts(), app.texts().contains("Cantidad: 3") && app.texts().contains("Total: S/ 30.00"));
    }
}
