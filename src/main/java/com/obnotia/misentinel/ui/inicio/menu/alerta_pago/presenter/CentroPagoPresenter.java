/*
 * Lays out payment places for the payment-centre screen. Each place becomes a TextView with its
 * description, added to one of the given layouts chosen by its type code. The activity is held
 * through a WeakReference and is used as the context for the new views.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotia.misentinel.model.data.api.response.alerta_pago.centro_pagos.SDTLugaresCercanosSTResponse;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.view.CentroPagoActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CentroPagoPresenter implements CentroPagoPresenterInter {

    private GenericView genericView;
    /**
     * Used as the Context for each new TextView, so the activity must still be alive when
     * cargarCentroPagos runs.
     */
    private WeakReference<CentroPagoActivity> weakReference;

    public CentroPagoPresenter(CentroPagoActivity centroPagoActivity) {
        weakReference = new WeakReference<>(centroPagoActivity);
        genericView = weakReference.get();
    }

    @Override
    public void cargarCentroPagos(ArrayList<SDTLugaresCercanosSTResponse> listaLugaresCercanos, LinearLayout... linearLayouts) {
        for (SDTLugaresCercanosSTResponse lugaresCercanosSTResponse : listaLugaresCercanos) {
            final TextView textViewDinamic = new TextView(weakReference.get());
            textViewDinamic.setTextSize(16);
            textViewDinamic.setText(lugaresCercanosSTResponse.getSTELCDsc());
            textViewDinamic.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            // Requires at least three layouts, indexed 0, 1 and 2 by tipoDePago.
            linearLayouts[tipoDePago(lugaresCercanosSTResponse.getSTELCTip())].addView(textViewDinamic);
        }
    }

    /**
     * Maps "L" to 0, "B" to 1 and "O" to 2; any other code falls back to 0, and a null code throws
     * NullPointerException in the string switch.
     */
    private int tipoDePago(String tipo) {
        int tipoPago = 0;
        switch (tipo) {
            case "L":
                tipoPago = 0;
                break;
            case "B":
                tipoPago = 1;
                break;
            case "O":
                tipoPago = 2;
                break;
        }
        return tipoPago;
    }
}
