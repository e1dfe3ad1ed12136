/*
 * Builds calendar summaries from the alerts held in MenuSingleton.alertaPagoResponses. For one day
 * it counts matching alerts, sums their amounts, writes both to text views and stores the matches
 * by date. For one month it sums the amounts whose alert date formats to the given month name.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter;

import android.widget.TextView;

import com.obnotia.misentinel.model.MenuSingleton;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.SDTListadoAlertaPagoResponse;
import com.obnotia.misentinel.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class CalendarioPresenter implements CalendarioPresenterInter {

    private MenuSingleton menuSingleton;
    /**
     * Keyed by the raw alert date string of the first match; holds the alerts found for each day
     * that has any.
     */
    private HashMap<String, ArrayList<SDTListadoAlertaPagoResponse>> alertasPagoListado;
    /**
     * Reset at the start of each cargarPagos call, so it only reflects the most recent day.
     */
    private int cantidaPagos = 0;
    private double monto = 0;

    public CalendarioPresenter(MenuSingleton menuSingleton) {
        this.menuSingleton = menuSingleton;
        alertasPagoListado = new HashMap<>();
    }


    /**
     * Needs at least two text views: the first gets the count and the second the total. An alert
     * whose date or amount fails to parse is skipped, and because Double.valueOf runs before the
     * count and add, it leaves no partial effect.
     */
    @Override
    public Boolean cargarPagos(Calendar calendar, TextView... textViews) {
        cantidaPagos = 0;
        monto = 0;
        ArrayList<SDTListadoAlertaPagoResponse> list = new ArrayList<>();
        for (SDTListadoAlertaPagoResponse responseList : menuSingleton.alertaPagoResponses) {
            try {
                // transformarFecha turns "2024-03-05" into "2024-marzo-5", so
                // Util.getCalendarFormat must produce that same form for a match.
                if (Util.getCalendarFormat(calendar).equals(transformarFecha(responseList.getSTAPFecAle()))) {
                    monto += Double.valueOf(responseList.getSTAPMonto());
                    cantidaPagos++;
                    list.add(responseList);
                }
            } catch (Exception exception) {
                exception.getMessage();
            }
        }
        if (cantidaPagos != 0) {
            int valor = cantidaPagos;
            // One match gives "1 pago" and three give "3 pagos".
            textViews[0].setText(String.valueOf(valor == 1 ? String.format("%s pago", valor) : String.format("%s pagos", valor)));
            textViews[1].setText(String.valueOf(Util.decimalFormat(monto)));
            // Calling this again for the same day replaces that day's entry.
            alertasPagoListado.put(list.get(0).getSTAPFecAle(), list);
        }


        return cantidaPagos != 0;
    }

    public String transformarFecha(String date) throws ParseException {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", new Locale("es", "ES"));
        cal.setTime(df.parse(date));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MMMM-d", new Locale("es", "ES"));
        return sdf.format(cal.getTime());
    }

    /**
     * Unlike cargarPagos, a non-numeric amount or an unparsable date here is not caught, so it
     * reaches the caller.
     */
    @Override
    public Double calcularMontoMensual(String name) {
        double monto = 0;
        for (SDTListadoAlertaPagoResponse listadoAlertaPagoResponse : menuSingleton.alertaPagoResponses) {
            if (name.equalsIgnoreCase(Util.dateFormat(Util.getCalendar(listadoAlertaPagoResponse.getSTAPFecAle(), "yyyy-MM-d"), "MMM-yyyy"))) {
                monto += Double.valueOf(listadoAlertaPagoResponse.getSTAPMonto());
            }
        }
        return monto;
    }


    /**
     * Returns the map itself, so changes by the caller affect this presenter.
     */
    public HashMap<String, ArrayList<SDTListadoAlertaPagoResponse>> getAlertasPagoListado() {
        return alertasPagoListado;
    }
}
