/*
 * Covers payment alerts reached from home's side menu: creating one, seeing it on the calendar and
 * in the day's detail, editing it and marking it paid. It also covers an alert to a known entity
 * with its places, map and payment centres, the form's own checks and an expired session. Forms
 * are filled through the same dialogs a user opens. Lists are searched row by row with vista,
 * which scrolls each position into view and idles the main looper before reading it. dia walks the
 * calendar's month grid and records what its cells show in diaMostrado and diasConPagos for the
 * first test to check; the qualifiers fix the screen size so list and grid layouts match on every
 * run.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotia.misentinel.AppDriver;
import com.obnotia.misentinel.R;
import com.obnotia.misentinel.backend.StubBackend;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.centro_pagos.SDTLugaresCercanosSTResponse;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view.AlertaPagosActivity;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view.CentroPagoActivity;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view.CrearAlertaActivity;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view.DetalleAlertaPagoActivity;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view.DetalleCalendarioPago;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view.MapsAlertaActivity;
import com.obnotia.misentinel.ui.login.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AlertaPagosTest {

    private final AppDriver app = new AppDriver();
    /**
     * Taken once per test instance and used as today for alert days and for the calendar.
     */
    private final Calendar hoy = Calendar.getInstance();

    /** Jobs 1-2: a new alert shows on its day of the calendar, in the day's list, and keeps the 24-hour time picked. */
    @Test
    public void anAlertCreatedFromTheCalendarShowsOnItsDayWithTheHourPicked() {
        abrirAlertas();
        crear("Luz del Sur", "120.5", 3, 14, 5);
        // Amounts show two decimals, so 120.5 becomes 120.50.
        assertTrue(app.texts(), app.texts().contains("Total del mes: S/. 120.50"));
        // Today's cell must show one payment of 120.50, and no other cell of the month's grid may
        // show a payment.
        dia(hoy);
        assertTrue(diaMostrado, diaMostrado.contains("1 pago | 120.50"));
        assertEquals("days showing payments " + diasConPagos, 1, diasConPagos.size());
        assertEquals(DetalleCalendarioPago.class, app.current().getClass());
        // The day's detail lists the amount, the week's total and the alert's name and amount,
        // joined by textos.
        assertTrue(app.texts(), app.texts().contains("S/. 120.50 | Total de la semana | S/. 120.50 | Luz del Sur | 120.50"));
        fila(R.id.rvAlertaPagos, "Luz del Sur");
        assertEquals(CrearAlertaActivity.class, app.current().getClass());
        // The edit form shows the picked time in 24-hour form with seconds: 14 and 5 give
        // "14:05:00".
        assertEquals("14:05:00", texto(R.id.edtHoraAlerta));
        assertEquals("120.50", texto(R.id.tvMontoPago));
    }

    /** Job 3: an edited alert shows its new values in the list; marked paid it stays paid and opens read-only. */
    @Test
    public void editingAnAlertAndMarkingItPaidShowInTheList() {
        abrirAlertas();
        crear("Agua", "80", 5, 9, 30);
        fila(R.id.rvAlertaPagos, "Agua");
        escribir(R.id.tvMontoPago, "95.4");
        hora(R.id.edtHoraAlerta, 21, 15);
        app.click(R.id.btnGuardar);
        assertEquals(AlertaPagosActivity.class, app.current().getClass());
        // The list shows the new amount with two decimals, 95.4 as 95.40, and no longer the old
        // 80.00.
        assertTrue(app.texts(), app.texts().contains("Agua | 95.40") && !app.texts().contains("80.00"));

        SwitchCompat pagado = vista(R.id.rvAlertaPagos, "Agua").findViewById(R.id.scPagado);
        // Switching an alert to paid asks for confirmation in a dialog, and button1 confirms.
        pagado.performClick();
        app.settle();
        assertTrue(app.texts(), app.texts().contains("[dialog]"));
        app.click(android.R.id.button1);
        fila(R.id.rvAlertaPagos, "Agua");
        assertEquals("21:15:00", texto(R.id.edtHoraAlerta));
        // A paid alert opens its form without the save button.
        assertEquals(View.GONE, app.current().findViewById(R.id.btnGuardar).getVisibility());
        app.current().onBackPressed();
        app.settle();
        // The row is looked up again after returning; its switch must stay on and be disabled.
        pagado = vista(R.id.rvAlertaPagos, "Agua").findViewById(R.id.scPagado);
        assertTrue(pagado.isChecked() && !pagado.isEnabled());
    }

    /** Job 4: an alert to a known entity opens its detail with the entity's places, the map and the payment centres by type. */
    @Test
    public void anEntityAlertShowsItsPlacesMapAndPaymentCentres() {
        abrirAlertas();
        crear("Banco Andino", "300", 10, 8, 0);
        // The row shows the typed name in upper case.
        fila(R.id.rvAlertaPagos, "BANCO ANDINO");
        assertEquals(DetalleAlertaPagoActivity.class, app.current().getClass());
        // The detail shows the holder's DNI, which is the document the test logged in with.
        assertTrue(app.texts(), app.texts().contains("DNI del titular | 44556677"));
        assertTrue(app.texts(), app.texts().contains("Av. Larco 345, Miraflores | Jr. de la Unión 820, Lima | Av. Arequipa 1520, Lince"));

        Activity mapa = app.click(R.id.btnBuscar);
        assertEquals(MapsAlertaActivity.class, mapa.getClass());
        // The map screen receives the places as a parcelable list under "coordenadas"; the first
        // one's latitude and longitude are checked together.
        ArrayList<SDTLugaresCercanosSTResponse> lugares = mapa.getIntent().getParcelableArrayListExtra("coordenadas");
        assertEquals(3, lugares.size());
        assertEquals("-12.1211,-77.0297", lugares.get(0).getSTELCLat() + "," + lugares.get(0).getSTELCLong());

        app.click(R.id.btnCentroPagos);
        assertEquals(CentroPagoActivity.class, app.current().getClass());
        // Payment centres are split into three lists by kind, and each list must hold its known
        // centre.
        assertTrue(textos(app.current().findViewById(R.id.lnLocales)).contains("Agencia Miraflores"));
        assertTrue(textos(app.current().findViewById(R.id.lnBancos)).contains("Banco de la Plaza - Centro"));
        assertTrue(textos(app.current().findViewById(R.id.lnOtros)).contains("Agente Bodega San Martín"));
    }

    /** The form's own marks: empty fields, and an alert day after the payment day; neither leaves the form. */
    @Test
    public void theFormRefusesEmptyFieldsAndAnAlertDayAfterThePaymentDay() {
        abrirAlertas();
        app.click(R.id.btnNuevaAlerta);
        app.click(R.id.btnGuardar);
        // Saving with nothing filled in only shows a toast.
        assertEquals("Complete los campos", ShadowToast.getTextOfLatestToast());
        escribir(R.id.tvNombrePago, "Cable");
        escribir(R.id.tvMontoPago, "60");
        fecha(R.id.tvFechaPago, dias(1));
        // The alert day is one day after the payment day, which the form refuses while keeping the
        // user on it.
        fecha(R.id.edtDiaAlerta, dias(2));
        hora(R.id.edtHoraAlerta, 12, 30);
        app.click(R.id.btnGuardar);
        assertEquals("La fecha de Alerta no debe ser mayor a la fecha de pago", ShadowToast.getTextOfLatestToast());
        assertEquals(CrearAlertaActivity.class, app.current().getClass());
    }

    /** A lapsed session: the list shows the service's message, whose button leads back to sign-in. */
    @Test
    public void anExpiredSessionShowsTheServiceMessage() {
        login();
        // Expiring the sessions after login makes the next load of the list return the expiry
        // message.
        StubBackend.expireSessions("44556677");
        app.click(R.id.image_menu);
        fila(R.id.rvTabMenu, "Alertas de pago");
        assertTrue(app.texts(), app.texts().contains("Su sesión ha expirado. Ingrese nuevamente."));
        // The message's button leads back to LoginActivity.
        assertEquals(LoginActivity.class, app.click(R.id.btnAceptar).getClass());
    }

    // ---- helpers ----

    private void login() {
        app.logIn("44556677", "Clave123");
    }

    /** Home's side menu, row "Alertas de pago". */
    private void abrirAlertas() {
        login();
        app.click(R.id.image_menu);
        fila(R.id.rvTabMenu, "Alertas de pago");
        assertEquals(AlertaPagosActivity.class, app.current().getClass());
    }

    /** "Nueva alerta" filled in and saved: alert day today, payment in some days, the hour from the picker. */
    private void crear(String nombre, String monto, int diasPago, int h, int m) {
        // Sets the alert day to today and the payment day diasPago days ahead, so for any diasPago
        // of zero or more the alert does not fall after the payment and saving succeeds.
        app.click(R.id.btnNuevaAlerta);
        escribir(R.id.tvNombrePago, nombre);
        escribir(R.id.tvMontoPago, monto);
        fecha(R.id.tvFechaPago, dias(diasPago));
        fecha(R.id.edtDiaAlerta, hoy);
        hora(R.id.edtHoraAlerta, h, m);
        app.click(R.id.btnGuardar);
        assertEquals(AlertaPagosActivity.class, app.current().getClass());
    }

    private static Calendar dias(int n) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls the month and year as needed, so 3 days ahead near a month's end
        // lands in the next month.
        c.add(Calendar.DAY_OF_MONTH, n);
        return c;
    }

    private String texto(int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    private void escribir(int id, String texto) {
        ((EditText) app.current().findViewById(id)).setText(texto);
    }

    /** Picks a date in the form's calendar dialog. */
    private void fecha(int id, Calendar c) {
        app.click(id);
        // The form's date dialog is the latest dialog shown; DatePicker takes the same zero-based
        // month that Calendar returns, so the values pass through unchanged.
        DatePicker dp = ShadowDialog.getLatestDialog().findViewById(R.id.dpCalendar);
        dp.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        app.click(R.id.tvAceptar);
    }

    /** Picks an hour in the form's time picker. */
    private void hora(int id, int h, int m) {
        app.click(id);
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the hour and minute on the dialog, then confirms with its positive button.
        d.updateTime(h, m);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the dialog close and the form update before the next step.
        app.settle();
    }

    /** Taps the row of a list that shows the text. */
    private void fila(int listId, String texto) {
        vista(listId, texto).performClick();
        app.settle();
    }

    /** The row of a list that shows the text, scrolled into view. */
    private View vista(int listId, String texto) {
        RecyclerView rv = app.current().findViewById(listId);
        // Rows off screen have no view holder, so each position is scrolled to and the main looper
        // idled for layout before the holder is looked up.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(i);
            // The first row whose texts contain the given text wins; if none matches, the test
            // fails with the screen's texts.
            if (vh != null && textos(vh.itemView).contains(texto)) return vh.itemView;
        }
        throw new AssertionError("no row " + texto + " in " + app.texts());
    }

    /**
     * Taps a day of the calendar's month on screen, after scrolling the month's grid to its end and back
     * as a person would; notes the text of the day's cell and the days whose cells showed payments.
     */
    private void dia(Calendar c) {
        for (View v : todas(app.current().findViewById(R.id.calendarView))) {
            // A grid counts as the target month's when its item at position 14 falls in that month
            // and year; other views and grids are skipped.
            if (!(v instanceof GridView) || !mismoDia((Date) ((GridView) v).getItemAtPosition(14), c, Calendar.MONTH)) continue;
            GridView grid = (GridView) v;
            for (int i = 0; i < grid.getCount(); i++) {
                // Comparing DAY_OF_YEAR plus the year finds the cell of the exact date.
                if (!mismoDia((Date) grid.getItemAtPosition(i), c, Calendar.DAY_OF_YEAR)) continue;
                // The selection moves to the day, then to the last cell, to the first and back to
                // the day, so every cell is laid out at some point and its payment mark seen;
                // ending on the day keeps its cell on screen for getChildAt below.
                for (int pos : new int[]{i, grid.getCount() - 1, 0, i}) {
                    grid.setSelection(pos);
                    shadowOf(Looper.getMainLooper()).idle();
                    for (int k = 0; k < grid.getChildCount(); k++)
                        if (textos(grid.getChildAt(k)).contains("pago")) diasConPagos.add(grid.getFirstVisiblePosition() + k);
                }
                // The child index is the position minus the first visible position: cell 20 with
                // 14 first visible is child 6.
                View celda = grid.getChildAt(i - grid.getFirstVisiblePosition());
                diaMostrado = textos(celda);
                // performItemClick, with the position also as id, fires the grid's item click the
                // way a tap would.
                grid.performItemClick(celda, i, i);
                app.settle();
                return;
            }
        }
        // No grid held the target month and day, so the test fails with the date it looked for.
        throw new AssertionError("no day " + c.getTime());
    }

    /**
     * Set by dia and read by the test afterwards.
     */
    private String diaMostrado;
    private final Set<Integer> diasConPagos = new TreeSet<>();

    private static boolean mismoDia(Date d, Calendar c, int campo) {
        Calendar x = Calendar.getInstance();
        x.setTime(d);
        // The year is always compared too, so the same month or day of year in another year does
        // not match.
        return x.get(Calendar.YEAR) == c.get(Calendar.YEAR) && x.get(campo) == c.get(campo);
    }

    private static String textos(View v) {
        StringBuilder sb = new StringBuilder();
        // Each TextView's text is followed by " | " in tree order, producing strings such as "1
        // pago | 120.50 | ", so checks use contains.
        for (View x : todas(v)) if (x instanceof TextView) sb.append(((TextView) x).getText()).append(" | ");
        return sb.toString();
    }

    private static List<View> todas(View v) {
        List<View> l = new ArrayList<>();
        l.add(v);
        // Pre-order and depth first: each view comes before its children.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(todas(((ViewGroup) v).getChildAt(i)));
        return l;
    }

}
