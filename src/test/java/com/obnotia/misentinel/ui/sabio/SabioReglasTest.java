/*
 * Robolectric checks of the validation Sabio's client search and credit calculation perform, run
 * at a fixed w360dp-h800dp screen. Each test reaches the screens through SabioTest's helpers and
 * reads the outcome from the latest toast, the visible texts or the landing activity. The
 * calculation test relies on the order of the form's checks and keeps the debt list view across
 * the trip to the recommendation and back.
 */
package com.obnotia.misentinel.ui.sabio;

import static com.obnotia.misentinel.ui.newhome.NewHomeTest.byText;
import static com.obnotia.misentinel.ui.newhome.NewHomeTest.login;
import static com.obnotia.misentinel.ui.sabio.SabioTest.ANA;
import static com.obnotia.misentinel.ui.sabio.SabioTest.FINANCIERO;
import static com.obnotia.misentinel.ui.sabio.SabioTest.abrirSabio;
import static com.obnotia.misentinel.ui.sabio.SabioTest.buscar;
import static com.obnotia.misentinel.ui.sabio.SabioTest.calcular;
import static com.obnotia.misentinel.ui.sabio.SabioTest.calcularCon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity.SabioCalcularActivity;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity.SabioConsCrediticiaActvity;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.activity.SabioRecomendarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The checks Sabio's search and credit evaluation rest on: documents, amounts, added and cancelled debts, capacity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SabioReglasTest {

    /**
     * Each test assigns a fresh driver, which the helper calls in that test then share.
     */
    private AppDriver app;

    /**
     * Returns the latest toast, which is stale when the last action showed none.
     */
    private static String toast() { return ShadowToast.getTextOfLatestToast(); }

    @Test
    public void busquedaValidaLosDocumentosDelClienteYDelConyuge() {
        app = abrirSabio(FINANCIERO);
        // Checks run client first: an empty client document, then a short one, then a short spouse
        // document, then a spouse equal to the client.
        buscar(app, "", "");
        assertEquals("Debe ingresar el número de documento del Cliente", toast());
        buscar(app, "4455667", "");
        assertEquals("Número de documento no válido", toast());
        buscar(app, ANA, "401");
        assertEquals("Número de documento no válido conyuge", toast());
        buscar(app, ANA, ANA);
        assertEquals("El documento del cliente y conyuge no pueden ser los mismos", toast());
        // An unregistered client stays on the search screen with the not-registered dialog.
        buscar(app, "11112222", "");
        assertEquals(SabioBusquedaActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("[dialog] ") && app.texts().contains("El número de documento no está registrado."));

        // an unknown spouse is only found out on the spouse's tab
        assertEquals(SabioConsCrediticiaActvity.class, buscar(app, ANA, "22223333").getClass());
        assertTrue(app.texts(), app.texts().contains("No se encontró información para el documento consultado."));
        app.current().finish();
        app.settle();

        // a company client: no spouse, its tax data
        ((Spinner) app.current().findViewById(R.id.spnTipoDocClie)).setSelection(1);
        app.settle();
        assertEquals(View.GONE, app.current().findViewById(R.id.cvCony).getVisibility());
        assertEquals(SabioConsCrediticiaActvity.class, buscar(app, "20512345678", "").getClass());
        String t = app.texts();
        assertTrue(t, t.contains("CLIENTE | COMERCIAL ANDINA S.A.C. | RUC 20512345678") && !t.contains("CÓNYUGE"));
        assertTrue(t, t.contains("Sociedad anonima cerrada") && t.contains("ACTIVO") && t.contains("HABIDO") && t.contains("15/03/2010"));
    }

    @Test
    public void calculoValidaMontosDeudasYCapacidadDePago() {
        // Checks run in this order: client income, loan amount, then the loan range, so 60000 is
        // refused above the 50,000.00 limit.
        app = login(ANA, FINANCIERO, 1);
        Activity calc = calcular(app, null);
        app.click(R.id.btnCalcular);
        assertEquals("El campo Ingresos de Cliente debe ser mayor a cero.", toast());
        calcularCon(app, "2000", "", 24);
        assertEquals("El campo Monto de Préstamo debe ser mayor a cero.", toast());
        calcularCon(app, "2000", "60000", 24);
        assertEquals("El monto del préstamo debe estar entre S/ 1,000.00 y S/ 50,000.00.", toast());

        // cancel other credits: the client's debts and the service's own entity, where a debt can be added
        ((Spinner) calc.findViewById(R.id.spnOpCred)).setSelection(1);
        ((Spinner) calc.findViewById(R.id.spnSaldo)).setSelection(1);
        app.settle();
        String t = app.texts();
        assertTrue(t, t.contains("Entidad: CAJA SUR") && t.contains("BANCO ANDINO") && t.contains("3200.00"));
        app.click(R.id.btnAplicar);
        // Adding a debt checks the debt, then the instalment, then that the instalment does not
        // exceed the debt, so 1200 against 1000 is refused before 100 is accepted.
        assertEquals("El campo Deuda debe ser mayor a cero.", toast());
        ((EditText) calc.findViewById(R.id.edtDeuda)).setText("1000");
        app.click(R.id.btnAplicar);
        assertEquals("El campo Cuota debe ser mayor a cero.", toast());
        ((EditText) calc.findViewById(R.id.edtCuota)).setText("1200");
        app.click(R.id.btnAplicar);
        assertEquals("El Cuota no debe ser mayor a la Deuda.", toast());
        ((EditText) calc.findViewById(R.id.edtCuota)).setText("100");
        app.click(R.id.btnAplicar);
        assertEquals("Se agregó el saldo de la entidad a la lista de créditos.", toast());
        RecyclerView financiero = calc.findViewById(R.id.rcvCredFinanciero);
        // The added balance joins the two existing debts, giving three rows.
        assertEquals(3, financiero.getAdapter().getItemCount());

        // instalments 122.50 + 160.00 + 100.00 leave 417.50 of 40% of 2000: the 541.40 asked for does not fit
        assertEquals(SabioRecomendarActivity.class, calcularCon(app, "2000", "10000", 24).getClass());
        assertTrue(app.texts(), app.texts().contains("OBSERVAR"));
        app.click(R.id.btnOpCred);
        assertTrue(app.texts(), app.texts().contains("Solo puedes ver opciones de crédito cuando la recomendación es APROBAR."));
        // Finishing the recommendation returns to the same calculation form, so the financiero
        // list captured earlier still refers to its rows.
        app.current().finish();
        assertEquals(SabioCalcularActivity.class, app.settle().getClass());

        // back on the form the same three debts show; paying off CAJA SUR and the added one makes it fit
        assertEquals(3, financiero.getAdapter().getItemCount());
        for (String entidad : new String[]{"CAJA SUR", "Consumo revolvente"}) {
            // byText finds the text view, so the loop climbs to the row that is a direct child of
            // the list to reach its etPorc field.
            View fila = byText(financiero, entidad);
            while (fila.getParent() != financiero) fila = (View) fila.getParent();
            ((EditText) fila.findViewById(R.id.etPorc)).setText("100");
        }
        // Paying 100% of CAJA SUR's 3200.00 leaves a new balance of 0.00 and an amount to cancel
        // of 3,200.00.
        assertTrue(app.texts(), app.texts().contains("3200.00 | % a cancelar | 100 | Nuevo saldo | 0.00 | Monto a cancelar | 3,200.00"));
        calcularCon(app, "2000", "10000", 24);
        assertTrue(app.texts(), app.texts().contains("APROBAR"));
    }
}
