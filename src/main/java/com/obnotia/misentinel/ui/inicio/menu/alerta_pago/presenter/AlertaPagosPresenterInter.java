/*
 * Contract for the alert-list presenter: load the list, send an activation state, and stage a
 * selected alert for the next screen.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter;

import com.obnotia.misentinel.model.MenuSingleton;
import com.obnotia.misentinel.model.data.Callback;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoModificaRequest;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.SDTListadoAlertaPagoResponse;

public interface AlertaPagosPresenterInter {

    /**
     * Expected to write the selected alert into menuSingleton.alertaPagos rather than return
     * anything.
     */
    void loadNextPage(Boolean editable, SDTListadoAlertaPagoResponse mData, MenuSingleton menuSingleton);

    void obtenerDatosNuevaAlerta();

    void cargarListaAlertas(DataManager dataManager);

    void enviarEstadoPagoAlerta(AlertaPagoModificaRequest request, Callback callback);

}
