/*
 * Drives the payment-alert list screen. It builds the request from the user's document type, user
 * id and session, calls AlertaPagoInteractor, and routes the results to the GenericView or to a
 * caller-supplied Callback. When an alert is picked, it copies that alert's fields into
 * MenuSingleton.alertaPagos so the next screen can read them.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter;

import com.obnotia.misentinel.model.MenuSingleton;
import com.obnotia.misentinel.model.data.Callback;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoModificaRequest;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.AlertaPagoRequest;
import com.obnotia.misentinel.model.data.api.response.alerta_pago.SDTListadoAlertaPagoResponse;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.interactor.AlertaPagoInteractor;
import com.obnotia.misentinel.util.Util;

public class AlertaPagosPresenter implements AlertaPagosPresenterInter {

    private AlertaPagoInteractor alertaPagoInteractor;
    private GenericView genericView;
    /**
     * Source of the user and session data for enviarEstadoPagoAlerta; cargarListaAlertas uses its
     * own parameter instead.
     */
    private DataManager dataManager;

    public AlertaPagosPresenter(AlertaPagoInteractor alertaPagoInteractor, DataManager dataManager, GenericView genericView) {
        this.alertaPagoInteractor = alertaPagoInteractor;
        this.dataManager = dataManager;
        this.genericView = genericView;
    }

    /**
     * Intentionally does nothing; it exists only to satisfy the interface.
     */
    @Override
    public void obtenerDatosNuevaAlerta() {
    }

    /**
     * The request is built from the dataManager parameter, which shadows the field, so callers can
     * pass a different manager.
     */
    @Override
    public void cargarListaAlertas(DataManager dataManager) {
        alertaPagoInteractor.obtenerListaAlertas(new DataCallback() {
            @Override
            public void onErrorWs(String body) {
                genericView.onErrorWs(body);
            }

            @Override
            public void onSuccess(Object response) {
                // The view receives the raw interactor response; the null and 0 fill the view's
                // other two arguments.
                genericView.onSuccess(response, null, 0);
            }

            @Override
            public void onError(String error) {
                genericView.onError(error);
            }
        }, new AlertaPagoRequest(dataManager.obtenerDatosUsuario().getTDocusu(), dataManager.obtenerUsuario(), dataManager.obtenerSession()));
    }

    /**
     * Overwrites the request's document type, user id and session with the current user's values
     * before sending, so values set earlier by the caller are replaced.
     */
    @Override
    public void enviarEstadoPagoAlerta(final AlertaPagoModificaRequest request, final Callback callback) {
        request.setUseTipDoc(dataManager.obtenerDatosUsuario().getTDocusu());
        request.setUserId(dataManager.obtenerUsuario());
        request.setSesionId(dataManager.obtenerSession());
        alertaPagoInteractor.enviarActivaAlertaCrea(new DataCallback() {
            @Override
            public void onErrorWs(String body) {
                // Service-level errors go to the view, while success and plain errors go to the
                // caller's callback below.
                genericView.onErrorWs(body);
            }

            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        }, request);

    }

    /**
     * Each field passes through Util.stringNull before being stored, and editable tells the next
     * screen whether the alert can be changed.
     */
    @Override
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
