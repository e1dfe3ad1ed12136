/*
 * Contract for placing payment places into a row of layouts picked by each place's type.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter;

import android.widget.LinearLayout;

import com.obnotia.misentinel.model.data.api.response.alerta_pago.centro_pagos.SDTLugaresCercanosSTResponse;

import java.util.ArrayList;

public interface CentroPagoPresenterInter {

    void cargarCentroPagos(ArrayList<SDTLugaresCercanosSTResponse> listaLugaresCercanos, LinearLayout... linearLayouts);
}
