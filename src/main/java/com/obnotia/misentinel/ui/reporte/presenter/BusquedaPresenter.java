/*
 * Relays a titular search from the view to a BusquedaInteractor built with this presenter, and
 * hands results or errors back to the view. The document type and number of the latest request are
 * kept so they can be shown beside the Titular that comes back. destroy detaches the view, and
 * from then on every result and error is dropped.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import com.obnotia.misentinel.model.data.api.response.Titular;
import com.obnotia.misentinel.ui.reporte.interactor.BusquedaInteractor;

public class BusquedaPresenter implements BusquedaContract.Presenter{
    BusquedaContract.View view;
    BusquedaContract.Interactor interactor;
    String tipDoc,numDoc;

    public BusquedaPresenter(BusquedaContract.View view) {
        this.view=view;
        interactor=new BusquedaInteractor(this);
    }

    /**
     * The pair is stored before the request because obtenerDatos receives only the Titular and
     * must still pass type and number to the view.
     */
    public void btenerTitulares(String numDoc, String tipDoc) {
        this.numDoc=numDoc;
        this.tipDoc=tipDoc;
        interactor.obtenerDatos(numDoc,tipDoc);
    }

    public void onErrorWs(String message) {
        if (view!=null){
            view.onErrorWs(message);
        }
    }

    public void onError(String message) {
        if (view!=null){
            view.onError(message);
        }
    }

    public void obtenerDatos(Titular titular) {
        if (view!=null){
            view.showTitular(titular,tipDoc,numDoc);
        }
    }

    public void destroy() {
        view=null;
    }
}
