/*
 * Contract for the calendar presenter: a per-day payment summary written into text views, and a
 * per-month total.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter;

import android.widget.TextView;

import java.util.Calendar;

public interface CalendarioPresenterInter {

    Boolean cargarPagos(Calendar calendar, TextView... textViews);

    Double calcularMontoMensual(String name);
}
