/*
 * Loads recommendation data for the screen: it stamps the request with the user and session from
 * DataManager, asks the interactor passed to each call for the data, and relays the outcome to
 * GenericView.
 */
package com.obnotia.misentinel.ui.sabio.sabioFinanciero.presenter;

import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.request.OSabioFinanciero;
import com.obnotia.misentinel.model.data.api.response.sabioFinanciero.calcular.SabioFinancieroResponse;
import com.obnotia.misentinel.ui.GenericView;
import com.obnotia.misentinel.ui.sabio.sabioFinanciero.interactor.SabioFinancieroInteractor;

/**
 * Implements RecomiendaPresenter without a type argument; it holds no interactor of its own, so
 * the caller supplies one with each request.
 */
public class SabioRecomendarPresenter implements RecomiendaPresenter {
    DataManager dataManager;
    GenericView genericView;

    public SabioRecomendarPresenter(DataManager dataManager, GenericView genericView) {
        this.dataManager = dataManager;
        this.genericView = genericView;
    }

    @Override
    public void obtenerDatosRecomienda(SabioFinancieroInteractor interactor, OSabioFinanciero oSabioFinanciero) {
        // The caller's OSabioFinanciero is changed in place before being sent; a null argument
        // throws here.
        oSabioFinanciero.setUsuario(dataManager.obtenerUsuario());
        oSabioFinanciero.setSesionId(dataManager.obtenerSession());
        interactor.obtenerDatosRecomienda(new DataCallback<SabioFinancieroResponse>() {
            @Override
            public void onErrorWs(String message) {
                genericView.onErrorWs(message);
            }

            @Override
            public void onSuccess(SabioFinancieroResponse respuesta) {
                // Success reports code 0 with a null second argument, the same form the schedule
                // presenter uses when loading.
                genericView.onSuccess(respuesta, null, 0);
            }

            @Override
            public void onError(String mensaje) {

                genericView.onError(mensaje);
            }
        },oSabioFinanciero);
    }
}
