/*
 * Operations that the payment-alert presenters call: list payment places, list alerts, activate,
 * create and modify an alert. Each reports its outcome only through the DataCallback it is given,
 * never through a return value.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.interactor;

import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoCreaRequest;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoModificaRequest;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoRequest;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.LugaresPagoRequest;

public interface AlertaPagoInteractorImp {

    /**
     * The only method whose request parameter comes before the callback.
     */
    void obtenerListaCentroPagos(LugaresPagoRequest lugaresPagoRequest, DataCallback dataCallback);

    void obtenerListaAlertas(DataCallback dataCallback, AlertaPagoRequest alertaPagoRequest);

    void enviarActivaAlertaCrea(DataCallback dataCallback, AlertaPagoModificaRequest alertaPagoRequest);

    void creaAlerta(DataCallback dataCallback, AlertaPagoCreaRequest request);

    void modificaAlerta(DataCallback dataCallback, AlertaPagoModificaRequest model);

}
