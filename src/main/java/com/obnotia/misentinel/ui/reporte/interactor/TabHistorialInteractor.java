/*
 * Fetches the query history through the DataManager the caller supplies and forwards each outcome
 * unchanged to the caller's callback; the interactor holds no state beyond that manager.
 */
package com.obnotia.misentinel.ui.reporte.interactor;

import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.Historial;
import com.obnotia.misentinel.ui.reporte.presenter.TabHistorialContract;

import java.util.ArrayList;

public class TabHistorialInteractor implements TabHistorialContract.interactor {


    private DataManager dataManager;

    public TabHistorialInteractor(DataManager aux) {
        dataManager = aux;
    }

    public void obtenerHistorial(final DataCallback callback) {
        // Only the inner callback is typed; the outer one is raw, so its receiver must cast the
        // response to an ArrayList of Historial.
        dataManager.obtenerHistorial(new DataCallback<ArrayList<Historial>>() {
            @Override
            public void onErrorWs(String error) {
                callback.onErrorWs(error);
            }

            @Override
            public void onSuccess(ArrayList<Historial> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String idError) {
                callback.onError(idError);
            }
        });
    }
}
