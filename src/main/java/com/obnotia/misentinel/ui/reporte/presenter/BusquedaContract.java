/*
 * Declares the three roles of the titular search: the View shows a found Titular or an error, the
 * Presenter relays requests and results, and the Interactor fetches by document number and type.
 */
package com.obnotia.misentinel.ui.reporte.presenter;

import com.obnotia.misentinel.model.data.api.response.Titular;

public interface BusquedaContract {
    interface View {
        void showTitular(Titular titular, String tipDoc, String numDoc);
        void onErrorWs(String message);
        void onError(String message);
    }

    interface Presenter {
        /**
         * Takes the number before the type, the same order the Interactor's obtenerDatos uses.
         */
        void btenerTitulares(String numDoc,String tipDoc);
        void onErrorWs(String message);
        void onError(String message);
        void obtenerDatos(Titular titular);
        void destroy();
    }

    interface Interactor {
        void obtenerDatos(String numDoc,String tipDoc);
    }
}
