/*
 * Contract for loading nearby payment places; results go to the presenter's view.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter;

import com.obnotia.misentinel.model.data.api.request.alerta_pago.LugaresPagoRequest;

public interface DetalleAlertaPresenterInter {

    void cargarListadoLugaresCercanos(LugaresPagoRequest request);
}
