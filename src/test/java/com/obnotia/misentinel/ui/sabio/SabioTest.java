/*
 * Robolectric tests of the Sabio credit adviser, run from a login against the local backend.
 * abrirSabio reaches the search through the old home's business card, and buscar fills the client
 * and spouse documents. calcular and the direct starts open later screens with the extras the
 * earlier screens would pass, reading the service number from the backend's account store. The
 * tests then check profiles, product lists, recommendations, the options table, the schedule, and
 * what acceptance and e-mail sending write back to the store. The screen-size qualifier fixes the
 * layout so that lists and rows are laid out for the checks.
 */
package com.obnotia.misentinel.ui.sabio;

import static com.obnotia.misentinel.ui.newhome.NewHomeTest.login;
import static com.obnotia.misentinel.ui.newhome.NewHomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.backend.StubBackend;
import com.obnotia.misentinel.backend.Store;
import com.obnotia.misentinel.model.data.api.request.OSabioFinanciero;
import com.obnotia.misentinel.ui.sabio.sabioComercial.SabioComListarActivity;
import com.obnotia.misentinel.ui.sabio.sabioComercial.SabioComRecomendarActivity;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity.SabioCalcularActivity;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity.SabioConsCrediticiaActvity;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity.SabioCronogramaActivity;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity.SabioOpCreditoActivity;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity.SabioProductosActivity;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity.SabioRecomendarActivity;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.fragment.SabioTabConyugeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** Sabio from login against the stand-in: search, commercial advice, credit profiles, evaluation, options and schedule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SabioTest {

    /**
     * Document numbers of two seeded accounts: the client who owns the service and the person used
     * as spouse or searched client.
     */
    static final String ANA = "44556677", LUIS = "40112233";
    /**
     * Product codes passed to login so that the account has the financial or the commercial Sabio
     * service.
     */
    static final int FINANCIERO = 7001, COMERCIAL = 7002;

    private AppDriver app;

    /** Logs Ana in with a bought Sabio service and opens Sabio from the old home's business card. */
    static AppDriver abrirSabio(int codProd) {
        // The extra arguments give the account one bought service of the given product.
        AppDriver app = login(ANA, codProd, 1);
        app.click(R.id.home_viejo);
        app.click(R.id.crdSabio);
        assertEquals(SabioBusquedaActivity.class, app.current().getClass());
        return app;
    }

    /**
     * Fills both document fields, leaving an empty spouse where none is wanted, then taps next and
     * returns the screen that opens.
     */
    static Activity buscar(AppDriver app, String cliente, String conyuge) {
        ((EditText) app.current().findViewById(R.id.edtNroCliente)).setText(cliente);
        ((EditText) app.current().findViewById(R.id.edtNroConyuge)).setText(conyuge);
        return app.click(R.id.btnSiguiente);
    }

    static String servicio() {
        // Reads the first service of the account from the backend store, so the number matches the
        // one login set up.
        JsonObject a = StubBackend.get().store.account(ANA);
        return a.getAsJsonArray("services").get(0).getAsJsonObject().get("NroServicio").getAsString();
    }

    /** The evaluation screen as SabioProductosActivity opens it for Ana's personal loan, with Luis as spouse. */
    static Activity calcular(AppDriver app, String conyuge) {
        // A null spouse also gives a null spouse document type, which is how a search without a
        // spouse arrives.
        return app.start(new Intent(RuntimeEnvironment.getApplication(), SabioCalcularActivity.class)
                .putExtra("tipo_doc_cli", "D").putExtra("num_doc_cli", ANA).putExtra("nombres", "ANA MARIA")
                .putExtra("apePat", "QUISPE").putExtra("apeMat", "ROJAS").putExtra("nom", "ANA MARIA QUISPE ROJAS")
                .putExtra("nomClie", "ANA MARIA QUISPE ROJAS").putExtra("idProducto", 1).putExtra("prod", "Crédito personal")
                .putExtra("TIPO_PRODUCTO", "P").putExtra("tipo_doc_cony", conyuge == null ? null : "D")
                .putExtra("num_doc_cony", conyuge).putExtra("nroServicio", servicio()).putExtra("codigo", 3));
    }

    /** Types income and amount, picks the term (months) and taps Calcular. */
    static Activity calcularCon(AppDriver app, String ingreso, String monto, int plazo) {
        Activity a = app.current();
        ((EditText) a.findViewById(R.id.edtIngreso)).setText(ingreso);
        ((EditText) a.findViewById(R.id.edtMontoPres)).setText(monto);
        Spinner s = a.findViewById(R.id.spnPlazo);
        // The spinner holds Integer items, so equals matches the autoboxed term; if no item
        // matches the selection is left as it was.
        for (int i = 0; i < s.getCount(); i++) if (s.getItemAtPosition(i).equals(plazo)) s.setSelection(i);
        return app.click(R.id.btnCalcular);
    }

    @Test
    public void financieroBuscaClienteYConyugeMuestraPerfilesYProductos() {
        app = abrirSabio(FINANCIERO);
        Activity perfil = buscar(app, ANA, LUIS);
        assertEquals(SabioConsCrediticiaActvity.class, perfil.getClass());
        String t = app.texts();
        // The profile screen shows the client and spouse columns with their incomes.
        assertTrue(t, t.contains("CLIENTE | CÓNYUGE | ANA MARIA | QUISPE ROJAS | DNI 44556677") && t.contains("5,650.00"));
        assertTrue(t, t.contains("LUIS ALBERTO | TORRES VEGA | DNI 40112233") && t.contains("5920.50"));

        // the spouse's tab chooses the product with both documents
        for (Fragment f : ((FragmentActivity) perfil).getSupportFragmentManager().getFragments())
            if (f instanceof SabioTabConyugeFragment) f.getView().findViewById(R.id.btnSelProd).performClick();
        // The spouse tab's product button starts the product list, which settle then picks up.
        assertEquals(SabioProductosActivity.class, app.settle().getClass());
        assertTrue(app.texts(), app.texts().contains("Crédito personal | 2 | Capital de trabajo"));
        Activity calcular = tap(app, "Capital de trabajo");
        assertEquals(SabioCalcularActivity.class, calcular.getClass());
        // The spouse's document is carried on to the evaluation screen.
        assertEquals(LUIS, calcular.getIntent().getStringExtra("num_doc_cony"));
        assertTrue(app.texts(), app.texts().contains("ANA MARIA QUISPE ROJAS | DNI | 44556677 | Capital de trabajo | Excedente mensual | Patrimonio"));
    }

    @Test
    public void elReporteConsultadoPorElServicioAbreSabio() {
        app = login(ANA, FINANCIERO, 1);
        // The "sabio" extra "F" together with the service extras makes the report show the Sabio
        // button, which opens the search prefilled with the reported person and the service.
        app.start(new Intent(RuntimeEnvironment.getApplication(), com.obnotia.misentinel.ui.reporte.view.activity.ReporteActivity.class)
                .putExtra("tipDoc", "D").putExtra("numDoc", LUIS).putExtra("tipSer", 6).putExtra("codSer", servicio())
                .putExtra("tipCon", "R").putExtra("sabio", "F"));
        Activity sabio = app.click(R.id.btnSabio);
        assertEquals(SabioBusquedaActivity.class, sabio.getClass());
        assertEquals(LUIS, sabio.getIntent().getStringExtra("num_doc_cli"));
        assertEquals(servicio(), sabio.getIntent().getStringExtra("nroServicio"));
    }

    @Test
    public void comercialListaProductosYRecomiendaElElegido() {
        app = abrirSabio(COMERCIAL);
        // The commercial service has no spouse, so the spouse card is hidden.
        assertEquals(View.GONE, app.current().findViewById(R.id.cvCony).getVisibility());
        assertEquals(SabioComListarActivity.class, buscar(app, LUIS, "").getClass());
        assertTrue(app.texts(), app.texts().contains("Venta al crédito | Línea de crédito comercial"));
        assertEquals(SabioComRecomendarActivity.class, tap(app, "Línea de crédito comercial").getClass());
        String t = app.texts();
        assertTrue(t, t.contains("LUIS ALBERTO") && t.contains("TORRES VEGA") && t.contains("40112233"));
        // A score of 675 is below the product's 700 minimum, so the advice is to evaluate rather
        // than approve.
        assertTrue(t, t.contains("EVALUAR") && t.contains("Producto: Línea de crédito comercial (score mínimo 700)")
                && t.contains("Score del cliente: 675") && t.contains("Semáforo actual: Amarillo"));
        // 5,800 of 6,000 is 96.7%, shown rounded as 97%.
        assertTrue(t, t.contains("Capacidad de pago: Baja") && t.contains("Usa el 97% de sus líneas de crédito (S/ 5,800.00 de S/ 6,000.00)."));

        // a client with no data in any month has no score: not approved
        app.current().finish();
        app.settle().finish();
        app.settle();
        // This seeded client has no monthly data, so no score can be computed.
        buscar(app, "46778899", "");
        tap(app, "Venta al crédito");
        assertTrue(app.texts(), app.texts().contains("Sin información") && app.texts().contains("EVALUAR") && !app.texts().contains("APROBAR"));
    }

    @Test
    public void evaluaElCreditoConElConyugeYLoRecomienda() {
        app = login(ANA, FINANCIERO, 1);
        calcular(app, LUIS);
        // Before any choice the term spinner shows 6 months.
        assertTrue(app.texts(), app.texts().contains("Plazo (meses) | 6"));
        // Income 3,000, amount 10,000 over 24 months; the calculation opens the recommendation.
        assertEquals(SabioRecomendarActivity.class, calcularCon(app, "3000", "10000", 24).getClass());
        String t = app.texts();
        assertTrue(t, t.contains("ANA MARIA QUISPE ROJAS | DNI | 44556677 | Crédito personal"));
        // the spouse's amber light and debts count: score 675, instalments 578.53 + 541.40 of 3000
        assertTrue(t, t.contains("Bajo | APROBAR") && t.contains("FAVORABLE"));
        // The two instalments add to 1,119.93, about 37% of the 3,000 income.
        assertTrue(t, t.contains("Endeudamiento con el crédito | MEDIO") && t.contains("Endeudamiento actual | BAJO"));
    }

    @Test
    public void opcionesCronogramaAceptacionYEnvioPorCorreo() {
        app = login(ANA, FINANCIERO, 1);
        // The request a calculation would send is built here directly, so the recommendation can
        // open without going through the earlier screens.
        OSabioFinanciero pedido = new OSabioFinanciero("", "", Long.parseLong(servicio()), "D", ANA, 1, "N", "3000.0", "10000.0", 24,
                null, null, "N", new ArrayList<>());
        app.start(new Intent(RuntimeEnvironment.getApplication(), SabioRecomendarActivity.class)
                .putExtra("objDeuda", pedido).putExtra("nombres", "ANA MARIA QUISPE ROJAS").putExtra("apellidos", "QUISPE ROJAS"));
        assertEquals(SabioOpCreditoActivity.class, app.click(R.id.btnOpCred).getClass());
        String t = app.texts();
        assertTrue(t, t.contains("cuota de hasta S/ 1,200.00") && t.contains("10,000.00 | 12 | 957.86") && t.contains("10,000.00 | 24 | 541.40"));
        // the row of the client's own term (24 months) is highlighted; reused for another term, as on scrolling, it is not
        RecyclerView opciones = app.current().findViewById(R.id.rcvOpCredito);
        // Adapter position 2 is the 24-month row, the term in the request.
        RecyclerView.ViewHolder fila = opciones.findViewHolderForAdapterPosition(2);
        assertNotNull(fila.itemView.findViewById(R.id.rl1).getBackground());
        // Rebinding the holder for position 0 must clear the highlight, and rebinding it for 2
        // restores it before the row is tapped.
        opciones.getAdapter().onBindViewHolder(fila, 0);
        assertNull(fila.itemView.findViewById(R.id.rl1).getBackground());
        opciones.getAdapter().onBindViewHolder(fila, 2);
        assertEquals(SabioCronogramaActivity.class, tap(app, "541.40").getClass());
        t = app.texts();
        // TEM 2.21 is the monthly rate for TEA 30: 1.30 to the power 1/12 is about 1.0221.
        assertTrue(t, t.contains("10,000.00 | TEA | 30 | TEM | 2.21 | Plazo | 24 Meses") && t.contains("Cuota mensual | 541.40"));
        // First row: interest 10,000 × 2.2104% = 221.04, principal 541.40 − 221.04 = 320.36,
        // balance 10,000 − 320.36 = 9,679.64.
        assertTrue(t, t.contains("9,679.64 | 320.36 | 221.04 | 541.40"));

        app.click(R.id.btnAcepto);
        // Sending before an option is picked only shows a toast; after rbSi the send succeeds and
        // the store records AceptaCredito as "S".
        app.click(R.id.btnEnviar);
        assertEquals("Seleccione una opcion", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        app.click(R.id.rbSi);
        app.click(R.id.btnEnviar);
        assertTrue(app.texts(), app.texts().contains("Envio Exitoso"));
        JsonObject op = StubBackend.get().store.account(ANA).getAsJsonArray("sabioOperaciones").get(0).getAsJsonObject();
        assertEquals("S", Store.str(op, "AceptaCredito"));

        app.click(R.id.btnEnvCronog);
        // The field is taken from the dialog before the clicks so that later text changes go to
        // the same dialog.
        EditText correo = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.edtCorreo);
        app.click(R.id.btnAceptar);
        assertEquals("Ingrese su correo", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // An address without a dot after the @ is rejected, while the full address below is
        // accepted and stored as the mail sent.
        correo.setText("ana@correo");
        app.click(R.id.btnAceptar);
        assertEquals("Ingrese un Correo valido", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        correo.setText("ana.quispe@correo.example");
        app.click(R.id.btnAceptar);
        assertTrue(app.texts(), app.texts().contains("Envio Exitoso"));
        JsonObject mail = StubBackend.get().store.account(ANA).getAsJsonArray("correos").get(0).getAsJsonObject();
        assertEquals("ana.quispe@correo.example", Store.str(mail, "Mail"));
    }
}
