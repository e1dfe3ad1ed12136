/*
 * Relays each payment-alert operation to AlertaPagosApiHelper and hands the outcome back to the
 * caller. Every method wraps the caller's DataCallback in a new anonymous DataCallback that
 * forwards onErrorWs, onSuccess and onError unchanged. The caller therefore sees exactly what the
 * helper reports, including the untyped success object. The helper is the only state; nothing is
 * cached, filtered or transformed here, and any identity fields on a request must already be set
 * by the caller.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.interactor;

import com.obnotia.misentinel.model.data.api.AlertaPagosApiHelper;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoCreaRequest;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoModificaRequest;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoRequest;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.LugaresPagoRequest;

public class AlertaPagoInteractor implements AlertaPagoInteractorImp {

    /**
     * Assigned only in the constructor and used by every method, so a null helper fails on the
     * first operation rather than at construction.
     */
    private AlertaPagosApiHelper alertaPagosApiHelper;

    public AlertaPagoInteractor(AlertaPagosApiHelper alertaPagosApiHelper) {
        this.alertaPagosApiHelper = alertaPagosApiHelper;
    }

    /**
     * Loads payment places for the request; unlike the other methods, this one takes the request
     * before the callback.
     */
    @Override
    public void obtenerListaCentroPagos(LugaresPagoRequest lugaresPagoRequest, final DataCallback dataCallback) {
        alertaPagosApiHelper.cargarListaEntidadesPagos(lugaresPagoRequest, new DataCallback() {
            @Override
            public void onErrorWs(String body) {
                dataCallback.onErrorWs(body);
            }

            @Override
            public void onSuccess(Object response) {
                dataCallback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                dataCallback.onError(error);
            }
        });
    }

    /**
     * Fetches the user's alert list; the success object is whatever the helper produced, and the
     * presenter above it decides how to cast it.
     */
    @Override
    public void obtenerListaAlertas(final DataCallback dataCallback, AlertaPagoRequest alertaPagoRequest) {
        alertaPagosApiHelper.loadListaAlertasPago(alertaPagoRequest, new DataCallback() {
            @Override
            public void onErrorWs(String body) {
                dataCallback.onErrorWs(body);
            }

            @Override
            public void onSuccess(Object response) {
                dataCallback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                dataCallback.onError(error);
            }
        });
    }

    /**
     * Sends an AlertaPagoModificaRequest to activarAlerta; modificaAlerta below uses the same
     * request type but calls alertaModifica instead.
     */
    @Override
    public void enviarActivaAlertaCrea(final DataCallback dataCallback, AlertaPagoModificaRequest alertaPagoModificaRequest) {
        alertaPagosApiHelper.activarAlerta(alertaPagoModificaRequest, new DataCallback() {
            @Override
            public void onErrorWs(String body) {
                dataCallback.onErrorWs(body);
            }

            @Override
            public void onSuccess(Object response) {
                dataCallback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                dataCallback.onError(error);
            }
        });
    }

    /**
     * Creates an alert from an AlertaPagoCreaRequest; CreaAlertaPresenter fills the user, document
     * type and session fields before calling this.
     */
    @Override
    public void creaAlerta(final DataCallback dataCallback, AlertaPagoCreaRequest alertaPagoCreaRequest) {
        alertaPagosApiHelper.alertaCrear(alertaPagoCreaRequest, new DataCallback() {
            @Override
            public void onErrorWs(String body) {
                dataCallback.onErrorWs(body);
            }

            @Override
            public void onSuccess(Object response) {
                dataCallback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                dataCallback.onError(error);
            }
        });
    }

    /**
     * Modifies an alert through alertaModifica; the request must already carry the user and
     * session data, which CreaAlertaPresenter sets first.
     */
    @Override
    public void modificaAlerta(final DataCallback dataCallback, AlertaPagoModificaRequest request) {
        alertaPagosApiHelper.alertaModifica(request, new DataCallback() {
            @Override
            public void onErrorWs(String body) {
                dataCallback.onErrorWs(body);
            }

            @Override
            public void onSuccess(Object response) {
                dataCallback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                dataCallback.onError(error);
            }
        });
    }


}
