/*
 * Passes a name and surname search to DataManager and relays the asynchronous outcome to the
 * presenter: a Titular result goes to presenter.obtenerDatos, and each failure kind goes to the
 * presenter method of the same name.
 */
package com.obnotia.misentinel.ui.reporte.interactor;

import com.obnotia.misentinel.SentinelApplication;
import com.obnotia.misentinel.model.data.DataManager;
import com.obnotia.misentinel.model.data.api.DataCallback;
import com.obnotia.misentinel.model.data.api.response.Titular;
import com.obnotia.misentinel.ui.reporte.presenter.BusquedaContract;

public class BusquedaInteractor implements BusquedaContract.Interactor
{

    BusquedaContract.Presenter presenter;
    DataManager manager;

    public BusquedaInteractor(BusquedaContract.Presenter presenter)
    {
        this.presenter = presenter;
        manager = new DataManager(SentinelApplication.getAppContext() );
    }


    @Override
    public void obtenerDatos(String nombre, String apellido)
    {

        // No checks happen here, so empty or null names reach DataManager unchanged, and the
        // presenter gets only what the callback delivers.
        manager.obtenerTitulares(nombre, apellido, new DataCallback<Titular>() {
            @Override
            public void onErrorWs(String error) {
                presenter.onErrorWs(error);
            }

            @Override
            public void onSuccess(Titular response) {
                presenter.obtenerDatos(response);
            }

            @Override
            public void onError(String idError) {
                presenter.onError(idError);
            }
        });
    }
}
