/*
 * Loads the payment places near an alert. It fills the request's session, user id and document
 * type from DataManager, asks AlertaPagoInteractor for the list, and passes every outcome to the
 * GenericView: the raw response on success and the message or body on errors.
 */
package com.obnotia.misentinel.ui.inicio.menu.alerta_pago.presenter;

import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.alerta_pago.LugaresPagoRequest;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.inicio.menu.alerta_pago.interactor.AlertaPagoInteractor;

public class DetalleAlertaPagoPresenter implements DetalleAlertaPresenterInter {

    private AlertaPagoInteractor alertaPagoInteractor;
    private GenericView genericView;
    private DataManager dataManager;

    public DetalleAlertaPagoPresenter(AlertaPagoInteractor alertaPagoInteractor, GenericView genericView, DataManager dataManager) {
        this.alertaPagoInteractor = alertaPagoInteractor;
        this.genericView = genericView;
        this.dataManager = dataManager;
    }

    @Override
    public void cargarListadoLugaresCercanos(LugaresPagoRequest lugaresPagoRequest) {
        // Any values the caller already set in these three fields are overwritten.
        lugaresPagoRequest.setSesionId(dataManager.obtenerSession());
        lugaresPagoRequest.setUserId(dataManager.obtenerUsuario());
        lugaresPagoRequest.setUseTipDoc(dataManager.obtenerDatosUsuario().getTDocusu());

        alertaPagoInteractor.obtenerListaCentroPagos(lugaresPagoRequest, new DataCallback() {
            @Override
            public void onErrorWs(String body) {
                genericView.onErrorWs(body);
            }

            @Override
            public void onSuccess(Object response) {
                // The view must cast the response itself; null and 0 fill its other two arguments.
                genericView.onSuccess(response, null, 0);
            }

            @Override
            public void onError(String error) {
                genericView.onError(error);
            }
        });

    }


}
