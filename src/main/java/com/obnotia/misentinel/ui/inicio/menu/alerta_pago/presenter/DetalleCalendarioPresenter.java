/*
 * Works on the alerts held in MenuSingleton. One method sums the amounts of the week that holds
 * the day's first alert. The other copies a chosen alert into menuSingleton.alertaPagos for the
 * next screen.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter;

import android.widget.TextView;

import com.obnotia.misentinel.model.MenuSingleton;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.SDTListadoAlertaPagoResponse;
import com.obnotia.misentinel.util.Util;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Presenter of one calendar day: the week's total and the alert chosen for the next screen.
 */
public class DetalleCalendarioPresenter {

    /**
     * Adds up every loaded alert whose alert date falls in the week of the day's alerts.
     */
    public void obtenerMontosSemana(MenuSingleton menuSingleton, TextView textView, ArrayList<SDTListadoAlertaPagoResponse> pagosDia) {
        double monto = 0;
        // With no day alerts or no loaded list, the total stays 0 and the field still gets a
        // formatted zero.
        if (pagosDia != null && !pagosDia.isEmpty() && menuSingleton.alertaPagoResponses != null) {
            // Only the first alert's date sets the week.
            Calendar inicio = Util.getCalendar(pagosDia.get(0).getSTAPFecAle(), "yyyy-MM-d");
            // Moving to the locale's first day of the week gives an inclusive start, and fin,
            // seven days later, is exclusive. With Monday first, an alert on Wednesday the 10th
            // gives Monday the 8th to Monday the 15th, so dates 8 to 14 count.
            inicio.set(Calendar.DAY_OF_WEEK, inicio.getFirstDayOfWeek());
            // Cloned so that adding days to fin leaves inicio unchanged.
            Calendar fin = (Calendar) inicio.clone();
            fin.add(Calendar.DAY_OF_MONTH, 7);
            for (SDTListadoAlertaPagoResponse pago : menuSingleton.alertaPagoResponses) {
                Calendar fecha = Util.getCalendar(pago.getSTAPFecAle(), "yyyy-MM-d");
                if (!fecha.before(inicio) && fecha.before(fin)) {
                    monto += Util.stringNullDecimal(pago.getSTAPMonto());
                }
            }
        }
        textView.setText(String.format("S/. %s", Util.decimalFormat(monto)));
    }

    /**
     * Copies the selected alert into MenuSingleton for the form or detail screen.
     */
    public void loadNextPage(Boolean editable, SDTListadoAlertaPagoResponse mData, MenuSingleton menuSingleton) {
        menuSingleton.alertaPagos.montoPago = Util.stringNull(mData.getSTAPMonto());
        menuSingleton.alertaPagos.fechaPago = Util.stringNull(mData.getSTAPFecPago());
        menuSingleton.alertaPagos.diaAlerta = Util.stringNull(mData.getSTAPFecAle());
        menuSingleton.alertaPagos.horaAlerta = Util.stringNull(mData.getSTAPHorAle());
        menuSingleton.alertaPagos.nombrePago = Util.stringNull(mData.getSTEntNom());
        menuSingleton.alertaPagos.sTEntTDoc = Util.stringNull(mData.getSTEntTDoc());
        menuSingleton.alertaPagos.sTEntNDoc = Util.stringNull(mData.getSTEntNDoc());
        menuSingleton.alertaPagos.sTEUCodIdPago = Util.stringNull(mData.getSTEUCodIdPago());
        menuSingleton.alertaPagos.sTEUNomIdPago = Util.stringNull(mData.getSTEUNomIdPago());
        menuSingleton.alertaPagos.ivImagen = Util.stringNull(mData.getSTEntLogo());
        menuSingleton.alertaPagos.editable = editable;
    }
}
